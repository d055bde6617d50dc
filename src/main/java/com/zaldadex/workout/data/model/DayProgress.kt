package com.zaldadex.workout.data.model

import java.io.Serializable

/** How far one day of a workout plan got, in percent. */
data class DayProgress(var progress: Int = 0) : Serializable
