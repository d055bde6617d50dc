/*
 * Common base for screens: wraps the base context through LocaleUtils, lays content under a
 * transparent status bar, finishes on back or toolbar home, and logs the subclass's screen name on
 * each start. setupToolbar looks up its views by id, so it works only after the subclass has set a
 * layout containing the toolbar.
 */
package ui;

import core.ColorRes;
import core.DrawableResources;
import core.IdResources;
import core.LocaleManager;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.locale.LocaleUtils;

import analytics.FeedbackSender;

import java.util.Locale;

import app.resource2.StringDecoder;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 0 picks dark status-bar icons and the default logo; any other value picks the alternate
     * logo. It must be set before onCreate runs to affect the status bar.
     */
    protected int themeMode;
    public Locale locale = Locale.ENGLISH;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locale = LocaleManager.getInstance().getLocale();
        Window window = getWindow();
        // Both branches lay content under the status bar; only mode 0 adds the light-status-bar
        // flag.
        if (themeMode == 0) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Letting the system know that the status bar should be transparent
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes and consumes the key, bypassing super's handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only the home/up item finishes the screen; other items go to super.
        if (i != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        finish();
        return true;
    }


    protected abstract String getScreenName();

    public void onBeforeSetup() {
    }

    public void onAfterSetup() {
    }


    @Override
    public void onStart() {
        // Logged before super.onStart, with the subclass's screen name as the value.
        FeedbackSender.logEvent(this, StringDecoder.decode("", ""), getScreenName());
        super.onStart();
    }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        ImageView im = (ImageView) findViewById(IdResources.action_bar_logo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(ColorRes.toolbar_title));
        getSupportActionBar().setHomeAsUpIndicator(DrawableResources.home_indicator);
        toolbar.setBackgroundResource(ColorRes.toolbar_background);
        // The logo view is optional in a layout; without it the logo step is skipped.
        if (im != null) {
            if (themeMode == 0) {
                im.setImageResource(ColorRes.logo_default);
            } else {
                im.setImageResource(ColorRes.logo_alternate);
            }
        }
        View container = findViewById(IdResources.toolbar_container);
        if (container != null) {
            // Errors are caught as well as exceptions, so a failure such as running out of memory
            // while loading the image falls back to a plain colour and is logged.
            try {
                container.setBackgroundResource(DrawableResources.toolbar_image);
            } catch (Exception e) {
                container.setBackgroundResource(ColorRes.toolbar_fallback);
                FeedbackSender.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } catch (Error e) {
                container.setBackgroundResource(ColorRes.toolbar_fallback);
                FeedbackSender.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }
}
