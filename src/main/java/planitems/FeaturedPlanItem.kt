package planitems

import list.ListItem

/** The large card of the plan that fits the user's age group. */
class FeaturedPlanItem(val planType: Int, val imageRes: Int, val title: String) : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.FEATURED_PLAN
}
