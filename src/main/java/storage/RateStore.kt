package storage

import android.content.Context
import model.RateConfig

/** Remembers that the user gave the app five stars, so the rate dialog need not ask again. */
object RateStore {
    private const val PREFS = "rate"
    private const val KEY_RATED = "rated"

    @JvmStatic
    fun markRated(context: Context, config: RateConfig) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_RATED, true).apply()
    }
}
