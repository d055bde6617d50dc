/*
 * Lists the plan-editing events: pick by position, search text, page number, loaded action list,
 * chosen ids and a reset.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

import androidx.lifecycle.data.vo.ActionListVo

internal sealed class PlanEvent {
    class Select(val position: Int) : PlanEvent()
    class Search(val query: String) : PlanEvent()
    class Page(val page: Int) : PlanEvent()
    class ActionsLoaded(val actions: ActionListVo) : PlanEvent()
    class IdsSelected(val ids: List<Int>) : PlanEvent()
    object Reset : PlanEvent()
}
