// Stand-in for the billing library's product-details callback.
package app.iap.listener

import com.android.billingclient.api.i_2

interface SkuDetailsListener {
    fun onSkuDetails(skuDetailsList: MutableList<i_2>?)

    fun onError(error: String)

    fun onInitFailed(error: String)
}
