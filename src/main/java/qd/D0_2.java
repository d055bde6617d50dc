/*
 * Static forwarders to kotlinx.coroutines JobKt: they create a CompletableJob, cancel a context or
 * its children, tie a Future or handle to job completion, check that a job is active, and fetch a
 * context's job. In the variants that take an int and an Object, a set bit 0 of the int passes
 * null in place of the parent or cause, and the Object is ignored.
 */
package qd;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class D0_2 {
    public static final CompletableJob a(Job parent) {
        return JobKt.Job(parent);
    }

    public static CompletableJob b(Job parent, int i, Object obj) {
        return JobKt.Job((i & 1) != 0 ? null : parent);
    }

    public static final void c(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static void d(CoroutineContext context, CancellationException cause, int i, Object obj) {
        JobKt.cancel(context, (i & 1) != 0 ? null : cause);
    }

    public static final void e(CoroutineContext context, CancellationException cause) {
        JobKt.cancelChildren(context, cause);
    }

    public static void f(CoroutineContext context, CancellationException cause, int i, Object obj) {
        JobKt.cancelChildren(context, (i & 1) != 0 ? null : cause);
    }

    public static final void g(CancellableContinuation<?> completableDeferred, Future<?> future) {
        JobKt.cancelFutureOnCancellation(completableDeferred, future);
    }

    public static final DisposableHandle h(Job job, DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    /**
     * ensureActive throws CancellationException when the context's job is no longer active.
     */
    public static final void i(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static final void j(Job job) {
        JobKt.ensureActive(job);
    }

    /**
     * getJob throws IllegalStateException when the context holds no Job.
     */
    public static final Job k(CoroutineContext context) {
        return JobKt.getJob(context);
    }
}
