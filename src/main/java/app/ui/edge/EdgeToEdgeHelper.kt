/*
 * Static helpers for drawing behind system bars. One pads a view by the system-bar insets on each
 * insets pass. The other enables edge-to-edge with transparent bar styles.
 */
package app.ui.edge

import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeHelper {
    /**
     * Padding is rebuilt from the base values on every insets pass, so it never accumulates. For
     * example, baseTop 8 with a 24px status bar gives top 32. A null view is ignored. This
     * replaces any insets listener already set on the view.
     */
    @JvmStatic
    fun applyInsetPadding(
        view: View?,
        consumeTopAndSides: Boolean = true,
        consumeBottom: Boolean = true,
        baseLeft: Int = 0,
        baseTop: Int = 0,
        baseRight: Int = 0,
        baseBottom: Int = 0
    ) {
        if (view == null) return
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                baseLeft + if (consumeTopAndSides) systemBars.left else 0,
                baseTop + if (consumeTopAndSides) systemBars.top else 0,
                baseRight + if (consumeTopAndSides) systemBars.right else 0,
                baseBottom + if (consumeBottom) systemBars.bottom else 0
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    /**
     * When dark is true the status bar gets SystemBarStyle.light, otherwise SystemBarStyle.dark.
     * The navigation bar always gets the light style. Exceptions are printed and swallowed.
     */
    @JvmStatic
    fun applySystemBarStyle(activity: ComponentActivity, dark: Boolean) {
        try {
            activity.enableEdgeToEdge(
                statusBarStyle = if (dark) {
                    SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                } else {
                    SystemBarStyle.dark(Color.TRANSPARENT)
                },
                navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
