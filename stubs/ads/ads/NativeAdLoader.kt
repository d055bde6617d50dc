// Stand-in for the ad library's native/banner ad loader. No ad network is linked: load() asks for
// nothing, so its request list's listener is never called.
package ads

import android.app.Activity
import adrequest.AdRequestList

class NativeAdLoader {
    private var request: AdRequestList? = null

    fun load(activity: Activity, request: AdRequestList) {
        this.request = request
    }

    fun resume() {}

    fun destroy(activity: Activity) {
        request = null
    }
}
