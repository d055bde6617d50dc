package app.core

import android.content.Context
import app.analytics.EventLog

/** Ad sessions (which ad, the country, seconds it took), written to the event log. */
object SessionReporter {
    private const val TAG = "SessionReporter"

    @JvmStatic
    fun reportSession(context: Context, name: String, countryCode: String, seconds: String) =
        EventLog.log(TAG, name, arrayOf<Any?>(countryCode, seconds))
}
