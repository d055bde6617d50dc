package unnamed

import android.widget.Toast

/** Shows a toast the safe way (SafeToast). */
object ToastUtils {
    @JvmStatic
    fun show(toast: Toast) = SafeToast.show(toast)
}
