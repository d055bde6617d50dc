// Stand-in for the billing library's client. No billing service is linked: every query
// reports that billing could not start, and nothing counts as purchased.
package app.iap

import android.content.Context
import app.iap.listener.PurchaseQueryListener
import app.iap.listener.SkuDetailsListener
import com.android.billingclient.api.Purchase

class BillingManager private constructor() {
    fun querySkuDetails(context: Context, skus: List<String>, type: String, listener: SkuDetailsListener) {
        listener.onInitFailed("billing unavailable")
    }

    fun queryPurchases(context: Context, listener: PurchaseQueryListener) {
        listener.onInitFailed("billing unavailable")
    }

    companion object {
        private val instance = BillingManager()

        @JvmStatic
        fun getInstance(): BillingManager = instance

        @JvmStatic
        fun isPurchased(purchase: Purchase): Boolean = false
    }
}
