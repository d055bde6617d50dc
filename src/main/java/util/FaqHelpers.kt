package util

import android.content.Context

/** The full FAQ screen's names for the layout-direction, screen and event helpers. */
object LayoutDirectionHelper {
    @JvmStatic
    fun isLtrForced(context: Context): Boolean = utils.LanguageUtils.isForcedLtr(context)

    @JvmStatic
    fun isRtl(context: Context): Boolean = utils.LanguageUtils.isRtl(context)
}

object ScreenHelper {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
