/*
 * Success, warning and plain messages all go through one private helper, which shows them as the
 * same short toast and does nothing once the screen is gone or closing.
 */
package dialog

import android.app.Activity
import android.view.ViewGroup
import android.widget.Toast

/** Short messages over a screen: success (with an icon), warning, plain message. */
object DialogHelper {

    @JvmStatic
    fun showSuccess(activity: Activity?, root: ViewGroup, message: String, iconRes: Int) {
        show(activity, message)
    }

    @JvmStatic
    fun showWarning(activity: Activity?, root: ViewGroup, message: String) {
        show(activity, message)
    }

    @JvmStatic
    fun showDialogMessage(activity: Activity?, root: ViewGroup, message: String) {
        show(activity, message)
    }

    private fun show(activity: Activity?, message: String) {
        // A null or finishing activity gets no toast, so callers may pass a screen that has
        // already begun to close.
        if (activity == null || activity.isFinishing) return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
