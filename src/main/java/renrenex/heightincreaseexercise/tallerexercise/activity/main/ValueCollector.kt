/*
 * Refreshes the activity's badge once for each number emitted by the flow being collected.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import kotlinx.coroutines.flow.FlowCollector

internal class ValueCollector(private val owner: LWIndexActivity) : FlowCollector<Number> {
    override suspend fun emit(value: Number) = collectValue(value.toInt())

    private suspend fun collectValue(value: Int) {
        owner.refreshBadge()
    }
}
