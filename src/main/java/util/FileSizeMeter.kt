package util

import android.os.StatFs

/** Free space on the volume that holds a path, in MB. */
class FileSizeMeter private constructor() {
    fun getAvailableSize(path: String): Long = StatFs(path).availableBytes / (1024 * 1024)

    companion object {
        private val instance = FileSizeMeter()

        @JvmStatic
        fun getInstance(): FileSizeMeter = instance
    }
}
