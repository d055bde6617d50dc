/*
 * Packs every file under a folder into a zip, and unpacks a zip into a folder. Failures are
 * reported through onError with the exception's message instead of being thrown.
 */
package zip

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Zips a folder's files into one archive and unzips an archive into a folder (java.util.zip). */
object ZipUtils {
    @JvmStatic
    fun zip(dir: File, zipFile: File, onError: (String) -> Unit) {
        try {
            zipFile.parentFile?.mkdirs()
            // Only files become entries, each named by its path relative to dir with '/'
            // separators, so empty folders are not stored.
            ZipOutputStream(zipFile.outputStream().buffered()).use { out ->
                dir.walkTopDown().filter { it.isFile }.forEach { file ->
                    out.putNextEntry(ZipEntry(file.relativeTo(dir).invariantSeparatorsPath))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        }
    }

    @JvmStatic
    fun unzip(zipFile: File, destDir: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        try {
            val root = File(destDir).canonicalFile
            root.mkdirs()
            ZipInputStream(zipFile.inputStream().buffered()).use { input ->
                var entry = input.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name).canonicalFile
                    // An entry whose canonical path is not inside root, such as ../x or one naming
                    // root itself, stops the unzip with an error.
                    if (!target.path.startsWith(root.path + File.separator)) {
                        throw SecurityException("entry outside the folder: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { input.copyTo(it) }
                    }
                    entry = input.nextEntry
                }
            }
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
            return
        }
        // Reached only when every entry was written; on failure, files already unpacked stay in
        // place.
        onSuccess()
    }
}
