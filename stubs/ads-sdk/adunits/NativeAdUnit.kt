// Stand-in for the ad mediation SDK's ad unit value (one network's unit id for a placement).
package adunits

import android.content.Context

class NativeAdUnit(val context: Context, val unitId: String)
