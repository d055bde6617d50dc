/*
 * Defines a distinct exception type for sync conflicts, carrying only a message.
 */
package androidx.core.lg.sync

class SyncConflictException(msg: String) : Exception(msg)
