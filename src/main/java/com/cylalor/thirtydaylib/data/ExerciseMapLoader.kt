package com.cylalor.thirtydaylib.data

import android.content.Context
import androidx.core.data.ExerciseVo
import app.action2.buildWorkoutForId
import com.cylalor.thirtydaylib.vo.ActionMapVo
import plan.PlanRepository

/**
 * The exercises of one type (a plan: 0 before 18, 1 after 18), each with the smallest and largest
 * count or time that plan gives it, in the order they first appear.
 */
object ExerciseMapLoader {
    /** Every exercise the app knows (bundled and downloaded), by id. */
    @JvmStatic
    fun load(context: Context): Map<Int, ExerciseVo> = buildWorkoutForId().exerciseVoMap

    @JvmStatic
    fun load(context: Context, type: Int): ArrayList<ActionMapVo> {
        val days = PlanRepository.cached(type) ?: PlanRepository.load(context, type)
        val byId = LinkedHashMap<Int, ActionMapVo>()
        days.flatMap { it.dayList }.forEach { action ->
            val vo = byId.getOrPut(action.actionId) { ActionMapVo(action.actionId, action.time, action.time) }
            vo.startTime = minOf(vo.startTime, action.time)
            vo.endTime = maxOf(vo.endTime, action.time)
        }
        return ArrayList(byId.values)
    }
}
