// Stand-in for the ad mediation SDK's placement name value.
package adunits

class AdPlacementName(private val name: String) {
    fun getName(): String = name
}
