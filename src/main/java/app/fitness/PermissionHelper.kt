package app.fitness

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.ContextCompat

/** What the app may do on this device right now (network use for updates). */
object PermissionHelper {

    private fun context(): Context = common.AppContext.getContext()

    /** The app may use the network. */
    @JvmStatic
    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(context(), Manifest.permission.INTERNET) ==
            PackageManager.PERMISSION_GRANTED

    /** The app holds this permission (asked of the given context). */
    @JvmStatic
    fun hasPermission(context: Context, permission: String, fallback: Boolean): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The remote switch for the update prompt: on unless the config turns it off (no remote config here). */
    @JvmStatic
    fun isPromptEnabled(): Boolean = true

    /** The remote switch that makes the update prompt non-cancelable: off unless the config turns it on. */
    @JvmStatic
    fun isCancelDisabled(): Boolean = false

    /** The user restricts this app's background data, so downloads should not run in the background. */
    @JvmStatic
    fun isRestricted(): Boolean {
        if (Build.VERSION.SDK_INT < 24) return false
        val manager = context().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }
}
