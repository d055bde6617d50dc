package com.zaldadex.daily.data

import com.zaldadex.daily.R
import com.zaldadex.daily.model.DailyCardConfig
import com.cylalor.kotpref.KotprefModel
import java.io.Serializable
import unnamed.GsonPrefDelegate
import unnamed.TypeToken

object DailySp : KotprefModel(), Serializable {

    /**
     * The config is stored as JSON under the key_daily_card_config string, and the TypeToken
     * supplies the type to read it back as. Readers handle a null result by falling back to
     * DailyCardConfig.getDefault().
     */
    private val dailyCardConfigPref =
        GsonPrefDelegate<DailyCardConfig>(
            object : TypeToken<DailyCardConfig>() {}.type, null,
            l().getString(R.string.key_daily_card_config), k(), true)

    var dailyCardConfig by dailyCardConfigPref

    private val hasUnlockWeightPref =
        KotprefModel.d(this, false, R.string.key_has_unlock_weight, true, true, 1, null)

    var hasUnlockWeight by hasUnlockWeightPref

    override fun q(): String {
        return "daily_sp"
    }

}
