package com.cylalor.thirtydaylib.utils

import android.content.Context
import android.content.res.Configuration

/** How exercise pages lay out their text. */
object ViewTextUtils {
    /** True for the stretched (landscape) display mode. */
    @JvmStatic
    fun getDisplayMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
