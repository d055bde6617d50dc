// Stand-in for the billing library's purchase-query callback.
package app.iap.listener

import com.android.billingclient.api.Purchase

interface PurchaseQueryListener {
    fun onQueryPurchaseResult(purchaseList: ArrayList<Purchase>?)

    fun onError(error: String)

    fun onInitFailed(error: String)
}
