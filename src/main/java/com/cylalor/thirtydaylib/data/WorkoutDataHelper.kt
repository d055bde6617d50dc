package com.cylalor.thirtydaylib.data

import android.content.Context
import androidx.lifecycle.data.vo.WorkoutVo

/** Changes to a loaded workout's data. */
object WorkoutDataHelper {
    /** Plays every action of [workout] whose source is [srcActionId] as [actionId] from now on. */
    @JvmStatic
    fun replaceAction(context: Context?, workout: WorkoutVo?, srcActionId: Int, actionId: Int) {
        workout ?: return
        for (action in workout.dataList) {
            if (action.srcActionId == srcActionId) action.actionId = actionId
        }
    }
}
