/*
 * Base helper that ties a view to a lifecycle owner. It observes the owner and resolves the host
 * fragment or activity. Once the view's queue runs, it binds the view and listens for window focus
 * changes, which it forwards to onFocusChanged. When the owner is destroyed, it removes itself and
 * the focus listener. Coroutines started through launchScoped run in the owner's lifecycleScope
 * and are cancelled with it.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.resource2.StringDecoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleViewHelper(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val view: View
) : DefaultLifecycleObserver {

    protected lateinit var fragment: Fragment
    protected lateinit var activity: Activity

    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        dispatchFocusChange(this@LifecycleViewHelper, hasFocus)
    }
    private var focusObserver: ViewTreeObserver? = null

    /**
     * A fragment owner must already be attached, since requireActivity throws otherwise; an owner
     * that is neither a fragment nor an activity is only logged, which leaves both fields unset.
     */
    init {
        owner.lifecycle.addObserver(this)
        if (owner is Fragment) {
            fragment = owner
            activity = fragment.requireActivity()
        } else if (owner is Activity) {
            activity = owner
        } else {
            Log.e(StringDecoder.a("", ""), StringDecoder.a("", ""))
        }
        // Posting defers bindView and the focus registration until the view's message queue runs,
        // after construction has finished.
        view.post {
            attachWhenReady(this)
        }
    }

    abstract fun bindView(view: View)

    fun getAppContext(): Context = context.applicationContext

    fun getContext(): Context = context

    fun getStringRes(@StringRes id: Int): String = context.getString(id)

    fun launchScoped(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = owner.lifecycleScope.launch(context, start, block)

    open fun onFocusChanged(hasFocus: Boolean) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.owner.lifecycle.removeObserver(this)
        // The stored observer may no longer be alive; the listener is removed only from a live
        // one.
        focusObserver?.takeIf { it.isAlive }?.removeOnWindowFocusChangeListener(focusListener)
    }

    private fun attachWhenReady(helper: LifecycleViewHelper) {
        helper.attachFocusListener(helper.view)
    }

    private fun attachFocusListener(view: View) {
        bindView(view)
        focusObserver = view.viewTreeObserver
        focusObserver?.addOnWindowFocusChangeListener(focusListener)
    }

    private fun dispatchFocusChange(helper: LifecycleViewHelper, hasFocus: Boolean) {
        helper.onFocusChanged(hasFocus)
    }

    /**
     * Prefers the stored activity, falls back to the fragment's activity, and throws
     * IllegalStateException when neither was set.
     */
    fun getHostActivity(): Activity {
        if (::activity.isInitialized.not()) {
            if (::fragment.isInitialized.not()) {
                throw IllegalStateException(StringDecoder.a("", ""))
            }
            return fragment.requireActivity()
        }
        return activity
    }
}
