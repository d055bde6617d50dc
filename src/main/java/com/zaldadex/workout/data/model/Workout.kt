package com.zaldadex.workout.data.model

/**
 * One finished workout of the history: the plan it belongs to ([workoutId], the stored category),
 * its day, when it started ([date]) and ended, its exercise and rest time (ms) and calories.
 */
data class Workout(
    val workoutId: Long,
    val day: Int,
    val date: Long,
    val endTime: Long,
    val exerciseTime: Long,
    val restTime: Long,
    val calories: Double,
    val progress: Double = 0.0
)
