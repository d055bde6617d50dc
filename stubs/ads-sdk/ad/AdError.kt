// Stand-in for the ad SDK's load error (no ad SDK is linked).
package ad

class AdError(val message: String = "")
