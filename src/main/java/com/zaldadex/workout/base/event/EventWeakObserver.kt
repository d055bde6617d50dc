package com.zaldadex.workout.base.event

import java.lang.ref.WeakReference

/** Holds its observer weakly, so a registration does not keep a finished screen alive. */
class EventWeakObserver(observer: EventObserver) : EventObserver {
    private val ref = WeakReference(observer)

    override fun subscribedEvents(): Array<String>? = ref.get()?.subscribedEvents()

    override fun onEvent(event: String, vararg args: Any) {
        ref.get()?.onEvent(event, *args)
    }
}
