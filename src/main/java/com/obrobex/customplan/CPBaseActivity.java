package com.obrobex.customplan;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the custom-plan screens. */
public abstract class CPBaseActivity extends AppCompatActivity {
}
