package com.obrobex.userdefineplan.view

import android.widget.TextView
import java.util.Locale

/** Texts of the plan editor's exercise rows. */
object ActionTextUtils {
    @JvmStatic
    fun setText(view: TextView?, text: String?) {
        view?.text = text ?: ""
    }

    /** Seconds as m:ss, e.g. 75 -> "1:15". */
    @JvmStatic
    fun formatTime(seconds: Int): String = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
