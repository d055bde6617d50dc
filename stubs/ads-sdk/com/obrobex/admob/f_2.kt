// Stand-in for the ad mediation SDK's AdMob config loader (adds the AdMob units a config string names): no ad network is linked, so nothing is
// added to a placement's list.
package com.obrobex.admob

import adcore.AdItem
import adrequest.AdRequestOptions
import adunits.AdPlacementName
import android.content.Context
import java.util.ArrayList

object f_2 {
    @JvmStatic
    fun c(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions, publisherId: String) {}

    @JvmStatic
    fun d(context: Context, list: ArrayList<AdItem>, key: String, placement: AdPlacementName, options: AdRequestOptions, publisherId: String) {}

    @JvmStatic
    fun e(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions, publisherId: String) {}

    @JvmStatic
    fun f(context: Context, list: ArrayList<AdItem>, key: String, options: AdRequestOptions, publisherId: String) {}
}
