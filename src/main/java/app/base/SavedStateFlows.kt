package app.base

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The value under [key] as a StateFlow that follows the handle, stored as [initialValue] when absent
 * (SavedStateHandle.getStateFlow of lifecycle 2.5; the served lifecycle here is 2.4).
 * Call on the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SavedStateHandle.getStateFlow(key: String, initialValue: T): StateFlow<T> {
    val liveData = getLiveData(key, initialValue)
    val flow = MutableStateFlow(liveData.value as T)
    liveData.observeForever { flow.value = it }
    return flow.asStateFlow()
}
