// Stand-in for the remote-config A/B test groups (Firebase Remote Config). No remote config is
// linked, so every test answers its default group, "".
package ei

import android.content.Context

object AbTestUtils {
    @JvmStatic
    fun getFirstWorkoutDialogGroup(context: Context): String = ""

    @JvmStatic
    fun getOpenStreakGroup(context: Context): String = ""

    @JvmStatic
    fun getOpenFirstExcitationGroup(context: Context): String = ""
}
