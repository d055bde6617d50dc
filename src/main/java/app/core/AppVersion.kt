package app.core

import android.content.Context

/** The installed version's code, or 0 if the package manager does not know it. */
fun Context.appVersionCode(): Int = try {
    @Suppress("DEPRECATION")
    packageManager.getPackageInfo(packageName, 0).versionCode
} catch (e: Exception) {
    0
}
