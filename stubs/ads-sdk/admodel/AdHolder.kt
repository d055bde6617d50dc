// Stand-in for the ad SDK's loaded-ad holder (no ad SDK is linked).
package admodel

class AdHolder
