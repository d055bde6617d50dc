package planitems

/** View types of the Plan tab's rows (the header row, 23, is PlanFragment.HeaderItem's own). */
object PlanViewTypes {
    const val HEADER = 23
    const val COVER = 1
    const val BLANK = 2
    const val FEATURED_PLAN = 3
    const val TITLE = 4
    const val ACTIVITY = 5
    const val ACTION = 6
    const val RECIPES = 7
    const val SLEEP = 8
    const val NATIVE = 9
    const val HISTORY_DAY = 10
}
