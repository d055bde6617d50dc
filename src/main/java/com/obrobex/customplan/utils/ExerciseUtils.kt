/*
 * Builds a random workout. It pools the distinct exercises of both cached plans, shuffles them and
 * takes a number set by the level, then numbers them in their new order.
 */
package com.obrobex.customplan.utils

import android.content.Context
import app.preload.Preloader
import com.obrobex.customplan.model.MyTrainingActionVo
import plan.PlanIds
import plan.PlanRepository

/** Random workouts drawn from the plans' exercises. */
object ExerciseUtils {
    /** Exercises in a random workout: level 0 (beginner, 3-7 min) and level 1 (advanced, 8-15 min). */
    private val COUNTS = intArrayOf(6, 12)

    @JvmStatic
    fun getRandomActions(context: Context, level: Int): ArrayList<MyTrainingActionVo> {
        Preloader.preload(context)
        val seen = HashSet<Int>()
        // Only the first entry for each action id is kept, across both plans and all their days.
        val pool = intArrayOf(PlanIds.PLAN_BEFORE_18, PlanIds.PLAN_AFTER_18).flatMap { planId ->
            PlanRepository.cached(planId).orEmpty().flatMap { it.dayList }
        }.filter { seen.add(it.actionId) }
        // Levels out of range are clamped: -1 gives 6 exercises and 5 gives 12. A pool smaller
        // than the count is returned whole.
        val count = COUNTS[level.coerceIn(0, COUNTS.size - 1)]
        return pool.shuffled().take(count).mapIndexedTo(ArrayList()) { index, action ->
            MyTrainingActionVo().apply {
                actionId = action.actionId
                name = action.name ?: ""
                time = action.time
                unit = action.unit ?: ""
                displayorder = index
            }
        }
    }
}
