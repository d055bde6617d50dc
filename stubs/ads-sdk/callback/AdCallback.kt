// Stand-in for the ad SDK's view-ad callback interface (no ad SDK is linked).
package callback

import admodel.AdInfo
import android.content.Context
import android.view.View

interface AdCallback {
    fun onViewLoaded(context: Context, view: View?, info: AdInfo)
}
