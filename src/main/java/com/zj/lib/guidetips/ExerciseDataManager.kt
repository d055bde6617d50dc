package com.zj.lib.guidetips

import android.content.Context
import androidx.core.data.ExerciseVo
import app.action2.buildWorkoutForId

/** Every exercise the app knows (bundled and downloaded), by id, as app.action2 builds them. */
class ExerciseDataManager private constructor() {
    val exerciseMap: Map<Int, ExerciseVo>
        get() = buildWorkoutForId().exerciseVoMap

    companion object {
        private val instance = ExerciseDataManager()

        @JvmStatic
        fun getInstance(context: Context): ExerciseDataManager = instance
    }
}
