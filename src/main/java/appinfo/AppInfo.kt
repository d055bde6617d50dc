package appinfo

import android.content.Context

object AppInfo {
    /** The installed version's name, or "" if the package manager does not know it. */
    @JvmStatic
    fun versionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
