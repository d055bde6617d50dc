// Stand-in for the ad mediation SDK's per-site config lookup: no per-site config is served, so a
// site uses the placement's config as it is.
package adkeys

object AdKeyFormatter {
    @JvmStatic
    fun format(siteName: String, config: String): String = config
}
