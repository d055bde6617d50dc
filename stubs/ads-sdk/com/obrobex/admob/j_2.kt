// Stand-in for the ad mediation SDK's AdMob list builder (adds an AdMob unit to a placement's list): no ad network is linked, so nothing is
// added to a placement's list.
package com.obrobex.admob

import adcore.AdItem
import adrequest.AdRequestOptions
import adunits.AdPlacementName
import adunits.BannerAdUnit
import adunits.FullScreenAdUnit
import adunits.NativeBannerAdUnit
import android.content.Context
import java.util.ArrayList

object j_2 {
    @JvmStatic
    fun a(list: ArrayList<AdItem>, unit: BannerAdUnit?, tier: String, options: AdRequestOptions) {}

    @JvmStatic
    fun b(list: ArrayList<AdItem>, unit: FullScreenAdUnit?, tier: String, placement: AdPlacementName, options: AdRequestOptions) {}

    @JvmStatic
    fun c(list: ArrayList<AdItem>, unit: NativeBannerAdUnit?, tier: String, options: AdRequestOptions) {}

    @JvmStatic
    fun d(list: ArrayList<AdItem>, unit: NativeBannerAdUnit?, tier: String, options: AdRequestOptions) {}
}
