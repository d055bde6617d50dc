// Stand-in for the ad mediation SDK's unit-network list filter (picks that network's entries named by a config query): no ad network is linked, so
// no entry of it is ever in a list and nothing is collected.
package adnetworks

import adcore.AdItem
import java.util.ArrayList

object UnitListParser {
    @JvmStatic
    fun collectBanner(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}

    @JvmStatic
    fun collectInterstitial(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}

    @JvmStatic
    fun collectNative(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}
}
