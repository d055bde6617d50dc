package app.preload

import android.content.Context
import plan.PlanIds
import plan.PlanRepository

/** Reads the plans' exercise lists ahead, so the exercise picker opens on cached data. */
object Preloader {
    @JvmStatic
    fun preload(context: Context) {
        for (planId in intArrayOf(PlanIds.PLAN_BEFORE_18, PlanIds.PLAN_AFTER_18)) {
            if (PlanRepository.cached(planId) == null) PlanRepository.load(context, planId)
        }
    }
}
