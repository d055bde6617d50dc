package app.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Main [CoroutineScope] for the application. Extend this class to interact with the main android
 * coroutine lifecycle properly.
 *
 * @param lifeCycleOwner [LifecycleOwner]
 * @param dispatcher [CoroutineDispatcher]
 */
open class AndroidScope(
    lifeCycleOwner: LifecycleOwner?,
    private val dispatcher: CoroutineDispatcher
) : CoroutineScope {

    /**
     * Used to handle any exceptions that occur during a coroutine
     */
    private var errorHandler: (AndroidScope.(Throwable) -> Unit)? = null

    /**
     * Used to handle the completion of a launched coroutine
     */
    private var cancelHandler: (AndroidScope.(Throwable?) -> Unit)? = null

    /**
     * Base coroutine exception handler to pass uncaught exceptions to handleException()
     */
    private val exceptionHandler = ExceptionHandler()

    /**
     * Compose a new context for this scope. Appends the custom exception handler and a
     * supervisor job to the dispatcher. The supervisor job keeps the scope running after
     * a child fails.
     */
    override val coroutineContext: CoroutineContext =
        dispatcher + exceptionHandler + SupervisorJob()

    /**
     * Can provide an optional [LifecycleOwner] to bind this scope to the android lifecycle. If
     * provided the scope is cancelled on ON_DESTROY.
     */
    init {
        // Without an owner nothing is observed, so the scope only stops when cancelled by hand.
        lifeCycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun cancelJob() {
                // Cancels the SupervisorJob, which stops every running child; coroutines launched
                // here afterwards are cancelled at once.
                cancel()
            }
        })
    }

    /**
     * Override this if you want to set up your own custom error mapping. By default, it passes the
     * error to the error handler if one is set, otherwise to [logException].
     * @param error [Throwable]
     */
    protected open fun handleException(error: Throwable) {
        // A set errorHandler replaces logging rather than adding to it; only one path runs.
        if (errorHandler != null) {
            errorHandler?.invoke(this, error)
        } else {
            logException(error)
        }
    }

    /**
     * Override this for a more fine-grained approach to completion handling. By default, it passes
     * the cause to the cancel handler if one is set.
     *
     * @param error [Throwable], null on normal completion
     */
    protected open fun handleCancellation(error: Throwable?) {
        // Runs for every launched coroutine: null on normal completion, a CancellationException on
        // cancel (including ON_DESTROY), otherwise the failure.
        cancelHandler?.invoke(this, error)
    }

    /**
     * Override this to change how exceptions are reported. By default, it prints the stack trace.
     *
     * @param error [Throwable]
     */
    open fun logException(error: Throwable) {
        // Writes to standard error; override to send errors elsewhere.
        error.printStackTrace()
    }

    /**
     * Starts a coroutine in this scope with the given code block. Errors are delegated to the
     * scope's exception handler, the completion cause to [handleCancellation].
     * @param block the coroutine body
     * @return [AndroidScope]
     */
    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        // The extra context argument selects the kotlinx launch extension rather than this member,
        // so this does not recurse; the empty context inherits dispatcher, handler and
        // SupervisorJob.
        launch(EmptyCoroutineContext) {
            // Runs as a supervised child, so a failure here does not cancel sibling coroutines.
            block()
        }.invokeOnCompletion { throwable ->
            handleCancellation(throwable)
        }

        return this
    }

    /**
     * Internal coroutine exception handler to pass uncaught exceptions to [handleException]
     */
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Rethrows a [ScopeFatalError], any other exception goes to the scope's handleException.
         * @param coroutineContext [CoroutineContext]
         * @param exception [Throwable]
         */
        override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {
            // A ScopeFatalError escapes this handler and never reaches handleException or
            // errorHandler.
            if (exception is ScopeFatalError) {
                throw exception
            } else {
                this@AndroidScope.handleException(exception)
            }
        }
    }
}
