package unnamed

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime-permission checks and requests of one activity. */
class PermissionHelper private constructor(private val activity: AppCompatActivity) {

    /** Runs when a request is granted or denied. */
    fun interface Listener {
        fun onResult()
    }

    fun request(vararg permissions: String): PermissionCallback = PermissionCallback(activity, arrayOf(*permissions))

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** One request: started with a code, its result handed back through [handleResult]. */
    class PermissionCallback(private val activity: AppCompatActivity, private val permissions: Array<String>) {
        private var granted: Listener? = null
        private var denied: Listener? = null
        private var requestCode = 0

        fun onGranted(listener: Listener) = apply { granted = listener }

        fun onDenied(listener: Listener) = apply { denied = listener }

        /** Asks for the permissions not yet held; when all are held, the granted listener runs at once. */
        fun start(requestCode: Int) = apply {
            this.requestCode = requestCode
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) granted?.onResult()
            else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }

        fun handleResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode != this.requestCode || grantResults.isEmpty()) return
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) granted?.onResult() else denied?.onResult()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: AppCompatActivity) = PermissionHelper(activity)
    }
}
