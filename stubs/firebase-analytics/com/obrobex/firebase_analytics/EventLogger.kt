// Stand-in for the maker's Firebase Analytics wrapper library (com.obrobex.firebase_analytics), which no registry serves.
// Events are written to android.util.Log; nothing is sent.
package com.obrobex.firebase_analytics

import android.content.Context
import android.util.Log

/** Event logging calls of the wrapper library. */
object EventLogger {
    @JvmStatic fun logEvent(vararg args: Any?) = write("EventLogger", "event", args)
    @JvmStatic fun log(vararg args: Any?) = write("EventLogger", "event", args)
    @JvmStatic fun logWithLabel(vararg args: Any?) = write("EventLogger", "event", args)
    @JvmStatic fun logClickEvent(vararg args: Any?) = write("EventLogger", "click", args)
}

internal fun write(tag: String, name: String, args: Array<out Any?>) {
    Log.d(tag, name + " " + args.filter { it !is Context }.joinToString(" "))
}
