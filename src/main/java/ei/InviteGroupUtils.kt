/*
 * Turns an invite group to and from JSON with Gson; reading falls back to a new default group.
 */
package ei

import com.cylalor.thirtydaylib.utils.WorkoutInviteGroup
import com.google.gson.Gson
import tl.ConfigSp

/** The chosen invite group, stored as JSON in ConfigSp. */
object InviteGroupUtils {
    @JvmStatic
    fun encode(group: WorkoutInviteGroup): String = Gson().toJson(group)

    @JvmStatic
    fun getSavedGroup(): WorkoutInviteGroup =
        try {
            // fromJson yields null for empty input, so the elvis also gives the default. Malformed
            // JSON throws and is caught below.
            Gson().fromJson(ConfigSp.instance.getInviteGroupValue(), WorkoutInviteGroup::class.java)
                ?: WorkoutInviteGroup()
        } catch (e: Exception) {
            WorkoutInviteGroup()
        }
}
