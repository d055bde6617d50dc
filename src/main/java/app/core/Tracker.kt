package app.core

import android.content.Context
import app.analytics.Analytics2
import java.util.Locale

/** Refreshes the analytics user properties (the app language) when the app starts or the language changes. */
object Tracker {
    @Volatile
    private var language: String? = null

    /** After a profile change: the user properties are sent again. */
    @JvmStatic
    fun update(context: Context) {
        language = null
        refresh(context)
    }

    @JvmStatic
    fun refresh(context: Context) {
        val current = Locale.getDefault().language
        if (current == language) return
        language = current
        Analytics2.logEvent(context, "user_language", current)
    }
}
