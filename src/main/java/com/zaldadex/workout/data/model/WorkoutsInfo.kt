/*
 * A workout summary with a start and end time, count, calories and time, all zero by default,
 * reported through getType as the fixed model type 11.
 */
package com.zaldadex.workout.data.model

data class WorkoutsInfo(var startTime: Long = 0,
                        var endTime: Long = 0,
                        var count: Int = 0,
                        var calories: Double = 0.0,
                        var time: Int = 0) : IWorkoutModel {
    override fun getType(): Int {
        return 11
    }
}
