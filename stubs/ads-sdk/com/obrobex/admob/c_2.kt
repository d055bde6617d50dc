// Stand-in for the ad mediation SDK's AdMob list filter (picks the AdMob entries named by a config query): no ad network is linked, so
// no entry of it is ever in a list and nothing is collected.
package com.obrobex.admob

import adcore.AdItem
import java.util.ArrayList

object c_2 {
    @JvmStatic
    fun a(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}

    @JvmStatic
    fun b(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}

    @JvmStatic
    fun c(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}
}
