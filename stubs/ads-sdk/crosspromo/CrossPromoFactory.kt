// Stand-in for the ad mediation SDK's cross-promotion list builder (adds a cross-promotion unit): no ad network is linked, so nothing is
// added to a placement's list.
package crosspromo

import adcore.AdItem
import adrequest.AdRequestOptions
import adunits.AdPlacementName
import adunits.IncreaseHeightBannerAdUnit
import adunits.IncreaseHeightFullScreenAdUnit
import adunits.IncreaseHeightRestAdUnit
import android.content.Context
import java.util.ArrayList

object CrossPromoFactory {
    @JvmStatic
    fun addBanner(list: ArrayList<AdItem>, unit: IncreaseHeightRestAdUnit?, tier: String, options: AdRequestOptions) {}

    @JvmStatic
    fun addInterstitial(list: ArrayList<AdItem>, unit: IncreaseHeightFullScreenAdUnit?, tier: String, placement: AdPlacementName, options: AdRequestOptions) {}

    @JvmStatic
    fun addNativeBanner(list: ArrayList<AdItem>, unit: IncreaseHeightBannerAdUnit?, tier: String, options: AdRequestOptions) {}

    @JvmStatic
    fun addNative(list: ArrayList<AdItem>, unit: IncreaseHeightBannerAdUnit?, tier: String, options: AdRequestOptions) {}
}
