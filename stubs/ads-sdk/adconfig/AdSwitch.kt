// Stand-in for the ad SDK's global ad switch (no ad SDK is linked): ads are off.
package adconfig

object AdSwitch {
    @JvmStatic
    fun isAdEnabled(): Boolean = false
}
