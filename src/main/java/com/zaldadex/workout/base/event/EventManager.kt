/*
 * Process-wide, string-keyed event bus. register files an observer under each event name it
 * subscribes to, and dispatchEvent posts one onEvent call per matching observer to the main
 * thread. All three methods synchronize on the single lazy instance, and the observer callbacks
 * run later on the main looper, outside that lock.
 */
package com.zaldadex.workout.base.event

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import java.util.LinkedList

class EventManager private constructor() {

    /**
     * Maps each event name to the observers registered for it, in registration order.
     */
    private val subscribers = HashMap<String, LinkedList<EventObserver>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    // Observers are notified on the main thread
    @Synchronized
    fun dispatchEvent(event: String, vararg args: Any) {
        // It only posts the calls, so they run after this method returns, and an event with no
        // subscribers is dropped without notice.
        subscribers[event]?.forEach { observer ->
            mainHandler.post { observer.onEvent(event, *args) }
        }
    }

    @Synchronized
    fun register(observer: EventObserver?) {
        if (observer != null) {
            observer.subscribedEvents()?.forEach {
                var subNodes = subscribers[it]
                if (subNodes == null) {
                    subNodes = LinkedList()
                    subscribers[it] = subNodes
                }
                // A duplicate register adds nothing, so each observer appears at most once per
                // event.
                if (!subNodes.contains(observer)) {
                    subNodes.add(observer)
                }
            }
        }

    }

    @Synchronized
    fun unregister(observer: EventObserver?) {
        if (observer != null) {
            observer.subscribedEvents()?.forEach {
                val subNodes = subscribers[it]
                // Emptied lists stay in the map, and unknown event names are skipped.
                subNodes?.removeLastOccurrence(observer)
            }
        }
    }

    companion object {

        val instance: EventManager by lazy {
            EventManager()
        }
    }

}
