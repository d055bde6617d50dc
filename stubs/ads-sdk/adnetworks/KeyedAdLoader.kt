// Stand-in for the ad mediation SDK's app-key network config loader (adds the units a config string names): no ad network is linked, so nothing is
// added to a placement's list.
package adnetworks

import adcore.AdItem
import adrequest.AdRequestOptions
import android.content.Context
import java.util.ArrayList

object KeyedAdLoader {
    @JvmStatic
    fun addBannerByKey(context: Context, list: ArrayList<AdItem>, key: String, appKey: String) {}

    @JvmStatic
    fun addInterstitialByKey(context: Context, list: ArrayList<AdItem>, key: String, appKey: String) {}

    @JvmStatic
    fun addNativeBannerByKey(context: Context, list: ArrayList<AdItem>, key: String, appKey: String, options: AdRequestOptions) {}

    @JvmStatic
    fun addNativeByKey(context: Context, list: ArrayList<AdItem>, key: String, appKey: String, options: AdRequestOptions) {}
}
