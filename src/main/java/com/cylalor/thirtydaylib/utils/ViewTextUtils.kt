package com.cylalor.thirtydaylib.utils

import android.content.Context
import android.content.res.Configuration
import android.widget.TextView

/** How exercise pages lay out their text. */
object ViewTextUtils {
    /** Shows [text] in [view] (nothing when there is no view). */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }

    /** True for the stretched (landscape) display mode. */
    @JvmStatic
    fun getDisplayMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
