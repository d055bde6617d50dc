package app.resources2

/** Whether the workout list's control panel is open; the list's header closes it. */
interface PanelController {
    fun getExpanded(): Boolean

    fun setExpanded(expanded: Boolean)
}
