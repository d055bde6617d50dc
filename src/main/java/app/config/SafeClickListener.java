/*
 * Click listener base class that forwards a click to onSafeClick only if more than 1000 ms have
 * passed since the last forwarded click.
 */
package app.config;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {

    /**
     * Starts at zero, so the first click always passes. Clicks dropped by the check do not reset
     * the window.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Wall-clock time, so changing the device clock shifts the window.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
