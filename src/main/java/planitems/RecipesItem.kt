/*
 * A list row that reports the Plan tab's RECIPES view type.
 */
package planitems

import list.ListItem

class RecipesItem : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.RECIPES
}
