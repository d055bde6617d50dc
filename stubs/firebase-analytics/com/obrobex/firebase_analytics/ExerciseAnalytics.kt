// Stand-in for the maker's Firebase Analytics wrapper library (com.obrobex.firebase_analytics), which no registry serves.
// Events are written to android.util.Log; nothing is sent.
package com.obrobex.firebase_analytics

object ExerciseAnalytics {
    @JvmStatic fun addRestTime(vararg args: Any?) = write("ExerciseAnalytics", "add_rest", args)
}
