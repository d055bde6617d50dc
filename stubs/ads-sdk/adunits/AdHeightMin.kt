// Stand-in for the ad mediation SDK's minimum ad height value (-1 when unset).
package adunits

class AdHeightMin(val value: Float)
