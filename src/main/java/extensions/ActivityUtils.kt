package extensions

import android.app.Activity
import com.zaldadex.workout.commonutils.ui.StatusBarUtils

/** Window set-up of the light debug screens: dark status bar icons. */
object ActivityUtils {
    @JvmStatic
    fun setupWindow(activity: Activity) = StatusBarUtils.setLightStatusBar(activity, true)
}
