package tl

import android.content.Context
import android.content.SharedPreferences
import unnamed.AppContext

/** Config values kept in the app's preferences: the invite-group switch and the chosen group. */
class ConfigSp private constructor() {
    private fun prefs(): SharedPreferences =
        AppContext.getContext().getSharedPreferences("config_sp", Context.MODE_PRIVATE)

    fun isInviteGroupEnabled(): Boolean = prefs().getBoolean("invite_group_enabled", true)

    fun getInviteGroupValue(): String = prefs().getString("invite_group", "").orEmpty()

    fun setInviteGroupValue(value: String) {
        prefs().edit().putString("invite_group", value).apply()
    }

    companion object {
        @JvmStatic
        val instance = ConfigSp()
    }
}
