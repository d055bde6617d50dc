package com.obrobex.customplan;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the custom-plan screens. */
public abstract class CPBaseActivity extends AppCompatActivity {

    /** The screen's name in analytics logs. */
    public String getScreenName() {
        return getClass().getSimpleName();
    }
}
