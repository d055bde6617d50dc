package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether this is a debuggable build. */
object DebugUtils {
    @JvmStatic
    fun isDebugMode(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
