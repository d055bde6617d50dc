// Stand-in for the maker's Firebase Analytics wrapper library (com.obrobex.firebase_analytics), which no registry serves.
// Events are written to android.util.Log; nothing is sent.
package com.obrobex.firebase_analytics

import android.content.Context
import android.util.Log

/** Short-named event call of the wrapper library: d.e(context, page, action). */
object d {
    @JvmStatic fun e(vararg args: Any?) = write("d", "event", args)
}
