package plan

/** Ids of the plans: each plan type has its own workout id. */
object PlanIds {
    @JvmStatic
    fun workoutId(type: Int): Long = type.toLong()
}
