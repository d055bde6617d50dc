/*
 * Splits a JSON array into one ActionJson per element, each holding its integer action_id and the
 * element's full JSON text.
 */
package app.action

import androidx.core.content.db.ActionJson
import org.json.JSONArray
import org.json.JSONException

fun parseMappingJson(mappingJson: String): List<ActionJson> {
    return try {
        val actionJsonList = mutableListOf<ActionJson>()
        val jsonArray = JSONArray(mappingJson)
        
        for (index in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(index)
            val actionJson = jsonObject.toString()
            // Every element must be an object with an integer action_id. Any JSONException,
            // including one caused by a single bad element, is logged and makes the whole result
            // empty.
            val actionId = jsonObject.getInt("action_id")
            actionJsonList.add(ActionJson(actionId, actionJson))
        }
        
        actionJsonList
    } catch (e: JSONException) {
        logError("convertMappingToActionJsonList error", e)
        emptyList()
    }
}
