/*
 * Base for the app's screens that fixes the order of setup. The context is first wrapped for
 * locale. onCreate then reads the title, styles the system bars, sets the subclass layout, and
 * installs the toolbar if the layout has one. Finally it calls initViews, initData and
 * initListeners in that order.
 */
package com.pelronix.tips.tip;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.tips.list.TipsOperator;

import app.ui.edge.EdgeToEdgeHelper;
import language.LocaleWrapper;

import res.ViewIds;

public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads, enabling vector drawables from resources for every
        // subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected Toolbar toolbar;
    protected String title = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate and before the layout is set, so getTitleText
        // cannot use views.
        title = getTitleText();
        if (title == null) {
            title = "";
        }

        // The bars are styled before super.onCreate and setContentView, using whether TipsOperator
        // has loaded its data.
        EdgeToEdgeHelper.applySystemBarStyle(this, TipsOperator.getInstance().isDataLoaded());

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // initViews runs after setContentView so it can find views, and initData follows it.
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    public abstract int getLayoutId();

    public abstract String getTitleText();
}
