/*
 * Adapts a coroutine Job into a ListenableFuture backed by a SettableFuture. setResult supplies
 * the value; when the job ends, cancellation cancels the future and failure sets its exception,
 * unwrapped by one cause level.
 */
package work.futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

class JobFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {
    init {
        job.invokeOnCompletion { cause: Throwable? ->
            if (cause == null) {
                // Normal completion requires setResult to have run first; otherwise require throws
                // IllegalArgumentException.
                require(underlying.isDone)
            } else if (cause is CancellationException) {
                underlying.cancel(true)
            } else {
                underlying.setException(cause.cause ?: cause)
            }
        }
    }

    fun setResult(value: R) {
        underlying.set(value)
    }

    override fun addListener(listener: Runnable, executor: Executor) =
        underlying.addListener(listener, executor)
}
