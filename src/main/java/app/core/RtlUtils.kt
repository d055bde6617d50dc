package app.core

import android.content.Context
import android.view.View

/**
 * A null context counts as left-to-right.
 */
object RtlUtils {
    @JvmStatic
    fun isRtl(context: Context?): Boolean =
        context != null && context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
