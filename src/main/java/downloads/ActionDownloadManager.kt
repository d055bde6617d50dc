/*
 * Keeps a map from action id to ActionDownload. The map is read once from a JSON array in the
 * action_downloads preferences and written back whole on each record, and an optional listener is
 * told after each write.
 */
package downloads

import android.content.Context
import androidx.core.content.db.ActionDownload
import androidx.core.content.WorkoutResourceConfig
import org.json.JSONArray

/** The resource versions downloaded and unpacked on the device, kept in preferences. */
object ActionDownloadManager {
    /**
     * Called with the action id and the frames flag after each record.
     */
    private var listener: ((Int, Boolean) -> Unit)? = null
    /**
     * Null until the first read; after that, this map stands in for the preferences.
     */
    private var downloads: MutableMap<Int, ActionDownload>? = null

    private fun prefs() = WorkoutResourceConfig.getContext().getSharedPreferences("action_downloads", Context.MODE_PRIVATE)

    /**
     * Synchronized so two first calls do not both parse the stored array. A missing entry parses
     * as an empty array.
     */
    @Synchronized
    private fun all(): MutableMap<Int, ActionDownload> = downloads ?: HashMap<Int, ActionDownload>().also { map ->
        val array = JSONArray(prefs().getString("downloads", "[]"))
        for (i in 0 until array.length()) {
            val d = ActionDownload.fromJson(array.getJSONObject(i))
            map[d.actionId] = d
        }
        downloads = map
    }

    @JvmStatic fun getDownload(actionId: Int): ActionDownload? = all()[actionId]

    @JvmStatic fun getDownloadList(): List<ActionDownload> = all().values.toList()

    @JvmStatic fun setListener(listener: (Int, Boolean) -> Unit) { this.listener = listener }

    @JvmStatic @Synchronized
    fun record(actionId: Int, resourceKey: String, version: Int, isFrames: Boolean) {
        val map = all()
        // Creates the action's entry when it is absent, then sets or replaces the version under
        // resourceKey.
        map.getOrPut(actionId) { ActionDownload(actionId) }.versions[resourceKey] = version
        val array = JSONArray()
        map.values.forEach { array.put(it.toJson()) }
        // apply writes in the background, but the in-memory map already holds the new version, so
        // reads right after this see it.
        prefs().edit().putString("downloads", array.toString()).apply()
        listener?.invoke(actionId, isFrames)
    }
}
