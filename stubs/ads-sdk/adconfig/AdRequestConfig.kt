// Stand-in for the ad SDK's ad request configuration (no ad SDK is linked): the ad unit it asks for.
package adconfig

class AdRequestConfig(val adUnitId: String = "")
