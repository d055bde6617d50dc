/*
 * Opens this app's page in the system settings. It first tries an intent chosen by OS version, and
 * if starting it throws, it logs the error and retries with the fallback form. buildSettingsIntent
 * builds either an intent with an action and a package-name extra (API 26 and up, no fallback), or
 * one with an action and a package URI. Two standalone checks report whether the device maker is
 * in a fixed set and whether the OS is API 30 to 32.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.resource2.StringDecoder
import app.ui2.AsyncUtils
import java.util.Locale

object AppSettingsLauncher {

    fun openAppSettings(activity: Activity) {
        try {
            activity.startActivity(buildSettingsIntent(activity.packageName, false))
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
            // The retry is not wrapped in its own try, so a failure here propagates to the caller.
            activity.startActivity(buildSettingsIntent(activity.packageName, true))
        }
    }

    @JvmStatic
    fun isRestrictedOem(): Boolean {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the fixed
        // comparisons behave the same in every language.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return manufacturer == StringDecoder.decode("", "") ||
                manufacturer == StringDecoder.decode("", "") ||
                manufacturer == StringDecoder.decode("", "") ||
                manufacturer == StringDecoder.decode("", "")
    }

    @JvmStatic
    fun isAndroid11Or12(): Boolean {
        // The range is half-open: API 30, 31 and 32 match, and 33 does not.
        return Build.VERSION.SDK_INT in Build.VERSION_CODES.R..<Build.VERSION_CODES.TIRAMISU
    }

    private fun buildSettingsIntent(packageName: String, fallback: Boolean): Intent {
        val intent = Intent()
        // Passing fallback = true forces the URI form even on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !fallback) {
            intent.setAction(StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""), packageName)
        } else {
            intent.setAction(StringDecoder.decode("", ""))
            val uri = Uri.fromParts(StringDecoder.decode("", ""), packageName, null)
            intent.setData(uri)
        }
        return intent
    }
}
