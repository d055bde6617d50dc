/*
 * Merges daily weight records, each a JSON object with day, weight and modified time. For each day
 * the record modified later wins, and ties go to local. Each winning record that did not come from
 * local data is written through ExerciseStats.updateWeight, and the result is returned sorted by
 * day.
 */
package mergers

import android.content.Context
import app.stats.ExerciseStats
import org.json.JSONArray
import org.json.JSONObject

/** The daily weight records ([ExerciseStats]): per day, the record changed last wins. */
class WeightMerger : DataMerger {
    override fun exportData(context: Context): String {
        val records = JSONArray()
        for (record in ExerciseStats.getWeightRecords(context)) {
            records.put(JSONObject().put("day", record.time()).put("weight", record.value()).put("modified", record.modified()))
        }
        return records.toString()
    }

    override fun mergeData(context: Context, localData: String, remoteData: String): String {
        val local = byDay(JSONArray(localData))
        val merged = byDay(JSONArray(remoteData))
        for ((day, record) in local) {
            val remote = merged[day]
            if (remote == null || record.optLong("modified") >= remote.optLong("modified")) merged[day] = record
        }
        for ((day, record) in merged) {
            // This compares identity: a local winner is the very object held in local, so only
            // remote winners are written back, and a remote record that lost for its day is not.
            if (local[day] !== record) {
                ExerciseStats.updateWeight(context, day, record.getDouble("weight"), record.optLong("modified"))
            }
        }
        return JSONArray(merged.toSortedMap().values).toString()
    }

    private fun byDay(records: JSONArray): MutableMap<Long, JSONObject> {
        val map = LinkedHashMap<Long, JSONObject>()
        for (i in 0 until records.length()) {
            val record = records.getJSONObject(i)
            map[record.getLong("day")] = record
        }
        return map
    }

    override fun getDataKey(): String = "weight"
}
