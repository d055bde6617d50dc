package com.zaldadex.workout.data.model

/** A history entry that names its kind. */
interface IWorkoutModel {
    fun getType(): Int
}
