// Stand-in for the ad mediation SDK's native-network list builder (adds that network's native entry): no ad network is linked, so nothing is
// added to a placement's list.
package app.filter

import adcore.AdItem
import adrequest.AdRequestOptions
import android.content.Context
import java.util.ArrayList

object AdNativeLoader {
    @JvmStatic
    fun addNativeBanner(list: ArrayList<AdItem>, options: AdRequestOptions) {}

    @JvmStatic
    fun addNative(list: ArrayList<AdItem>, options: AdRequestOptions) {}
}
