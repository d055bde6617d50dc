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
}
