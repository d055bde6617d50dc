/*
 * A list row that reports the Plan tab's SLEEP view type.
 */
package planitems

import list.ListItem

class SleepItem : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.SLEEP
}
