/*
 * Adjusts workout data to the configured play mode and provides exercise and frame lookups.
 * adjustForPlayMode reads playMode from AppConfigHolder, falling back to 1, and acts only in mode
 * 3. It first swaps action IDs 533 and 529 for 275 and 64, then rebuilds the frames of actions
 * 842, 532, 531 and 530 without the cache. Both steps change the passed WorkoutVo in place.
 */
package com.obrobex.userdefineplan.utils

import android.content.Context
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionFrames
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import app.action2.getAllExerciseVos
import app.action2.buildActionFrames
import app.action2.buildWorkoutVo
import app.config.AppConfigHolder

object WorkoutFrameMapper {

    @JvmStatic
    fun getExerciseMapWithUnit(context: Context): Map<Int, ExerciseVo> {
        val exerciseMap = getAllExerciseVos()
        for (e in exerciseMap.keys) {
            exerciseMap[e]?.unit = "s"
        }
        return exerciseMap
    }

    // Replaces paired action IDs in the plan (direction chosen by isOn), drops the data of
    // the replaced IDs and loads the data of replacement IDs the plan does not have yet.
    private fun remapActionIds(vo: WorkoutVo?, isOn: Boolean) {
        if (vo == null) return
        // For example, with isOn true an item with actionId 533 becomes 275 with unit "s". The
        // data for 275 is queued if the plan lacks it, and the entries for 533 and 529 are then
        // dropped.
        val map = if (isOn) mapOf(533 to 275, 529 to 64) else mapOf(275 to 533, 64 to 529)
        val additions = mutableListOf<ActionListVo>()
        vo.dataList.forEach { item ->
            val idx = map[item.actionId] ?: return@forEach
            item.actionId = idx
            item.unit = "s"
            if (!vo.exerciseVoMap.containsKey(idx)) {
                additions.add(ActionListVo().apply { actionId = idx; unit = "s" })
            }
        }
        // Old IDs are removed from both maps even if no item used them.
        map.keys.forEach { k -> vo.exerciseVoMap.remove(k); vo.actionFramesMap.remove(k) }
        if (additions.isNotEmpty()) {
            // If buildWorkoutVo returns null, the replacement IDs stay without exercise or frame
            // data.
            buildWorkoutVo(Long.MIN_VALUE, actions = additions)?.let { extra ->
                vo.exerciseVoMap.putAll(extra.exerciseVoMap)
                vo.actionFramesMap.putAll(extra.actionFramesMap)
            }
        }
    }

    // Rebuilds the frames of the special actions for play mode 3 without the cache.
    private fun refreshSpecialFrames(vo: WorkoutVo?) {
        val specialActionIds = listOf(842, 532, 531, 530)
        if (vo == null) return
        // Only IDs already in the frames map are rebuilt, and when buildActionFrames returns null
        // the old frames stay.
        vo.actionFramesMap?.keys?.forEach { id ->
            if (id in specialActionIds) {
                buildActionFrames(id, 3, false)?.let { freshFrames ->
                    vo.actionFramesMap[id] = freshFrames
                }
            }
        }
    }

    fun adjustForPlayMode(vo: WorkoutVo?) {
        val config = AppConfigHolder.get().playMode
        val mode = config?.playMode() ?: DEFAULT_PLAY_MODE
        val  isOn = mode == 3
        if (isOn)  {
            remapActionIds(vo, isOn = isOn)

            refreshSpecialFrames(vo)
        }
    }

    /**
     * Builds the frames through buildActionFrames with its default arguments.
     */
    fun getActionFrames(context: Context, actionId: Int): ActionFrames? {
        return buildActionFrames(actionId)
    }

    private const val DEFAULT_PLAY_MODE = 1
}
