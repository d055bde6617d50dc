package utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Draws the activity behind a transparent status bar. */
fun setStatusBarTransparent(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
}

/** Light status bar (dark icons) when [light] is true. */
fun setLightStatusBar(activity: Activity, light: Boolean) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = light
}

/** Pads [view] by the system bars (or, with [fitTop] false, by all but the status bar). */
fun fitSystemWindowPadding(view: View, fitTop: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, if (fitTop) bars.top else 0, bars.right, bars.bottom)
        insets
    }
}
