package com.cylalor.thirtydaylib.base

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A card of a settings list that follows its screen's lifecycle. The list calls [bind]: the first
 * time the card sets its views up ([initView], [onViewReady], [onViewBound]), then [onBind] each time.
 */
open class BaseLifeCycleViewHolder(
    private val hostContext: Context,
    private val lifecycleOwner: LifecycleOwner,
    itemView: View
) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {

    private var viewsReady = false

    fun bind() {
        if (!viewsReady) {
            viewsReady = true
            lifecycleOwner.lifecycle.addObserver(this)
            initView(itemView)
            onViewReady(itemView)
            onViewBound(itemView)
        }
        onBind(lifecycleOwner)
    }

    open fun initView(view: View) {}

    open fun onViewReady(itemView: View) {}

    open fun onViewBound(view: View) {}

    open fun onBind(lifecycleOwner: LifecycleOwner) {}

    /** The screen's window gained or lost the focus. */
    open fun onFocusChanged(focus: Boolean) {}

    fun getHostContext(): Context = hostContext

    fun getContext(): Context = itemView.context

    fun getActivity(): Activity = hostContext as Activity

    fun getString(resId: Int): String = hostContext.getString(resId)

    /** The same three, read as properties. */
    val activityContext: Context
        get() = hostContext

    val context: Context
        @JvmName("contextProperty") get() = itemView.context

    val activity: Activity
        @JvmName("activityProperty") get() = hostContext as Activity

    /** Runs [block] on the main thread while the screen lives. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleOwner.lifecycleScope.launch(block = block)
}
