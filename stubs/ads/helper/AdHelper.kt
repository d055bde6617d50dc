// Stand-in for the ad library's configuration helper. No ad network is linked: the quit ad is
// off, and the configs are the request lists as given.
package helper

import android.content.Context
import adrequest.AdRequestList

object AdHelper {
    @JvmStatic
    var debugMode = false

    @JvmStatic
    fun isQuitAdEnabled(context: Context): Boolean = false

    @JvmStatic
    fun quitAdConfig(context: Context, request: AdRequestList): AdRequestList = request

    @JvmStatic
    fun bannerConfig(context: Context, request: AdRequestList): AdRequestList = request
}
