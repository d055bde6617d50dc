package hooks

import android.app.Activity
import android.util.Log

/** Notes each screen the user opens (the last one is kept for crash reports). */
object ActivityHooks {
    @JvmStatic
    var lastScreen: String? = null
        private set

    @JvmStatic
    fun attach(activity: Activity) {
        lastScreen = activity.javaClass.simpleName
        Log.d("ActivityHooks", "open " + lastScreen)
    }
}
