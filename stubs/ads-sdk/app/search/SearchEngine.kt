// Stand-in for the ad mediation SDK's search-network lookup (finds the search network's entry of a
// type in a placement's list): no ad network is linked, so there is no such entry.
package app.search

import adcore.AdItem
import java.util.ArrayList

object SearchEngine {
    @JvmStatic
    fun search(type: Int, query: String, src: ArrayList<AdItem>): AdItem? = null
}
