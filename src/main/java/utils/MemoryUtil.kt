package utils

import android.app.ActivityManager
import android.content.Context
import core.AppContext

/** Free memory of the device. */
object MemoryUtil {
    /** The memory still available to apps, in MB. */
    @JvmStatic
    fun getAvailableMemory(): Float {
        val am = AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.availMem / (1024f * 1024f)
    }
}
