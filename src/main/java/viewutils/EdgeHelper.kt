package viewutils

import android.app.Activity
import androidx.core.view.WindowCompat

object EdgeHelper {
    /** Lets the screen draw behind the system bars; the screen pads itself by the insets. */
    @JvmStatic
    fun setup(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
