package exercise

import android.content.Context
import plan.PlanIds
import plan.PlanRepository

/** Today's workout of the user's plan: its first unfinished day and that day's workout id. */
class ExerciseResult(private val context: Context) {
    private var day = 0
    private var workoutId = 0L

    fun load() {
        val repository = PlanRepository(context)
        day = repository.getCurrentDay()
        workoutId = PlanIds.dayWorkoutId(repository.getPlanId(), if (day < 0) 0 else day)
    }

    fun getDay(): Int = day

    fun getWorkoutId(): Long = workoutId
}
