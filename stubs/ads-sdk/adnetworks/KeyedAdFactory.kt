// Stand-in for the ad mediation SDK's app-key network list builder (adds that network's unit): no ad network is linked, so nothing is
// added to a placement's list.
package adnetworks

import adcore.AdItem
import adrequest.AdRequestOptions
import android.content.Context
import app.account.model.AccountHandle
import app.account.model.AccountRef
import app.account.model.AccountToken
import java.util.ArrayList

object KeyedAdFactory {
    @JvmStatic
    fun addBanner(list: ArrayList<AdItem>, unit: AccountRef?) {}

    @JvmStatic
    fun addInterstitial(list: ArrayList<AdItem>, unit: AccountToken?) {}

    @JvmStatic
    fun addNativeBanner(list: ArrayList<AdItem>, unit: AccountHandle?, options: AdRequestOptions) {}

    @JvmStatic
    fun addNative(list: ArrayList<AdItem>, unit: AccountHandle?, options: AdRequestOptions) {}
}
