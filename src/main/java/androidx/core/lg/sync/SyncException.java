/*
 * Checked exception for sync failures that carries only a message.
 */
package androidx.core.lg.sync;

/**
 * 同步出现的异常
 *
 */

public class SyncException extends Exception {
    public SyncException(String message) {
        super(message);
    }

}
