package com.cylalor.workouthelper

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import app.action2.loadWorkoutVo
import plan.PlanIds
import plan.PlanRepository

/** The workout library's entry: one day's workout of the plan at [level], as app.action2 builds it;
 * a workout of given actions with the exercise and frames of each. */
class WorkoutHelper private constructor() {

    fun loadWorkout(context: Context, day: Long, level: Int): WorkoutVo? {
        if (PlanRepository.cached(level) == null) PlanRepository.load(context, level)
        return loadWorkoutVo(PlanIds.dayWorkoutId(level, day.toInt()), 0)
    }

    /** A workout of [actions] with the exercise and frames of each (an empty one for no actions). */
    fun buildWorkoutVo(context: Context, workoutId: Long, actions: List<ActionListVo>?): WorkoutVo =
        app.action2.buildWorkoutVo(workoutId, actions = actions) ?: WorkoutVo(workoutId, actions, null, null)

    companion object {
        private val instance = WorkoutHelper()

        @JvmStatic
        fun getInstance(): WorkoutHelper = instance
    }
}
