/*
 * Keeps one listener and forwards sync events and errors to it.
 */
package app.sync

import app.sync.event.SyncListener

/** The sync module's switches: debug and the listener for its events. */
object SyncManager {
    private var debug = false
    private var listener: SyncListener? = null

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun setListener(listener: SyncListener?) {
        this.listener = listener
    }

    /**
     * With no listener set, this method and sendError drop the call and throw nothing.
     */
    @JvmStatic
    fun sendEvent(domain: String, msg: String) {
        listener?.onEvent(domain, msg)
    }

    @JvmStatic
    fun sendError(throwable: Throwable) {
        listener?.onError(throwable)
    }
}
