/*
 * Decides whether voice clips are on disk by resolving each name through AudioPaths and treating a
 * missing or zero-length file as absent; the batch check also requires the base-zip flag for the
 * current version and gender.
 */
package app.archive

import android.content.Context
import java.io.File

object AudioCacheChecker {

    /**
     * 判断 单个文件是否存在
     */
    fun isCached(context: Context, name: String, isMan: Boolean): Boolean {
        val file: File = AudioPaths.paths.getCachedFile(context, name, isMan)
        return file.exists() && file.length() != 0L
    }

    /**
     * 批量判断是否全部下载
     */
    fun areAllCached(context: Context, names: List<String>, isMan: Boolean): Boolean {
        // Checked first so an unfinished base archive fails without touching files; with the flag
        // set, an empty names list returns true.
        if (!AudioPrefs.isBaseZipOk(context, isMan))
            return false

        for (name in names) {
            val file: File = AudioPaths.paths.getCachedFile(context, name, isMan)
            if (!file.exists() || file.length() == 0L) {
                return false
            }
        }
        return true
    }
}
