/*
 * Base for screens with a toolbar: onCreate inflates the subclass layout and, only when it has a
 * view with id toolbar, installs it as the action bar and then calls initViews. onStart logs the
 * screen under its simple class name, catching both Exception and Error, so an analytics failure
 * does not stop onStart.
 */
package com.obrobex.customplan;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.obrobex.firebase_analytics.AnalyticsUtils;

public abstract class CPToolbarActivity extends CPBaseActivity {

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            initViews();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            AnalyticsUtils.logScreen(this, this.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e){
            e.printStackTrace();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();
}
