package app.core

import app.analytics.EventLog

/** Sends analytics events (event name plus its values). */
object DataSyncer {
    @JvmStatic fun sync(vararg args: Any?) = EventLog.log("DataSyncer", "sync", args)
    @JvmStatic fun logEvent(name: String, values: Array<String>) = EventLog.log("DataSyncer", name, values)
}
