/*
 * Most members pass their arguments unchanged to the top-level function of the same name and
 * return its result, so what these objects do is what those functions do. Two members differ:
 * logVerbose writes to the log itself, and unzipAsync calls the CoroutineScope extension unzip on
 * the scope it is given.
 */
package app.action

import android.content.Context
import android.util.Log
import androidx.core.content.db.ActionDownload
import androidx.core.content.db.ActionJson
import androidx.core.content.WorkoutResourceConfig
import androidx.core.content.res.ActionResource
import androidx.core.content.res.ActionResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.io.File

// The forms in which download/action/ActionDownloader.kt calls the top-level functions of this
// package: as members of objects named after their files.

object ActionLogger {
    fun logDebug(message: String) = app.action.logDebug(message)
    fun logInfo(message: String) = app.action.logInfo(message)
    fun logWarning(message: String) = app.action.logWarning(message)
    fun logError(message: String, throwable: Throwable? = null) = app.action.logError(message, throwable)
    fun logVerbose(message: String) {
        // Verbose lines go straight to Log.v under the tag ActionDownloader, and only while
        // WorkoutResourceConfig.isDebug() returns true; otherwise nothing is written.
        if (WorkoutResourceConfig.isDebug()) Log.v("ActionDownloader", message)
    }
}

object NetworkUtils {
    /**
     * JvmStatic lets Java callers write NetworkUtils.isNetworkAvailable(context) without going
     * through INSTANCE.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = app.action.isNetworkAvailable(context)
    fun trackEvent(eventName: String, params: String?) = app.action.trackEvent(eventName, params)
    fun reportException(e: Throwable?) = app.action.reportException(e)
}

object ZipUtils {
    /**
     * Returns the Deferred from the scope's unzip extension as is, so the work runs in the
     * caller's scope.
     */
    fun unzipAsync(scope: CoroutineScope, sourceFile: File, targetDirPath: String, resource: ActionResource): Deferred<Unit> =
        scope.unzip(sourceFile, targetDirPath, resource)
}

object ActionJsonParser {
    fun parseMappingJson(mappingJson: String): List<ActionJson> = app.action.parseMappingJson(mappingJson)
}

object ActionDownloadLoader {
    fun loadActionDownloads(): Map<Int, ActionDownload> = app.action.loadActionDownloads()
}

object ActionResourceFactory {
    fun buildActionResources(
        actionId: Int,
        map: Map<Int, ActionJson>? = null,
        resourceIds: List<Int>,
        defaultOnly: Boolean,
        isPreview: Boolean,
        isRelease: Boolean = false
    ): ActionResources = app.action.buildActionResources(actionId, map, resourceIds, defaultOnly, isPreview)
}
