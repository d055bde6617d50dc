// Stand-in for the Play in-app update flow's result handler (Play Core). No Play store is linked,
// so no update flow is ever started and there is no result to handle.
package review

import android.app.Activity

object InAppUpdate {
    @JvmStatic
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {}
}
