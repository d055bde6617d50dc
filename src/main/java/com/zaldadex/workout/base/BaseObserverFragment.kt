/*
 * Fragment base that registers a weak wrapper of itself with EventManager in onCreate and removes
 * it in onDestroy, not when the view is destroyed. Events can therefore arrive while the fragment
 * has no view.
 */
package com.zaldadex.workout.base

import android.os.Bundle
import com.zaldadex.workout.base.event.EventManager
import com.zaldadex.workout.base.event.EventObserver
import com.zaldadex.workout.base.event.EventWeakObserver

abstract class BaseObserverFragment : BaseFragment(), EventObserver {

    /**
     * Lazy, so the same wrapper instance is used for both register and unregister.
     */
    protected val eventWeakObserver by lazy { EventWeakObserver(this) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventManager.instance
            .register(eventWeakObserver)
    }


    override fun onDestroy() {
        super.onDestroy()

        EventManager.instance.unregister(eventWeakObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
