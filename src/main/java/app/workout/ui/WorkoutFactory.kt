/*
 * Builds a WorkoutVo from the cached workout. It reuses that workout's frames and exercise map and
 * creates one ActionListVo for each exercise that passes the filters.
 */
package app.workout.ui

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import app.history.ActionRestConfig
import app.resource2.StringDecoder

object WorkoutFactory {
    @JvmStatic
    fun createWorkout(context: Context?, currentDay: Int): WorkoutVo {
        return buildWorkout(context, currentDay)
    }

    private fun buildWorkout(context: Context?, currentDay: Int): WorkoutVo {
        val workout = ActionRestConfig.getCachedWorkout()
        val customMap = workout.exerciseVoMap
        val frames = workout.actionFramesMap
        // Keeps only exercises whose id differs from currentDay and is at most 1000, and whose
        // name is neither null nor empty.
        return WorkoutVo(
            -1L,
            customMap.values
                .filter { it.id != currentDay && it.id <= 1000 }
                .filter { !it.name.isNullOrEmpty() }
                .map { exercise ->
                    ActionListVo().apply {
                        actionId = exercise.id
                        unit = exercise.unit
                        time = if (exercise.groupActionList?.isNotEmpty() == true) 20 else 30
                        // Example: a non-empty groupActionList gives 20, otherwise 30. A unit
                        // other than the decoded one resets this to 10, and alternation then
                        // doubles it to 20, since this.unit was just copied from exercise.unit.
                        if (exercise.unit != StringDecoder.decode("", "")) time = 10
                        if (this.unit != StringDecoder.decode("", "") && exercise.alternation){
                            time *= 2
                        }
                    }
                },
            frames,
            customMap
        )
    }

}
