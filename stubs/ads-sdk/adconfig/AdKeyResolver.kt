// Stand-in for the ad mediation SDK's remote placement configs: no config is served, so each
// placement's config string is empty and its list stays as built.
package adconfig

import android.content.Context

object AdKeyResolver {
    @JvmStatic
    fun getBannerConfig(context: Context, placement: String): String = ""

    @JvmStatic
    fun getInterstitialConfig(context: Context, placement: String): String = ""

    @JvmStatic
    fun getNativeConfig(context: Context, placement: String): String = ""
}
