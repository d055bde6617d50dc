// Stand-in for the ad mediation SDK's maximum ad height value (0 when unset).
package adunits

class AdHeightMax(val value: Float)
