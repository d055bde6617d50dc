package plan

/** The ids of the two 30-day plans; the user's level 1 is the plan for 18 and over. */
object PlanIds {
    const val PLAN_BEFORE_18 = 0
    const val PLAN_AFTER_18 = 1

    @JvmStatic
    fun planIdOf(level: Int): Int = if (level == 1) PLAN_AFTER_18 else PLAN_BEFORE_18

    /** Each plan type has its own workout id. */
    @JvmStatic
    fun workoutId(type: Int): Long = type.toLong()

    /** The workout id of one day (zero-based) of a plan. */
    @JvmStatic
    fun dayWorkoutId(planId: Int, day: Int): Long = 100L * (planId + 1) + day

    @JvmStatic
    fun planOfWorkout(workoutId: Long): Int = (workoutId / 100 - 1).toInt()

    @JvmStatic
    fun dayOfWorkout(workoutId: Long): Int = (workoutId % 100).toInt()

    /** The asset that holds the plan's days. */
    @JvmStatic
    fun assetOf(planId: Int): String = if (planId == PLAN_AFTER_18) "plan/after_18" else "plan/before_18"
}
