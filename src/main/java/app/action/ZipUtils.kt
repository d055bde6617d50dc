/*
 * Extracts a zip archive into a target directory on a background coroutine. Before each entry is
 * written, verifyZipPath checks its canonical path against the target directory. Every failure is
 * tracked and reported, then rethrown as UnzipException, which reaches whoever awaits the returned
 * Deferred. Success calls resource.q(), then logs and tracks the event.
 */
package app.action

import androidx.core.content.res.ActionResource
import errors.UnzipException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

fun CoroutineScope.unzip(
    sourceFile: File,
    targetDirPath: String,
    resource: ActionResource
): Deferred<Unit> = async(Dispatchers.Default + SupervisorJob()) {
    // The try also covers the early return, so nothing is tracked when resource.d() is true.
    try {
        if (resource.d()) {
            return@async
        }
        val outputDir = File(targetDirPath)
        if (!outputDir.exists()) outputDir.mkdirs()
        val bis = BufferedInputStream(FileInputStream(sourceFile))
        val zis = ZipInputStream(bis)
        var currentTotalDecompressFiles = 0L
        // use closes the ZipInputStream, and with it the buffered and file streams beneath it.
        zis.use {
            var ze: ZipEntry? = null
            val buffer = ByteArray(8192)
            // Each nextEntry call positions the stream at that entry's data, so read below returns
            // only that entry's bytes.
            while (zis.nextEntry.also { ze = it } != null) {
                val outputFile = File(targetDirPath, ze!!.name)
                // For a file entry the parent directory is created, so nested files extract even
                // when the archive has no separate directory entries.
                val dirPath = if (ze!!.isDirectory) outputFile else outputFile.parentFile
                if (!dirPath.isDirectory) {
                    if (!dirPath.mkdirs()) {
                        // This exception is caught below and wrapped in UnzipException, like every
                        // other failure.
                        throw FileNotFoundException("Failed to ensure directory: " + dirPath.absolutePath)
                    }
                }
                // Runs before any bytes are written, so an entry that resolves outside
                // targetDirPath stops the whole extraction.
                verifyZipPath(outputFile, targetDirPath)
                if (ze!!.isDirectory) continue
                val fos = FileOutputStream(outputFile)
                fos.use {
                    while (true) {
                        val read = zis.read(buffer)
                        // -1 marks the end of the current entry, not of the archive.
                        if (read == -1) {
                            break
                        } else {
                            currentTotalDecompressFiles += read
                            fos.write(buffer, 0, read)
                            fos.flush()
                        }
                    }
                }
            }
        }
        // Runs only after every entry has been written without an exception.
        resource.q()
        logInfo("${resource.h()} [${resource.l()}] unzip success")
        trackEvent("single_unzip_success", sourceFile.absolutePath)
    } catch (e: Exception) {
        // A null message is sent as the text "null".
        trackEvent("single_unzip_error", e.message.toString())
        reportException(e)
        throw UnzipException("zip error, file = $sourceFile", e)
    }
}

/**
 * Throws unless the file's canonical path equals the destination or lies under it. Canonical paths
 * resolve ".." segments, so "../ab/f" under destination /data/x/a becomes /data/x/ab/f.
 */
@Throws(Exception::class)
private fun verifyZipPath(file: File, destinationPath: String) {
    val canonicalDestinationPath = File(destinationPath).canonicalPath
    val canonicalOutputPath = file.canonicalPath
    // The entry must be the destination itself or lie inside it, not merely share its name prefix
    val destinationPrefix = if (canonicalDestinationPath.endsWith(File.separator)) {
        canonicalDestinationPath
    } else {
        canonicalDestinationPath + File.separator
    }
    // /data/x/ab/f starts with "/data/x/a" but not with "/data/x/a/", so it is rejected.
    if (canonicalOutputPath != canonicalDestinationPath &&
        !canonicalOutputPath.startsWith(destinationPrefix)
    ) {
        val errorMessage = String.format(
            "Found Zip Path Traversal Vulnerability with %s", canonicalDestinationPath
        )
        throw Exception(errorMessage)
    }
}
