package exercise

import androidx.lifecycle.data.vo.ActionListVo
import plan.PlanIds
import plan.PlanRepository

/** The actions of a plan day's workout (see PlanIds.dayWorkoutId); empty when the plan was not read. */
object ActionProvider {
    @JvmStatic
    fun getActions(workoutId: Long): List<ActionListVo> {
        val days = PlanRepository.cached(PlanIds.planOfWorkout(workoutId)) ?: return emptyList()
        val day = PlanIds.dayOfWorkout(workoutId)
        return if (day in days.indices) days[day].dayList else emptyList()
    }
}
