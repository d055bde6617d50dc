/*
 * Closed set of focus-area events: one selected Int, a search with selected ids, query and count,
 * or none.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

sealed class FocusAreaEvent {
    class SelectEvent(val value: Int) : FocusAreaEvent()

    class SearchEvent(
        val selectedIds: List<Int>,
        val query: String,
        val count: Int
    ) : FocusAreaEvent()

    object EmptyEvent : FocusAreaEvent()
}
