// Stand-in for the ad SDK's ad description (no ad SDK is linked).
package admodel

class AdInfo(val placement: String = "")
