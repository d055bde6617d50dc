/*
 * Keeps the voice dialog's three switches as booleans in one private preferences file, reopened
 * through the app context on each call; writes use apply, so they reach disk in the background.
 */
package app.voice

import android.content.Context
import core.AppContext

/** The voice dialog's switches: the coach voice, and the voice/coach states kept while all sound is muted. */
object VoiceSettings {
    private const val PREFS = "voice_settings"
    private const val KEY_FEATURE = "COACH_VOICE_ON"
    private const val KEY_MUTE = "VOICE_STATUS_BEFORE_MUTE"
    private const val KEY_COACH = "COACH_STATUS_BEFORE_MUTE"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isFeatureOn(): Boolean = prefs().getBoolean(KEY_FEATURE, true)

    fun setFeatureOn(on: Boolean) = prefs().edit().putBoolean(KEY_FEATURE, on).apply()

    fun saveMuteState(state: Boolean) = prefs().edit().putBoolean(KEY_MUTE, state).apply()

    /**
     * Reads true when saveMuteState was never called, as do the other two reads.
     */
    fun restoreMuteState(): Boolean = prefs().getBoolean(KEY_MUTE, true)

    fun saveCoachState(state: Boolean) = prefs().edit().putBoolean(KEY_COACH, state).apply()

    fun restoreCoachState(): Boolean = prefs().getBoolean(KEY_COACH, true)
}
