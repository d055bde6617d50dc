/*
 * Keeps daily settings in the preferences file "daily_sp": the card order, stored as a
 * Gson-serialized DailyCardConfig, and a weight-unlock flag that defaults to false. Readers of the
 * config handle null by falling back to a default.
 */
package com.zaldadex.daily.data

import com.zaldadex.daily.R
import com.zaldadex.daily.model.DailyCardConfig
import com.chibatching.kotpref.KotprefModel
import java.io.Serializable
import unnamed.GsonPrefDelegate
import com.google.gson.reflect.TypeToken

object DailySp : KotprefModel(), Serializable {

    private val dailyCardConfigPref =
        GsonPrefDelegate<DailyCardConfig>(
            object : TypeToken<DailyCardConfig>() {}.type, null,
            context.getString(R.string.key_daily_card_config), commitAllPropertiesByDefault, true)

    var dailyCardConfig by dailyCardConfigPref

    private val hasUnlockWeightPref =
        booleanPref(false, R.string.key_has_unlock_weight, true)

    var hasUnlockWeight by hasUnlockWeightPref

    override val kotprefName: String get() {
        return "daily_sp"
    }

}
