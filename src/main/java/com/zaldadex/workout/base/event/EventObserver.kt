package com.zaldadex.workout.base.event

/** Receives the events that EventManager dispatches under the names it subscribes to. */
interface EventObserver {
    fun subscribedEvents(): Array<String>?

    fun onEvent(event: String, vararg args: Any)
}
