package app.hooks.theme

import android.app.Activity
import androidx.core.view.WindowCompat

/** Light system-bar icons over the page's dark background. */
object ThemeHook {
    fun apply(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView) ?: return
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
    }
}
