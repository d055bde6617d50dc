/*
 * Switches the status bar icons between dark and light by setting or clearing one system UI flag
 * on the window's decor view.
 */
package utils

import android.app.Activity
import android.view.View

/** Light or dark status bar icons. */
object StatusBarUtil {
    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit and keeps every other flag that is already set.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
