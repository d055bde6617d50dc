package core

import android.content.Context

object AppPrefs {
    /** The installed version's code, or 0 if the package manager does not know it. */
    @JvmStatic
    fun versionCode(context: Context): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }
}
