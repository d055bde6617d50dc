package com.cylalor.thirtydaylib.utils

import android.content.Context
import android.util.TypedValue

/** Screen unit conversions. */
object DisplayUtils {
    /** dp to pixels on the context's screen. */
    @JvmStatic
    fun toPx(context: Context?, dp: Float): Float {
        val metrics = (context ?: return dp).resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }
}
