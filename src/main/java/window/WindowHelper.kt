package window

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Draws the page behind transparent system bars, with light bar icons. */
object WindowHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = false
    }
}
