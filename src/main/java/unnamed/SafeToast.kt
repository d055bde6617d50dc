package unnamed

import android.widget.Toast

/** Shows a toast; a toast that can't be shown (no looper, window gone) is dropped. */
object SafeToast {
    @JvmStatic
    fun show(toast: Toast) {
        try {
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
