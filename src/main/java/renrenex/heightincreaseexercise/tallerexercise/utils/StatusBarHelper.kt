package renrenex.heightincreaseexercise.tallerexercise.utils

import android.app.Activity
import com.zaldadex.workout.commonutils.ui.StatusBarUtils

/** Colours the status bar. */
object StatusBarHelper {
    /** [color] is a resolved colour; [lightIcons] true gives dark icons for a light bar. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, lightIcons: Boolean) {
        activity.window.statusBarColor = color
        StatusBarUtils.setLightStatusBar(activity, lightIcons)
    }
}
