/*
 * Provides lock-free helpers that accumulate throwables in an AtomicReference and seal it with the
 * TERMINATED sentinel, after which no further errors are accepted.
 */
package app.util.concurrent;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorUtils {
    /**
     * This sentinel is compared by identity; once it is stored, addThrowable refuses every new
     * error.
     */
    public static final Throwable TERMINATED = new TerminatedThrowable();

    public static <T> boolean addThrowable(AtomicReference<Throwable> atomicReference, Throwable error) {
        Throwable current;
        do {
            current = atomicReference.get();
            if (current == TERMINATED) {
                return false;
            }
        } while (!atomicReference.compareAndSet(current, current == null ? error : new CompositeException(current, error)));
        return true;
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> atomicReference) {
        Throwable current = atomicReference.get();
        Throwable terminated = TERMINATED;
        // This returns the errors collected before sealing, or null if there were none; if the
        // reference is already sealed, it returns TERMINATED itself.
        return current != terminated ? atomicReference.getAndSet(terminated) : current;
    }

    public static RuntimeException toRuntimeException(Throwable error) {
        if (error instanceof Error) {
            // Errors are rethrown rather than wrapped, so this method never returns them.
            throw ((Error) error);
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }

    static final class TerminatedThrowable extends Throwable {
        TerminatedThrowable() {
            super("No further exceptions");
        }

        @Override // java.lang.Throwable
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
