/*
 * A list row that reports the Plan tab's ACTION view type.
 */
package planitems

import list.ListItem

class ActionItem : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.ACTION
}
