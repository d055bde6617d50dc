package com.cylalor.thirtydaylib.utils

/** Day helpers under the name this package's callers use. */
object DateUtil {
    /** The start (00:00 local) of the day holding [millis]. */
    @JvmStatic
    fun getDayStart(millis: Long): Long = app.fitness.DateUtil.startOfDay(millis)
}
