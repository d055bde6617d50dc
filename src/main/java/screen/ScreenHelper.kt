package screen

import android.app.Activity
import android.content.pm.ActivityInfo

/** Full-page screens are shown in portrait. */
object ScreenHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
