/*
 * A list row that reports the Plan tab's BLANK view type.
 */
package planitems

import list.ListItem

class BlankItem : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.BLANK
}
