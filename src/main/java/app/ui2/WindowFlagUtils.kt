/*
 * Sets or clears FLAG_FULLSCREEN on the activity's window while keeping all other flags.
 */
package app.ui2

import android.app.Activity
import android.view.WindowManager

object WindowFlagUtils {
    @JvmStatic
    fun Activity.setFullscreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            // The attributes are assigned back so that the window applies the changed flags.
            window.attributes = attrs
        } else {
            val attrs = window.attributes
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attrs
        }
    }
}
