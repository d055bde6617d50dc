package com.zaldadex.workout.commonutils.ui

import android.content.Context

object DisplayUtils {
    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
