package com.cylalor.thirtydaylib.utils

import android.content.Context

object EventUtils {
    /** The analytics event name of a workout day: the workout's name and its day number. */
    @JvmStatic
    fun getEventName(context: Context?, workoutName: String?, dayIndex: Int): String = "${workoutName}_${dayIndex + 1}"
}
