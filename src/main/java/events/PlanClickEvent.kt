package events

/**
 * Posted on EventBus when a Plan-tab row is tapped. [action]: 1 info, 2 open the plan,
 * 3 tips tab, 4 sleep, 5 recipes, 6 today's workout. [type] is the same action.
 */
class PlanClickEvent(val planType: Int, val action: Int) {
    val type: Int
        get() = action
}
