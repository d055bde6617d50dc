/*
 * Copies a clip into the shared play cache, streaming it through CountingInputStream and buffered
 * streams, and hands back the target file.
 */
package app.archive

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileCopier {

    /**
     * 将文件复制到缓存目录
     */
    fun copyIntoPlayCache(context: Context, file: File): File {
        // The source's full name, extension included, gets .mp3 appended, so a.mp3 becomes
        // a.mp3.mp3 in the cache.
        return copyFile(file, AudioPaths.paths.getPlayCacheFile(context, file.name))
    }

    /**
     * 复制文件，出错时只打印异常，始终返回目标文件
     */
    private fun copyFile(oldFile: File, newFile: File): File {
        var fis: FileInputStream? = null
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null

        try {
            fis = FileInputStream(oldFile)
            val countingStream = CountingInputStream(fis)
            bis = BufferedInputStream(countingStream)

            fos = FileOutputStream(newFile)
            bos = BufferedOutputStream(fos)

            // 5 KB chunks; only len bytes are written per read, so a short final read adds nothing
            // extra.
            val buffer = ByteArray(1024 * 5)
            var len = bis.read(buffer)
            while (len != -1) {
                bos.write(buffer, 0, len)
                len = bis.read(buffer)
            }
            // If any step throws, the target may hold only the bytes written so far, and it is
            // still returned.
            bos.flush()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // The buffered wrappers are closed before the raw streams they wrap.
                bis?.close()
                bos?.close()
                fos?.close()
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newFile
    }

}
