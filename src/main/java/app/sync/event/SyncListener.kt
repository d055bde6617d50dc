package app.sync.event

/** Receives the sync module's events and errors. */
interface SyncListener {
    fun onEvent(domain: String, msg: String)
    fun onError(throwable: Throwable)
}
