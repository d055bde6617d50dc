/*
 * Reads the archive one entry at a time and writes each entry under the canonical target
 * directory. onStart fires before any work. After that, either onError gets the first exception or
 * onSuccess fires, never both. Files written before an error stay on disk.
 */
package unzip

import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks the zip at [zipPath] into [targetDir] on the calling thread when started. */
class Unzipper(private val zipPath: String, private val targetDir: String, private val callback: UnzipCallback?) {
    fun start() {
        callback?.onStart()
        try {
            val root = File(targetDir).canonicalFile
            ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(root, entry.name).canonicalFile
                    // Canonical paths resolve any ".." in entry names. An entry that lands outside
                    // the target, or on the target itself, stops the unpack with
                    // SecurityException.
                    if (!out.path.startsWith(root.path + File.separator)) throw SecurityException("Zip entry outside target: ${entry.name}")
                    if (entry.isDirectory) out.mkdirs() else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        } catch (e: Exception) {
            callback?.onError(e)
            return
        }
        callback?.onSuccess()
    }
}
