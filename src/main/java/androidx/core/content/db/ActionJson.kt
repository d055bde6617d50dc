package androidx.core.content.db

import org.json.JSONObject

/**
 * One action's entry of the action mapping: its JSON text, holding the newest version of each of
 * its resources under the resource's key ("attr", "text", "model_<type>").
 */
class ActionJson(val actionId: Int, val json: String) {
    private val obj: JSONObject by lazy { runCatching { JSONObject(json) }.getOrDefault(JSONObject()) }

    val attrsVersion: Int get() = obj.optInt(ATTR, -1)

    val textVersion: Int get() = obj.optInt(TEXT, -1)

    /** The version of one resource, or null when the mapping has none; the VIP entry when asked and present. */
    fun getVersion(resourceKey: String, isRelease: Boolean, isVip: Boolean): Int? {
        if (isVip && obj.has("${resourceKey}_vip")) return obj.optInt("${resourceKey}_vip")
        return if (obj.has(resourceKey)) obj.optInt(resourceKey) else null
    }

    companion object {
        const val ATTR = "attr"
        const val TEXT = "text"

        @JvmStatic fun modelKey(type: Int): String = "model_$type"

        @JvmStatic fun a(type: Int): String = modelKey(type)
    }
}
