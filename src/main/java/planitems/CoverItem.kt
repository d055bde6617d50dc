/*
 * A list row that reports the Plan tab's COVER view type.
 */
package planitems

import list.ListItem

class CoverItem : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.COVER
}
