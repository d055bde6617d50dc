/*
 * Puts a loaded ad view into the given layout, while every other AdCallback method goes through a
 * dynamic proxy built from ProxyHandler.create(). The view is placed only when the activity is not
 * invalid and both the view and the layout are non-null.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import callback.AdCallback
import helper.AdUtils
import java.lang.reflect.Proxy
import model.AdInfo
import tracker.AdViewTracker
import util.ProxyHandler

// Callbacks not overridden here are handled by a proxy
internal class AdCallbackWrapper(
    private val activity: Activity,
    private val layout: LinearLayout?,
) : AdCallback by Proxy.newProxyInstance(
    AdCallback::class.java.classLoader,
    arrayOf(AdCallback::class.java), ProxyHandler.create()
) as AdCallback {

    override fun onViewLoaded(context: Context, view: View?, info: AdInfo) {
        if (!AdUtils.isActivityInvalid(activity)) {
            if (view != null) {
                layout?.run {
                    visibility = View.VISIBLE
                    // Clearing first keeps exactly one ad view in the layout when ads load
                    // repeatedly.
                    removeAllViews()
                    addView(view)
                    AdViewTracker.track(view)
                }
            }
        }
    }
}
