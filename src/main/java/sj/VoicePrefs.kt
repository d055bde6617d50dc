/*
 * Stores voice switches in the voice preference file; PlayerManager writes its enabled switch
 * there under its own key, so getBoolean with that key reads it back.
 */
package sj

import android.content.Context

/** The voice card's switches, kept in the "voice" preferences. */
object SpeechPrefs {
    private fun prefs(context: Context) = context.getSharedPreferences("voice", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }
}

/** The coach-voice player's switch. */
class PlayerManager private constructor(private val context: Context) {
    fun setEnabled(enabled: Boolean) = SpeechPrefs.putBoolean(context, KEY_ENABLED, enabled)

    companion object {
        private const val KEY_ENABLED = "player_enabled"

        // Each call makes a new manager holding the application context when there is one; every
        // instance writes to the same file.
        @JvmStatic
        fun getInstance(context: Context): PlayerManager = PlayerManager(context.applicationContext ?: context)
    }
}
