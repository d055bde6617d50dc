// Stand-in for the ad SDK's request description (no ad SDK is linked).
package ad

class AdRequestInfo(val placement: String = "")
