package app.io

import java.io.File

object FileUtils {
    @JvmStatic fun ensureParentDir(file: File) {
        file.parentFile?.mkdirs()
    }

    @JvmStatic fun ensureDirectory(dir: File) {
        if (!dir.isDirectory) dir.mkdirs()
    }
}
