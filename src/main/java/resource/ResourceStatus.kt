package resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the workout resources are ready to be read. */
object ResourceStatus {
    private val ready = MutableStateFlow(false)

    @JvmStatic
    fun readyFlow(): Flow<Boolean> = ready

    @JvmStatic
    fun setReady(value: Boolean) {
        ready.value = value
    }
}
