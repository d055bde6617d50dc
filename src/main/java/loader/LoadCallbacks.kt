package loader

import android.view.View

/** What a banner load reports. */
object LoadCallbacks {
    open class Callback {
        open fun onLoaded(view: View) {}
        open fun onFailed(message: String) {}
    }
}
