// Stand-in for the Google Play in-app update check (Play Core). No Play store is linked, so the
// check finds no update and reports false.
package gpupdate

import android.app.Activity

object GpUpdateChecker {
    @JvmStatic
    fun check(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
