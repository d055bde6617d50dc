/*
 * Reads the action download manifest from the app's assets and turns it into a map keyed by action
 * id. The map is kept in ActionDownloadStore's shared cache, so later calls return the cached map
 * without reading the asset again.
 */
package app.action

import androidx.core.content.db.ActionDownload
import androidx.core.content.WorkoutResourceConfig
import com.google.android.decode.AoeUtils
import decoder.AssetDecoder
import downloads.ActionDownloadStore
import java.io.File

fun loadActionDownloads(): Map<Int, ActionDownload> {
    // An empty cache counts as not yet loaded, so an empty manifest means the asset is read again
    // on every call.
    if (ActionDownloadStore.actionDownloadCache().isNotEmpty()) {
        return ActionDownloadStore.actionDownloadCache()
    }
    
    // If assetDir is "actions", the path becomes "actions" + separator + manifest name; an empty
    // dir uses the bare manifest name.
    val assetPath = WorkoutResourceConfig.assetDir().let { dir ->
        if (dir.isNotEmpty()) {
            "$dir${File.separator}${WorkoutResourceConfig.manifestName()}"
        } else {
            WorkoutResourceConfig.manifestName()
        }
    }
    
    val actionManifest = if (WorkoutResourceConfig.assetReaderType() == 1) {
        AssetDecoder.decodeAsset(WorkoutResourceConfig.getContext().assets, assetPath)
    } else {
        AoeUtils.readAssetString(WorkoutResourceConfig.getContext().assets, assetPath)
    }
    
    // A null or empty manifest returns a new empty map and leaves the cache unchanged.
    if (actionManifest.isNullOrEmpty()) return HashMap()
    
    val actionDownloads = ActionDownloadStore.parseActionDownloads(actionManifest)
    // When two entries share an actionId, toMap keeps the later one.
    val downloadMap = actionDownloads.map { download ->
        download.actionId to download
    }.toMap()
    
    ActionDownloadStore.actionDownloadCache().clear()
    ActionDownloadStore.actionDownloadCache().putAll(downloadMap)
    return downloadMap
}
