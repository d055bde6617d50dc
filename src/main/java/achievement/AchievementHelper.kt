package achievement

import android.content.Context
import android.content.Intent
import utils.AchievementNavigator

/**
 * Whether the achievements (trophy) entry is offered: only when some screen of the app answers the
 * achievements action that AchievementNavigator opens.
 */
object AchievementHelper {
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val intent = Intent(AchievementNavigator.ACTION_ACHIEVEMENTS).setPackage(context.packageName)
        return intent.resolveActivity(context.packageManager) != null
    }
}
