/*
 * Subclasses supply a layout id and may override initView, getEventNames and onEvent. The
 * lifecycle fills mActivity in onAttach and rootView in onCreateView, so both are unset before
 * those calls run. The event manager is given only the weak wrapper, while this fragment keeps the
 * real observer in a field.
 */
package com.zaldadex.workout.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaldadex.workout.base.event.EventManager
import com.zaldadex.workout.base.event.EventObserver
import com.zaldadex.workout.base.event.EventWeakObserver

/**
 * A fragment that inflates getLayoutId() into rootView, then runs initView(); from onCreate to
 * onDestroy it receives the events getEventNames() lists through onEvent().
 */
abstract class BaseFragment2 : BaseFragment() {
    lateinit var mActivity: Activity
    lateinit var rootView: View

    private val observer = object : EventObserver {
        // Asks getEventNames on each call, so an override decides the names.
        override fun subscribedEvents(): Array<String>? = getEventNames()
        override fun onEvent(event: String, vararg args: Any) {
            this@BaseFragment2.onEvent(event, *args)
        }
    }
    /**
     * The observer field keeps the wrapped observer reachable for as long as the fragment is.
     */
    private val weakObserver = EventWeakObserver(observer)

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun getEventNames(): Array<String> = arrayOf()

    open fun onEvent(event: String, vararg args: Any?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity throws ClassCastException here.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventManager.instance.register(weakObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same wrapper instance that onCreate registered.
        EventManager.instance.unregister(weakObserver)
    }
}
