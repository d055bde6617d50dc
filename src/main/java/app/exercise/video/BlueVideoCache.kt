/*
 * Maps a key and the isMan flag to an mp4 path under the app's private files directory, creating
 * folders along the way. getVideoFile builds on getCacheDir, which builds on getCacheRoot and
 * buildCachePath.
 */
package app.exercise.video

import android.content.Context
import storage.FileUtils
import java.io.File

class BlueVideoCache {
    companion object {
        fun buildCachePath(context: Context, isMan: Boolean): String {
            val dirName = if (isMan) "exercise_video_blue_cache_man" else "exercise_video_blue_cache_woman"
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
         * Key "squat" with isMan true gives
         * <filesDir>/exercise_video_blue_cache_man/squat_video.mp4.
         */
        fun getVideoFile(context: Context, key: String, isMan: Boolean): File {
            val file = File(getCacheDir(context, isMan).toString() + "/" + key + "_video.mp4")
            FileUtils.checkFile(file)
            return file
        }

        /**
         * Returns the absolute path whether or not mkdirs succeeded.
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
