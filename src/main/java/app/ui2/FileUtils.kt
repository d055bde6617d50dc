package app.ui2

import android.util.Log
import app.resource2.StringDecoder
import java.io.File

object FileUtils {
    @JvmStatic
    fun deleteQuietly(file: File?) {
        try {
            file?.let { f ->
                if (f.exists()) {
                    f.delete()
                }
            }
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
        }

    }

    /** Makes the directory (and its parents) if it is not there yet. */
    @JvmStatic
    fun checkDirectory(dir: File?) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs()
        }
    }

    /** Makes the file's directory if it is not there yet, so the file can be written. */
    @JvmStatic
    fun checkFile(file: File?) {
        checkDirectory(file?.parentFile)
    }
}
