/*
 * Serves workout data for a given day and level by passing the application context from the
 * context holder to the workout helper.
 */
package com.cylalor.thirtydaylib.data

import com.google.gson.Gson
import com.cylalor.thirtydaylib.base.ContextHolder
import com.cylalor.thirtydaylib.utils.AssetUtils
import com.cylalor.workouthelper.WorkoutHelper
import androidx.lifecycle.data.vo.WorkoutVo

object DataManager {
    init {
        // The instance is created and not kept
        Gson()
    }

    /**
     * The asset file is read only on first access and then kept for the object's lifetime.
     */
    private val data by lazy {
        AssetUtils.readAssetString(ContextHolder.getContext(),
            "all_level_data_preview.json"
        )
    }

    /**
     * May return null when the helper finds no workout.
     */
    fun getWorkout(day: Long, level: Int): WorkoutVo? {
        val workoutVo = WorkoutHelper.getInstance().loadWorkout(ContextHolder.getContext(), day, level)
        return workoutVo
    }
}
