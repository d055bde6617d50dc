package androidx.core.util.action.extensions

import android.content.Context
import android.util.Log
import androidx.core.content.db.ActionDownload
import androidx.core.content.WorkoutResourceConfig
import androidx.lifecycle.data.vo.ActionListVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

fun log(message: String) {
    if (WorkoutResourceConfig.isDebug()) Log.d("ActionManager", message)
}

object AppConstants {
    /** The resource versions bundled with the app, by action id. */
    @JvmStatic fun getNativeActionMap(): Map<Int, ActionDownload?> = app.action.loadActionDownloads()
}

object AppLog {
    /** The user's own plans are keyed by their creation time. */
    @JvmStatic fun isMyPlan(workoutId: Long): Boolean = MyPlanDataHelper.getPlan(workoutId) != null
}

/** One of the user's own plans with its exercises. */
class MyPlan(val id: Long, val actions: MutableList<ActionListVo>)

object MyPlanDataHelper {
    @JvmStatic fun getPlan(workoutId: Long): MyPlan? {
        if (workoutId <= 0) return null
        val context = WorkoutResourceConfig.getContext()
        val vo = MyTrainingUtils.getTrainingVo(context, workoutId.toInt()) ?: return null
        return MyPlan(workoutId, MyTrainingUtils.getActions(context, vo.trainingActionSpFileName))
    }
}

/** A plan day's workout as the user edited it (order, counts), kept in preferences; empty when never edited. */
class EditedWorkoutPlanSp(workoutId: Long, type: Int) {
    private val prefs = WorkoutResourceConfig.getContext().getSharedPreferences("edited_workout_plan", Context.MODE_PRIVATE)
    private val key = "${workoutId}_$type"

    val actions: List<ActionListVo>
        get() {
            val array = JSONArray(prefs.getString(key, "[]"))
            return (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                ActionListVo().apply {
                    actionId = o.optInt("actionId")
                    time = o.optInt("time")
                    unit = o.optString("unit", "s")
                    rest = o.optInt("rest")
                }
            }
        }
}

/** The texts, attributes and 2D images of every action, merged into one file to load at once. */
object LocalResourceFiles {
    private fun file() = File(File(WorkoutResourceConfig.getContext().filesDir, "actions"), "merged_resources.json")

    @JvmStatic fun mergeLocalFiles(maps: MutableMap<String, Map<Int, String>>) {
        val f = file()
        if (!f.exists()) return
        val obj = JSONObject(f.readText())
        obj.keys().forEach { name ->
            val entries = obj.getJSONObject(name)
            val map = LinkedHashMap<Int, String>()
            entries.keys().forEach { id -> map[id.toInt()] = entries.getString(id) }
            maps[name] = map
        }
    }

    @JvmStatic fun saveResourceMaps(maps: Map<String, Map<Int, String>>) {
        val obj = JSONObject()
        maps.forEach { (name, map) -> obj.put(name, JSONObject(map.mapKeys { it.key.toString() })) }
        file().parentFile?.mkdirs()
        file().writeText(obj.toString())
    }
}
