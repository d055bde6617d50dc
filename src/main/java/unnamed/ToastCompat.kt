package unnamed

import android.widget.Toast

object ToastCompat {
    /** Shows [toast], ignoring a window that is already gone. */
    @JvmStatic
    fun show(toast: Toast) {
        try {
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
