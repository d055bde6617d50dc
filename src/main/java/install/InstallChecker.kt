/*
 * Compares the package that installed the app with one fixed installer name. It reads that name
 * through the install-source API on newer releases and through the deprecated call before them. A
 * failed lookup counts as not installed from the store, so the dialog appears.
 */
package install

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The install check: the app runs only when the store installed it. Otherwise it shows a dialog
 * that sends the user to the store page and closes the screen, and [check] returns false.
 */
object InstallChecker {
    private const val STORE_INSTALLER = "com.android.vending"

    @JvmStatic
    fun check(activity: Activity, storeUrl: String): Boolean {
        if (isInstalledFromStore(activity)) return true
        // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. Only the
        // two buttons leave it, and both finish the activity.
        AlertDialog.Builder(activity)
            .setTitle(R.string.install_from_store_title)
            .setMessage(R.string.install_from_store_message)
            .setCancelable(false)
            .setPositiveButton(R.string.install_from_store_open) { _, _ ->
                openStore(activity, storeUrl)
                activity.finish()
            }
            .setNegativeButton(R.string.install_from_store_close) { _, _ -> activity.finish() }
            .show()
        // This returns before the user answers, because show does not block. Callers should stop
        // setting up the screen on false.
        return false
    }

    @JvmStatic
    fun isInstalledFromStore(context: Context): Boolean {
        val installer = try {
            val pm = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        // The constant comes first, so a null installer from a failed lookup gives false instead
        // of throwing.
        return STORE_INSTALLER == installer
    }

    private fun openStore(activity: Activity, storeUrl: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
