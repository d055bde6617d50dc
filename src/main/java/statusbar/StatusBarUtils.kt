package statusbar

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

/** Keeps a toolbar below the status bar when the screen draws edge to edge. */
object StatusBarUtils {
    @JvmStatic
    fun setupToolbar(toolbar: Toolbar) {
        val top = toolbar.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
            insets
        }
    }
}
