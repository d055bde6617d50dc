package qd;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class D0_2 {
    public static final A_2 a(z0_2 parent) {
        return F0_2.a(parent);
    }

    public static A_2 b(z0_2 parent, int i, Object obj) {
        return F0_2.b(parent, i, obj);
    }

    public static final void c(CoroutineContext context, CancellationException cause) {
        F0_2.c(context, cause);
    }

    public static void d(CoroutineContext context, CancellationException cause, int i, Object obj) {
        F0_2.d(context, cause, i, obj);
    }

    public static final void e(CoroutineContext context, CancellationException cause) {
        F0_2.e(context, cause);
    }

    public static void f(CoroutineContext context, CancellationException cause, int i, Object obj) {
        F0_2.f(context, cause, i, obj);
    }

    public static final void g(o_2<?> completableDeferred, Future<?> future) {
        E0_2.a(completableDeferred, future);
    }

    public static final f0_2 h(z0_2 job, f0_2 handle) {
        return F0_2.g(job, handle);
    }

    public static final void i(CoroutineContext context) {
        F0_2.h(context);
    }

    public static final void j(z0_2 job) {
        F0_2.i(job);
    }

    public static final z0_2 k(CoroutineContext context) {
        return F0_2.j(context);
    }
}
