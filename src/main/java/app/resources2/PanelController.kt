package app.resources2

/**
 * What a host app sets to control the exercise pages' panel: whether the workout list's control
 * panel is open (the list's header closes it).
 */
interface PanelController {
    fun getExpanded(): Boolean

    fun setExpanded(expanded: Boolean)
}
