package app.ads.keys

import android.content.Context

/**
 * The user's ad consent status as stored by the consent form: 0 = consent given (personalised ads),
 * 62 = not yet asked, anything else = refused. No consent form is linked, so nothing is stored
 * until one is: an unanswered consent reads as not asked.
 */
object AdKeyResolver {
    private const val PREFS = "ad_consent"
    private const val KEY_STATUS = "consent_status"
    const val NOT_ASKED = 62

    @JvmStatic
    fun resolve(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_STATUS, NOT_ASKED)

    @JvmStatic
    fun save(context: Context, status: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_STATUS, status).apply()
    }
}
