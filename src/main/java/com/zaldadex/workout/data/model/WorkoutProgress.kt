/*
 * Maps each day number to its DayProgress and records the last day progressed, which defaults to
 * 0.
 */
package com.zaldadex.workout.data.model

import java.io.Serializable

data class WorkoutProgress(var dayProgress: Map<Int, DayProgress>,
                             var lastProgressedDay: Int = 0) : Serializable {

}
