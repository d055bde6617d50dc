package com.cylalor.workouthelper

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo

/** The workout-resource library's entry: workouts with their exercises and frames. */
class WorkoutHelper private constructor() {
    /** A workout of [actions] with the exercise and frames of each (an empty one for no actions). */
    fun buildWorkoutVo(context: Context, workoutId: Long, actions: List<ActionListVo>?): WorkoutVo =
        app.action2.buildWorkoutVo(workoutId, actions = actions) ?: WorkoutVo(workoutId, actions, null, null)

    companion object {
        private val instance = WorkoutHelper()

        @JvmStatic
        fun getInstance(): WorkoutHelper = instance
    }
}
