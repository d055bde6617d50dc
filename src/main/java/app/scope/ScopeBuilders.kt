package app.scope

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Use this method to launch a coroutine quick that will get garbage collected and removed after
 * it is complete.
 * @param dispatcher [CoroutineDispatcher]
 * @param block the coroutine body
 * @return [LaunchScope]
 */
fun launchGlobal(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit
): LaunchScope {
    // No owner is bound, so nothing cancels this scope automatically; Main.immediate runs the
    // block straight away when already on the main thread.
    return LaunchScope(
        dispatcher = dispatcher
    ).startBlock(block = block)
}

/**
 * Use this method to launch a coroutine within the lifecycle of a [LifecycleOwner]
 * @receiver [LifecycleOwner]
 * @param dispatcher [CoroutineDispatcher]
 * @param block the coroutine body
 * @return [LaunchScope]
 */
fun LifecycleOwner.launchIn(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit
): LaunchScope {
    // Bound to the receiver, so its ON_DESTROY cancels the block and any children it started.
    return LaunchScope(
        lifeCycleOwner = this,
        dispatcher = dispatcher
    ).startBlock(block = block)
}
