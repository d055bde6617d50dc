package com.cylalor.thirtydaylib.utils

import android.content.Context

object ScreenUtils {
    /** The screen width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
