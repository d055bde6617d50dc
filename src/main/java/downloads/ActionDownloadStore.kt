package downloads

import androidx.core.content.db.ActionDownload
import org.json.JSONArray

/** The bundled action manifest: the resource versions that ship with the app. */
object ActionDownloadStore {
    private val cache = HashMap<Int, ActionDownload>()

    @JvmStatic fun actionDownloadCache(): MutableMap<Int, ActionDownload> = cache

    /** The manifest is a JSON array of objects with `action_id` and one version per resource key. */
    @JvmStatic fun parseActionDownloads(json: String): List<ActionDownload> {
        val array = JSONArray(json)
        return (0 until array.length()).map { ActionDownload.fromJson(array.getJSONObject(it)) }
    }
}
