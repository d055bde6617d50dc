// Stand-in for the ad mediation SDK's request options (position in the screen, height bounds).
package adrequest

import adunits.AdHeightMax
import adunits.AdHeightMin

class AdRequestOptions {
    var position: Int = 0
    var minHeight: AdHeightMin? = null
    var maxHeight: AdHeightMax? = null
}
