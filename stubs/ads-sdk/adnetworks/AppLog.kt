// Stand-in for the ad mediation SDK's app-id network list builder (adds that network's slot): no ad network is linked, so nothing is
// added to a placement's list.
package adnetworks

import adcore.AdItem
import adrequest.AdRequestOptions
import android.content.Context
import app.account.model.BannerAdSource
import app.account.model.FullScreenAdSource
import app.account.model.NativeAdSource
import app.account.model.RestTestAdSource
import java.util.ArrayList

object AppLog {
    @JvmStatic
    fun addBanner(list: ArrayList<AdItem>, source: RestTestAdSource?, options: AdRequestOptions) {}

    @JvmStatic
    fun addInterstitial(list: ArrayList<AdItem>, source: FullScreenAdSource?, options: AdRequestOptions) {}

    @JvmStatic
    fun addNativeBanner(list: ArrayList<AdItem>, source: BannerAdSource?, options: AdRequestOptions) {}

    @JvmStatic
    fun addNative(list: ArrayList<AdItem>, source: NativeAdSource?, options: AdRequestOptions) {}
}
