/*
 * Syncs one preferences file as JSON. exportData pairs each stored value with the change time that
 * AppHolder's preferences hold for its key. mergeData takes each remote entry whose time is later
 * than the local one, and writes it both into the returned JSON and into the device preferences
 * along with its time.
 */
package mergers

import android.content.Context
import android.content.SharedPreferences
import app.fitness.AppHolder
import org.json.JSONObject

/**
 * The app's common settings (the preferences of app.fitness.PrefUtil), each value with the time
 * [AppHolder] keeps for its key: per key, the value changed last wins.
 */
class CommonMerger : DataMerger {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun exportData(context: Context): String {
        val times = AppHolder.instance.sharedPrefs
        val json = JSONObject()
        for ((key, value) in prefs(context).all) {
            // A key with no recorded time gets 0, so any remote entry with a positive time
            // replaces it.
            json.put(key, JSONObject().put("value", value).put("time", times.getLong(key, 0)))
        }
        return json.toString()
    }

    override fun mergeData(context: Context, localData: String, remoteData: String): String {
        val merged = JSONObject(localData)
        val remote = JSONObject(remoteData)
        val current = prefs(context).all
        val editor = prefs(context).edit()
        val times = AppHolder.instance.sharedPrefs.edit()
        for (key in remote.keys()) {
            val entry = remote.getJSONObject(key)
            val time = entry.optLong("time")
            // Ties keep the local entry: with a local time of 5, a remote time of 5 skips the key
            // and a remote time of 6 replaces it.
            if (merged.has(key) && merged.getJSONObject(key).optLong("time") >= time) continue
            merged.put(key, entry)
            val value = entry.opt("value")
            // The type already stored under the key decides which put is used. A key that is new
            // falls back to the remote value's own JSON type, so a key held as Long stays Long
            // even when the JSON number arrived as an Integer.
            when (current[key] ?: value) {
                is Boolean -> editor.putBoolean(key, entry.optBoolean("value"))
                is Int -> editor.putInt(key, entry.optInt("value"))
                is Long -> editor.putLong(key, entry.optLong("value"))
                is Float, is Double -> editor.putFloat(key, entry.optDouble("value").toFloat())
                else -> editor.putString(key, value?.toString())
            }
            times.putLong(key, time)
        }
        editor.commit()
        times.commit()
        return merged.toString()
    }

    override fun getDataKey(): String = "common"

    private companion object {
        /** PrefUtil's preferences file. */
        const val PREFS_NAME = "thirtyDayFit"
    }
}
