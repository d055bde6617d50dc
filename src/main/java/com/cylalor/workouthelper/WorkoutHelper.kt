package com.cylalor.workouthelper

import android.content.Context
import androidx.lifecycle.data.vo.WorkoutVo
import app.action2.loadWorkoutVo
import plan.PlanIds
import plan.PlanRepository

/** The workout library's entry: one day's workout of the plan at [level], as app.action2 builds it. */
class WorkoutHelper private constructor() {
    fun loadWorkout(context: Context, day: Long, level: Int): WorkoutVo? {
        if (PlanRepository.cached(level) == null) PlanRepository.load(context, level)
        return loadWorkoutVo(PlanIds.dayWorkoutId(level, day.toInt()), 0)
    }

    companion object {
        private val instance = WorkoutHelper()

        @JvmStatic
        fun getInstance(): WorkoutHelper = instance
    }
}
