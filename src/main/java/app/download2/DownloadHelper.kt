package app.download2

import java.io.File
import java.net.URL

/** Plain blocking download of one URL into a file (the caller is off the main thread). */
object DownloadHelper {
    /** True when the whole body was written to [file]; a failed download leaves no file. */
    @JvmStatic
    fun downloadFile(url: String, file: File): Boolean {
        val part = File(file.path + ".part")
        return try {
            file.parentFile?.mkdirs()
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            part.renameTo(file)
        } catch (e: Exception) {
            part.delete()
            false
        }
    }
}
