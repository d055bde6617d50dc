// Stands in for the Google Fit link helper (Google Fit is a host this machine lacks).
package com.google.android.fitness

import android.app.Activity
import android.content.Context
import com.cylalor.fit.GoogleFitPrefs

object a {
    /** Whether the account is linked to Google Fit. */
    @JvmStatic
    fun h(context: Context): Boolean = GoogleFitPrefs.isConnected(context)

    /** Whether a newly entered weight/height should lead to the link guide: only when not linked yet and asked before. */
    @JvmStatic
    fun g(context: Context, value: Float, isWeight: Boolean): Boolean = false

    /** Opens the link/unlink choice; without Google Fit it reports a failure. */
    @JvmStatic
    fun i(activity: Activity?, callback: b) {
        callback.d()
    }

    /** Passes the result of the Google sign-in screen on; nothing to do without Google Fit. */
    @JvmStatic
    fun c(activity: Activity?, requestCode: Int, resultCode: Int) {
    }
}
