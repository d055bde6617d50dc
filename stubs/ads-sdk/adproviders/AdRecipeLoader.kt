// Stand-in for the ad mediation SDK's placement-network list builder (adds that network's placement): no ad network is linked, so nothing is
// added to a placement's list.
package adproviders

import adcore.AdItem
import adrequest.AdRequestOptions
import adunits.NativeAdUnit
import adunits.RestTestAdUnit
import adunits.SplashAdUnit
import android.content.Context
import java.util.ArrayList

object AdRecipeLoader {
    @JvmStatic
    fun addBanner(list: ArrayList<AdItem>, unit: RestTestAdUnit?) {}

    @JvmStatic
    fun addInterstitial(list: ArrayList<AdItem>, unit: SplashAdUnit?) {}

    @JvmStatic
    fun addNativeBanner(list: ArrayList<AdItem>, unit: NativeAdUnit?, options: AdRequestOptions) {}

    @JvmStatic
    fun addNative(list: ArrayList<AdItem>, unit: NativeAdUnit?, options: AdRequestOptions) {}
}
