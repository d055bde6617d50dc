/*
 * Collects the view model's count flow and passes each value to a ValueCollector for this
 * activity.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

internal class ObserveFlowCoroutine(private val owner: LWIndexActivity) {
    suspend fun run() {
        owner.getViewModelOf().countFlow().collect(ValueCollector(owner))
    }
}
