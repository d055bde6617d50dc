/*
 * Base for the sleep screens that wraps the base context, reads the locale from LanguageManager
 * and styles the status bar by API level and themeMode. It closes the screen on back or on the
 * toolbar home button, and logs a screenview event under the name each subclass returns.
 * setupToolbar applies the shared toolbar look. When a root_purple view exists, it also pads that
 * view below the status bar and gives it a starry background.
 */
package com.cylalor.sleep.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cylalor.sleep.LanguageManager;
import com.cylalor.sleep.R;
import com.obrobex.firebase_analytics.AnalyticsHelper;

import java.util.Locale;

import unnamed.ContextWrapperUtils;
import unnamed.StatusBarUtils;

public abstract class BaseSleepActivity extends AppCompatActivity {
    public Locale locale = Locale.ENGLISH;
    /**
     * onCreate and setupToolbar read this value. 0 selects dark status-bar icons and the divide
     * colour, and any other value selects the dark style. A subclass must set it before calling
     * super.onCreate for the status bar to follow it.
     */
    protected int themeMode;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(ContextWrapperUtils.wrap(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locale = LanguageManager.getInstance().getLocale();
        int version = Build.VERSION.SDK_INT;
        // From API 23 the light-status-bar flag can darken the icons, so theme 0 keeps a
        // transparent bar. On earlier Lollipop versions that flag is unavailable, so theme 0 gets
        // a black_15 bar colour instead.
        if (version >= 23) {
            Window window = getWindow();
            if (themeMode == 0) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else if (version >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (themeMode == 0) {
                window.setStatusBarColor(getResources().getColor(R.color.black_15));
            } else {
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        AnalyticsHelper.logEvent(this, "screenview", getScreenName());
        super.onStart();
    }

    protected abstract String getScreenName();

    public void onBeforeLayout() {
    }

    public void onAfterLayout() {

    }

    /**
     * Call this after the content view is set, because the toolbar is used without a null check;
     * the divider and the root_purple view are optional.
     */
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView iv_divider = (ImageView) findViewById(R.id.iv_divider);
        setSupportActionBar(toolbar);
        getSupportActionBar().s(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().t(R.drawable.vector_back_white);
        toolbar.setBackgroundResource(R.color.no_color);
        if (iv_divider != null) {
            if (themeMode == 0) {
                iv_divider.setImageResource(R.color.divide);
            } else {
                iv_divider.setImageResource(R.color.white_30);
            }
        }
        View view = findViewById(R.id.root_purple);
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The fullscreen layout flag set in onCreate draws content under the status bar,
                // so this padding keeps the root's children below it.
                view.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            }
            try {
                view.setBackgroundResource(R.drawable.sleep_bg_purple_star);
            } catch (Exception | Error e) {
                // fall back to a plain colour when the image background can't be loaded
                view.setBackgroundResource(R.color.npc_white_purple);
                AnalyticsHelper.logEvent(this, "OOM", "ToolbarActivity-root_purple");
            }
        }
    }
}
