/*
 * Turns the stored JSON array into ReminderData values and back, one object per reminder; getAll
 * and load run the same parse.
 */
package reminderdata

import org.json.JSONArray

/** Reads and writes the stored reminder list (a JSON array). */
object ReminderRepository {
    fun parseList(json: String?): List<ReminderData> {
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            val arr = JSONArray(json)
            (0 until arr.length()).map { ReminderData.fromObject(arr.getJSONObject(it)) }
        } catch (e: Exception) {
            // One malformed entry drops the whole list, not just that entry.
            emptyList()
        }
    }

    fun getAll(json: String?): List<ReminderData> = parseList(json)

    fun load(json: String?): List<ReminderData> = parseList(json)

    fun toJson(list: List<ReminderData>): String {
        val arr = JSONArray()
        // Each reminder is serialized and parsed again so that the array holds objects, not quoted
        // strings.
        list.forEach { arr.put(org.json.JSONObject(it.toJson())) }
        return arr.toString()
    }
}
