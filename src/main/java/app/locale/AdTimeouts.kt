package app.locale

import android.content.Context

/** How long a loaded ad may wait to be shown, and how long a load may stay pending, in milliseconds. */
object AdTimeouts {
    private const val SHOW_TIMEOUT = 60 * 60 * 1000L
    private const val LOAD_TIMEOUT = 60 * 1000L

    @JvmStatic
    fun getShowTimeout(context: Context): Long = SHOW_TIMEOUT

    @JvmStatic
    fun getLoadTimeout(context: Context): Long = LOAD_TIMEOUT
}
