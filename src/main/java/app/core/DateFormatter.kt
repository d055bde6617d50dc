package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time as a calendar date of the user's locale. */
object DateFormatter {
    @JvmStatic
    fun format(time: Long): String =
        SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.getDefault()).format(Date(time))
}

fun Long.formatDate(): String = DateFormatter.format(this)
