/*
 * Runs execute() with the current thread temporarily renamed to a name formatted once at
 * construction, then restores the previous name.
 */
package net.renvanix;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
    protected final String threadName;

    public NamedRunnable(String format, Object... args) {
        this.threadName = Util.format(format, args);
    }

    protected abstract void execute();

    @Override // java.lang.Runnable
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            // The name is restored in finally, so a throwing execute() still leaves the thread's
            // original name in place.
            Thread.currentThread().setName(name);
        }
    }
}
