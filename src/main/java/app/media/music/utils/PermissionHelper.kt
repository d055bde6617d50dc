/*
 * Checks and requests read access to audio, using READ_MEDIA_AUDIO from API 33 (TIRAMISU) and
 * READ_EXTERNAL_STORAGE below it. The static hasPermission serves callers that have no activity.
 * An instance must have registerLauncher called before requestPermission, and the stored callback
 * then receives the grant result.
 */
package app.media.music.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class PermissionHelper {

    companion object {

        fun hasPermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Null until registerLauncher runs; while it is null, requestPermission launches nothing and
     * the callback is never called.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var callback: PermissionCallback? = null

    interface PermissionCallback {
        fun onResult(granted: Boolean)
    }

    private fun handlePermissionResult(result: Map<String, Boolean>) {
        val permissionName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
            else Manifest.permission.READ_EXTERNAL_STORAGE
        // A permission absent from the result map counts as denied.
        val isGranted = result[permissionName] ?: false
        callback?.onResult(isGranted)
    }

    fun registerLauncher(activity: AppCompatActivity) {
        // AndroidX requires this registration before the activity reaches the started state,
        // typically in onCreate.
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            handlePermissionResult(result)
        }
    }

    fun requestPermission(callBack: PermissionCallback) {
        // Replaces any earlier callback, so only the latest caller receives the result.
        callback = callBack
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher?.launch(arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
        } else {
            launcher?.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }
}
