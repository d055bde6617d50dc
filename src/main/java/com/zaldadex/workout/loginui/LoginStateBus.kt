package com.zaldadex.workout.loginui

import org.greenrobot.eventbus.EventBus

/** The bus that sign-in and sign-out events are posted on. */
object LoginStateBus {
    @JvmStatic
    fun get(): EventBus? = EventBus.getDefault()
}
