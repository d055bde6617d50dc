/*
 * Keeps a process-wide registry of listeners grouped by each string key they report. register and
 * unregister walk the listener's keys and add it to, or remove it from, each key's list. Both
 * methods are synchronized on the single shared instance.
 */
package app.events

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

class EventDispatcher private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listenersByKey = HashMap<String, LinkedList<KeyedListener>>()

    @Synchronized
    fun register(listener: KeyedListener?) {
        if (listener == null) return

        val keys = listener.getKeys()

        if (keys != null) {
            for (key in keys) {
                var list = listenersByKey.get(key)
                if (list == null) {
                    list = LinkedList()
                    listenersByKey.put(key, list)
                }

                // Skips duplicates, so registering the same listener twice leaves one entry per
                // key.
                if (!list.contains(listener)) {
                    list.add(listener)
                }
            }
        }
    }

    @Synchronized
    fun unregister(listener: KeyedListener?) {
        if (listener == null) return

        val keys = listener.getKeys()

        if (keys != null) {
            for (key in keys) {
                val list = listenersByKey.get(key)
                if (list != null) {
                    // Emptied lists stay in the map. A listener whose keys changed since it was
                    // registered is removed only under its current keys.
                    list.removeLastOccurrence(listener)
                }
            }
        }
    }

    companion object {
        val instance by lazy { EventDispatcher() }
    }
}
