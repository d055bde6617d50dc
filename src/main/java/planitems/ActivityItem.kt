package planitems

import list.ListItem

/** A section title row. */
class ActivityItem(val planType: Int, val title: String) : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.ACTIVITY
}
