/*
 * Locates live action videos under the app's files directory and decides whether a clip is ready
 * to play. Path lookups chain from buildCachePath up to getVideoFile and create folders on the
 * way. isVideoReady does not use these folders; it checks the path stored in the frames object.
 */
package app.exercise.video

import android.content.Context
import androidx.lifecycle.data.vo.ActionFrames
import storage.FileUtils
import java.io.File

class LiveActionCache {
    companion object {
        fun buildCachePath(context: Context, isMan: Boolean): String {
            val dirName = if (isMan) "exercise_liveaction_cache_man" else "exercise_liveaction_cache_woman"
            val root = context.filesDir.toString() + File.separator + dirName
            return ensureDirectory(root)
        }

        fun getCacheRoot(context: Context, isMan: Boolean): String {
            val path = buildCachePath(context, isMan)
            return ensureDirectory(path)
        }

        fun getCacheDir(context: Context, isMan: Boolean): File {
            val file = File(getCacheRoot(context, isMan))
            FileUtils.checkDirectory(file)
            return file
        }

        /**
         * Key "lunge" with isMan true gives
         * <filesDir>/exercise_liveaction_cache_man/lunge_video.mp4.
         */
        fun getVideoFile(context: Context, key: String, isMan: Boolean): File {
            val file = File(getCacheDir(context, isMan).toString() + "/" + key + "_video.mp4")
            FileUtils.checkFile(file)
            return file
        }

        fun isVideoReady(context: Context, actionFrames: ActionFrames, isMan: Boolean): Boolean {
            // Frames not marked as downloaded count as ready without any disk check.
            if (!actionFrames.isFromDownload) {
                return true
            }
            // The flag picks manPath or womanPath. A missing file or a zero-length file both mean
            // not ready.
            val path = if (isMan) actionFrames.manPath else actionFrames.womanPath
            val file = File(path)
            return file.exists() && file.length() != 0L
        }

        /**
         * The absolute path is returned whatever mkdirs reports.
         */
        private fun ensureDirectory(path: String): String {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath
        }
    }
}
