package progress

/** The level a plan type starts at: each plan type is its own level. */
object PlanLevels {
    @JvmStatic
    fun levelOf(type: Int): Int = type
}
