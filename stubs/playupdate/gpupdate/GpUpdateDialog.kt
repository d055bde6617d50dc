// Stand-in for the Google Play in-app update dialog (Play Core). No Play store is linked, so there
// is never an update to offer: display() shows nothing and reports "dismissed" at once.
package gpupdate

import android.app.Activity

class GpUpdateDialog(
    private val activity: Activity,
    private val onUpdate: (Boolean) -> Unit,
    private val onDismiss: () -> Unit
) {
    fun display() {
        onDismiss()
    }

    companion object {
        @JvmStatic
        var shown = false
            private set

        @JvmStatic
        fun setShown(value: Boolean) {
            shown = value
        }
    }
}
