package androidx.core.content.db

import org.json.JSONObject

/** The resource versions of one action held on the device (bundled or downloaded), by resource key. */
class ActionDownload(val actionId: Int, val versions: MutableMap<String, Int> = HashMap()) {

    fun getVersion(resourceKey: String): Int = versions[resourceKey] ?: -1

    fun toJson(): JSONObject = JSONObject().apply {
        put("action_id", actionId)
        versions.forEach { (k, v) -> put(k, v) }
    }

    companion object {
        @JvmStatic fun fromJson(obj: JSONObject): ActionDownload {
            val versions = HashMap<String, Int>()
            obj.keys().forEach { key -> if (key != "action_id") versions[key] = obj.optInt(key, -1) }
            return ActionDownload(obj.getInt("action_id"), versions)
        }
    }
}
