/*
 * Static forwarders to kotlinx.coroutines BuildersKt: async, launch, runBlocking and withContext.
 * In the int-taking variants, bit 0 swaps the context for EmptyCoroutineContext and bit 1 swaps
 * start for CoroutineStart.DEFAULT, and the trailing Object is ignored.
 */
package qd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class i_2 {
    public static final <T> Deferred<T> a(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(scope, context, start, block);
    }

    /**
     * Example: i = 3 uses both defaults; i = 2 keeps the given context but starts with DEFAULT.
     */
    public static Deferred b(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int i, Object obj) {
        return BuildersKt.async(scope, (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (i & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static final Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job d(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int i, Object obj) {
        return BuildersKt.launch(scope, (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (i & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * runBlocking blocks the calling thread until block completes and returns its result.
     */
    public static final <T> T e(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static Object f(CoroutineContext context, Function2 block, int i, Object obj) throws InterruptedException {
        return BuildersKt.runBlocking((i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    /**
     * withContext is a suspend function, so from Java it takes the caller's continuation and may
     * return the suspension marker instead of the value.
     */
    public static final <T> Object g(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
