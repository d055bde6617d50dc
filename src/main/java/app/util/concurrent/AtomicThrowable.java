/*
 * Collects errors from concurrent callers, delegating combining and the terminal swap to
 * ErrorUtils with itself as the reference.
 */
package app.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference<Throwable> {
    public boolean addThrowable(Throwable error) {
        return ErrorUtils.addThrowable(this, error);
    }

    public Throwable terminate() {
        return ErrorUtils.terminate(this);
    }
}
