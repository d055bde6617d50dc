/*
 * Activity base that subscribes to EventManager through a weak wrapper of itself after creation
 * and unsubscribes when destroyed, with the subscription lasting from onCreate to onDestroy.
 */
package com.zaldadex.workout.base

import android.os.Bundle
import com.zaldadex.workout.base.event.EventManager
import com.zaldadex.workout.base.event.EventObserver
import com.zaldadex.workout.base.event.EventWeakObserver

abstract class BaseObserverActivity : BaseActivity(), EventObserver {
    protected val eventWeakObserver by lazy { EventWeakObserver(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration comes after super.onCreate, so the layout and init hooks have already run.
        super.onCreate(savedInstanceState)
        EventManager.instance
            .register(eventWeakObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.instance.unregister(eventWeakObserver)
    }
}
