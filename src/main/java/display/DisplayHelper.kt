package display

import android.app.Activity
import android.os.Build
import android.view.WindowManager

object DisplayHelper {
    /** Lets the screen draw into a display cutout on the short edges. */
    @JvmStatic
    fun setup(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.attributes = activity.window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }
}
