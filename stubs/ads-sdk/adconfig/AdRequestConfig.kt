// Stand-in for the ad SDK's ad request configuration (no ad SDK is linked): the ad unit it asks for
// and the listeners told about the request (none is ever told: nothing loads).
package adconfig

import app.rate.listener.RateCallback

class AdRequestConfig(val adUnitId: String = "") {
    private val listeners = ArrayList<RateCallback>()

    fun addListener(listener: RateCallback) {
        listeners.add(listener)
    }
}
