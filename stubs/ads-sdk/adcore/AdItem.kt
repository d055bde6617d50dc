// Stand-in for the ad mediation SDK's list entry (one ad network's request in a placement's list).
// No ad network is linked, so no entry is ever made.
package adcore

open class AdItem
