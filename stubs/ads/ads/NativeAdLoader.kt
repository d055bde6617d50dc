// Stand-in for the ad library's native/banner ad loader. No ad network is linked: load() hands the
// request list's listener a plain grey placeholder view as the loaded ad.
package ads

import android.app.Activity
import android.graphics.Color
import android.view.View
import adrequest.AdRequestList

class NativeAdLoader {
    private var request: AdRequestList? = null

    fun load(activity: Activity, request: AdRequestList) {
        this.request = request
        request.listener?.onAdLoaded(View(activity).apply { setBackgroundColor(Color.GRAY) })
    }

    fun resume() {}

    fun destroy(activity: Activity) {
        request = null
    }
}
