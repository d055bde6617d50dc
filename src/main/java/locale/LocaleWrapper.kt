package locale

import android.content.Context
import android.view.View

object LocaleWrapper {
    /** Whether the screen's language is written right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
