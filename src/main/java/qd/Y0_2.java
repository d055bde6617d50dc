/*
 * Wraps kotlinx.coroutines factories for dispatchers backed by a fixed pool of the given thread
 * count, or by a single named thread.
 */
package qd;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public final class Y0_2 {
    public static final ExecutorCoroutineDispatcher a(int id, String type) {
        return ThreadPoolDispatcherKt.newFixedThreadPoolContext(id, type);
    }

    public static final ExecutorCoroutineDispatcher b(String type) {
        return ThreadPoolDispatcherKt.newSingleThreadContext(type);
    }
}
