package qd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class i_2 {
    public static final <T> U_2<T> a(M_2 scope, CoroutineContext context, O_2 start, Function2<? super M_2, ? super Continuation<? super T>, ? extends Object> block) {
        return k_2.a(scope, context, start, block);
    }

    public static U_2 b(M_2 scope, CoroutineContext context, O_2 start, Function2 block, int i, Object obj) {
        return k_2.b(scope, context, start, block, i, obj);
    }

    public static final z0_2 c(M_2 scope, CoroutineContext context, O_2 start, Function2<? super M_2, ? super Continuation<? super Unit>, ? extends Object> block) {
        return k_2.c(scope, context, start, block);
    }

    public static z0_2 d(M_2 scope, CoroutineContext context, O_2 start, Function2 block, int i, Object obj) {
        return k_2.d(scope, context, start, block, i, obj);
    }

    public static final <T> T e(CoroutineContext context, Function2<? super M_2, ? super Continuation<? super T>, ? extends Object> block) {
        return j_2.a(context, block);
    }

    public static Object f(CoroutineContext context, Function2 block, int i, Object obj) {
        return j_2.b(context, block, i, obj);
    }

    public static final <T> Object g(CoroutineContext context, Function2<? super M_2, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return k_2.e(context, block, continuation);
    }
}
