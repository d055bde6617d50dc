/*
 * Helpers for drawing under the system bars. enableEdgeToEdge makes both bars transparent.
 * applyInsetPadding installs a listener that pads a view by the system-bar insets plus fixed
 * extras, and it recomputes the padding on every inset dispatch.
 */
package app.core

import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object WindowInsetsHelper {
    @JvmStatic
    fun applyInsetPadding(
        paddedView: View?,
        applyLeftTopRight: Boolean = true,
        applyBottom: Boolean = true,
        leftExtra: Int = 0,
        topExtra: Int = 0,
        rightExtra: Int = 0,
        bottomExtra: Int = 0,
    ) {
        // A null view is ignored, and no listener is set.
        paddedView ?: return
        // This replaces any listener already on the view. Padding is set rather than added, so
        // repeated dispatches do not pile up, but existing padding is overwritten. For example,
        // topExtra 8 with a 24 top inset gives 32.
        ViewCompat.setOnApplyWindowInsetsListener(paddedView) { view, insets ->
            val baseInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = leftExtra + if (applyLeftTopRight) baseInsets.left else 0,
                top = topExtra + if (applyLeftTopRight) baseInsets.top else 0,
                right = rightExtra + if (applyLeftTopRight) baseInsets.right else 0,
                bottom = bottomExtra + if (applyBottom) baseInsets.bottom else 0
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    @JvmStatic
    fun enableEdgeToEdge(activity: ComponentActivity, lightIcons: Boolean = true) {
        val transparent = Color.TRANSPARENT
        // The navigation bar always gets this auto style, whatever lightIcons is.
        val mut = SystemBarStyle.auto(transparent, transparent)
        // With lightIcons true, the status bar matches the navigation bar's auto style; with
        // false, it gets SystemBarStyle.dark.
        activity.enableEdgeToEdge(
            statusBarStyle = if (lightIcons) SystemBarStyle.auto(transparent, transparent) else SystemBarStyle.dark(
                transparent
            ),
            navigationBarStyle = mut
        )
    }
}
