package app.scope

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Simple coroutine scope for the application that will start the provided coroutine. This class can
 * be used as a drop-in replacement for [CoroutineScope]'s launch function to hook into lifecycle
 * events.
 *
 * @param lifeCycleOwner [LifecycleOwner]
 * @param dispatcher [CoroutineDispatcher], [Dispatchers.Main] by default
 */
class LaunchScope(
    lifeCycleOwner: LifecycleOwner? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) :
    AndroidScope(
        lifeCycleOwner,
        dispatcher
    ) {

    /**
     * Starts a coroutine with the given code block. The following is handled:
     *  - Uncaught exceptions are passed to [handleException]
     *  - The completion cause (null on normal completion) is passed to [handleCancellation]
     * @param [block] the coroutine body
     * @return [LaunchScope]
     */
    fun startBlock(block: suspend CoroutineScope.() -> Unit): LaunchScope {
        // Delegates to AndroidScope.launch, so failures reach the scope's exception handler and
        // every completion cause, including null, reaches handleCancellation.
        super.launch(block)

        // Returning the scope lets the caller keep it, for example to cancel the running block
        // later.
        return this
    }
}
