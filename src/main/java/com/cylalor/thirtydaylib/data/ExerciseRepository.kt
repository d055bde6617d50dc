package com.cylalor.thirtydaylib.data

import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionFrames
import app.action2.buildActionFrames
import app.action2.getExerciseVo

/** The app's exercises and their animation frames, as the workout-resource library holds them. */
class ExerciseRepository private constructor() {
    fun getExercise(actionId: Int): ExerciseVo? = app.action2.getExerciseVo(actionId)

    fun getActionFrames(actionId: Int): ActionFrames? = buildActionFrames(actionId)

    fun getExerciseVo(actionId: Int): ExerciseVo? = getExercise(actionId)

    fun getActionResources(actionId: Int): ActionFrames? = getActionFrames(actionId)

    companion object {
        @JvmField
        val instance = ExerciseRepository()
    }
}
