// Stand-in for the ad SDK's helper: an ad view may only go into a live activity.
package helper

import android.app.Activity

object AdUtils {
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
