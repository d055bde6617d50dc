package app.bridaren

import app.fitness.AppHolder
import org.json.JSONObject

/**
 * The sync flags of single preference values: the time each key was last changed, kept by
 * [AppHolder] (the app's per-key change times, for sync).
 */
object SyncFlagHelper {
    /** Whether [key] holds the same value in both objects. */
    @JvmStatic
    fun isSameValue(first: JSONObject, second: JSONObject, key: String): Boolean =
        first.opt(key)?.toString() == second.opt(key)?.toString()

    /** The value of [key] in [json] is the one the app keeps from now on: it is marked changed now. */
    @JvmStatic
    fun resetFlag(json: JSONObject, key: String) {
        if (json.has(key)) AppHolder.instance.onPrefChanged(key)
    }

    /** The value of [key] has been exported: its pending change mark is cleared. */
    @JvmStatic
    fun clearFlag(json: JSONObject, key: String) {
        if (json.has(key)) AppHolder.instance.sharedPrefs.edit().remove(key).apply()
    }
}
