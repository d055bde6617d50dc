// Stand-in for the ad mediation SDK's placement-network config loader (adds the units a config string names): no ad network is linked, so nothing is
// added to a placement's list.
package adproviders

import adcore.AdItem
import adrequest.AdRequestOptions
import android.content.Context
import java.util.ArrayList

object AdTipLoader {
    @JvmStatic
    fun addBannerByKey(context: Context, list: ArrayList<AdItem>, key: String) {}

    @JvmStatic
    fun addInterstitialByKey(context: Context, list: ArrayList<AdItem>, key: String) {}

    @JvmStatic
    fun addNativeByKey(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions) {}
}
