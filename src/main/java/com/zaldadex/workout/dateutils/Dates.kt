/*
 * A singleton that records now, tomorrow and yesterday once, when the object is first used. It
 * also hands out an application Context that is fetched from AppContext on the first read of
 * context.
 */
package com.zaldadex.workout.dateutils

import android.annotation.SuppressLint
import android.content.Context
import java.util.Calendar
import java.util.Date
import unnamed.AppContext

@SuppressLint("StaticFieldLeak")
internal object Dates {

    private val now = Date()
    private val tomorrow = addDays(1)
    private val yesterday = addDays(-1)

    /**
     * Moves the current moment by the given number of calendar days. For example, -1 gives the
     * same clock time on the previous day.
     */
    private fun addDays(days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        val result = calendar.time
        return result
    }

    /**
     * Kotlin's lazy runs AppContext.get() once, on the first read, and returns the cached value
     * after that.
     */
    private val ContextInitializer = lazy { AppContext.get() }

    val context: Context
        get() = ContextInitializer.value
}
