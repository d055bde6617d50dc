package common

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the activity that is currently starting the app. */
object ActivityHelper {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun init(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun getActivity(): Activity? = current?.get()
}
