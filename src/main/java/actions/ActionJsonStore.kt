package actions

import android.content.Context
import androidx.core.content.db.ActionJson
import androidx.core.content.WorkoutResourceConfig
import org.json.JSONArray
import org.json.JSONObject

/** The action mapping (newest resource versions per action), kept in preferences. */
object ActionJsonStore {
    private fun prefs() = WorkoutResourceConfig.getContext().getSharedPreferences("action_json", Context.MODE_PRIVATE)

    @JvmStatic fun clear() { prefs().edit().clear().apply() }

    @JvmStatic fun save(actions: List<ActionJson>) {
        val array = JSONArray()
        actions.forEach { array.put(JSONObject(it.json)) }
        prefs().edit().putString("mapping", array.toString()).apply()
    }

    @JvmStatic fun getAll(): List<ActionJson> {
        val array = JSONArray(prefs().getString("mapping", "[]"))
        return (0 until array.length()).map { array.getJSONObject(it).let { o -> ActionJson(o.getInt("action_id"), o.toString()) } }
    }

    @JvmStatic fun getActionJson(actionId: Int): ActionJson? = getAll().firstOrNull { it.actionId == actionId }
}
