/*
 * Observes a StateFlow within a lifecycle. Collection runs only while the owner is at least
 * STARTED, starts again on each return to that state, and is cancelled with the owner's lifecycle
 * scope.
 */
package flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/** Calls [action] with [property] of the state each time it changes, while [owner] is started. */
fun <S, T> StateFlow<S>.observeProperty(owner: LifecycleOwner, property: KProperty1<S, T>, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Stopping cancels the collector and starting collects anew. Because a StateFlow replays
        // its current value, action runs once with the current property on each restart.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // distinctUntilChanged drops states whose property equals the last one, so changes to
            // other fields do not call action.
            map { property.get(it) }.distinctUntilChanged().collect { action(it) }
        }
    }
}

/** Like observeProperty, for two properties at once. */
fun <S, A, B> StateFlow<S>.observeProperties(
    owner: LifecycleOwner,
    first: KProperty1<S, A>,
    second: KProperty1<S, B>,
    action: (A, B) -> Unit
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The pair compares both values, so action runs when either property changes.
            map { first.get(it) to second.get(it) }.distinctUntilChanged().collect { action(it.first, it.second) }
        }
    }
}
