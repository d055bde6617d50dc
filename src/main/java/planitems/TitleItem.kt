package planitems

import list.ListItem

/** A smaller plan card: the other age group's plan, or "My training" (plan type 2). */
class TitleItem(val planType: Int, val imageRes: Int, val title: String) : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.TITLE
}
