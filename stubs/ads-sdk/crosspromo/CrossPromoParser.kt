// Stand-in for the ad mediation SDK's cross-promotion list filter (picks the cross-promotion entries named by a config query): no ad network is linked, so
// no entry of it is ever in a list and nothing is collected.
package crosspromo

import adcore.AdItem
import java.util.ArrayList

object CrossPromoParser {
    @JvmStatic
    fun collectBanner(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}

    @JvmStatic
    fun collectInterstitial(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}

    @JvmStatic
    fun collectNative(query: String, src: ArrayList<AdItem>, dst: ArrayList<AdItem>) {}
}
