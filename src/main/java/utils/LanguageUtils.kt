package utils

import android.content.Context
import android.view.View

/** The layout direction of the app's current language. */
object LanguageUtils {
    /** True when the app is told to keep left-to-right whatever the language. */
    @JvmStatic
    fun isForcedLtr(context: Context): Boolean =
        context.resources.getBoolean(renrenex.heightincreaseexercise.tallerexercise.R.bool.force_ltr)

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
