package app.base

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The value under [key] as a StateFlow, stored as [initialValue] when the handle has none
 * (SavedStateHandle.getStateFlow of lifecycle 2.5; the lifecycle served here is 2.4).
 */
fun <T> SavedStateHandle.getStateFlow(key: String, initialValue: T): StateFlow<T> {
    if (!contains(key)) set(key, initialValue)
    val current: T = get<T>(key) ?: initialValue
    return MutableStateFlow(current).asStateFlow()
}
