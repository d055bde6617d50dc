/*
 * Merges sleep records held as a JSON object that maps each date to its modify time. For each date
 * the larger time wins, and only remote dates that are new or newer are written to
 * SleepTimestampDao.
 */
package mergers

import android.content.Context
import com.cylalor.sleep.data.SleepTimestampDao
import org.json.JSONObject

/** The sleep records ([SleepTimestampDao]: date -> modify time): the union of both, newer time first. */
class SleepMerger : DataMerger {
    override fun exportData(context: Context): String {
        val json = JSONObject()
        for ((date, time) in SleepTimestampDao(context).findAll()) json.put(date.toString(), time)
        return json.toString()
    }

    override fun mergeData(context: Context, localData: String, remoteData: String): String {
        val local = JSONObject(localData)
        val merged = JSONObject(localData)
        val added = LinkedHashMap<Long, Long>()
        val keys = JSONObject(remoteData).let { remote -> remote.keys().asSequence().map { it to remote.getLong(it) }.toList() }
        for ((date, time) in keys) {
            // Local {"10": 5} with remote {"10": 7, "11": 3} writes 10→7 and 11→3. Remote {"10":
            // 5} writes nothing, because equal times keep the local value.
            if (!local.has(date) || time > local.getLong(date)) added[date.toLong()] = time
            if (time > merged.optLong(date)) merged.put(date, time)
        }
        if (added.isNotEmpty()) SleepTimestampDao(context).insertOrUpdate(added)
        return merged.toString()
    }

    override fun getDataKey(): String = "sleep"
}
