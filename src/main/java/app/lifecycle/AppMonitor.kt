package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Follows the app's activities: how many are started, and the one in front. */
object AppMonitor : Application.ActivityLifecycleCallbacks {
    private var registered = false
    private var started = 0
    private var current: Activity? = null

    @JvmStatic
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun isForeground(): Boolean = started > 0

    @JvmStatic
    fun getCurrentActivity(): Activity? = current

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { started++ }
    override fun onActivityResumed(activity: Activity) { current = activity }
    override fun onActivityPaused(activity: Activity) { if (current === activity) current = null }
    override fun onActivityStopped(activity: Activity) { if (started > 0) started-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
