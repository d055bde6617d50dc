package planitems

import list.ListItem

/** Room for a native ad, with its margins in pixels. */
class NativeItem(val left: Int, val top: Int, val right: Int, val bottom: Int) : ListItem() {
    override fun getViewType(): Int = PlanViewTypes.NATIVE
}
