// Stand-in for the ad mediation SDK's cross-promotion config loader (adds the units a config string names): no ad network is linked, so nothing is
// added to a placement's list.
package crosspromo

import adcore.AdItem
import adrequest.AdRequestOptions
import adunits.AdPlacementName
import android.content.Context
import java.util.ArrayList

object CrossPromoLoader {
    @JvmStatic
    fun addBannerByKey(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions) {}

    @JvmStatic
    fun addInterstitialByKey(context: Context, list: ArrayList<AdItem>, key: String, placement: AdPlacementName, options: AdRequestOptions) {}

    @JvmStatic
    fun addNativeBannerByKey(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions) {}

    @JvmStatic
    fun addNativeByKey(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions) {}
}
