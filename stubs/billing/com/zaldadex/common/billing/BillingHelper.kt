// Stand-in for the billing library's helper under the name MyIabHelper imports: it asks the
// billing stand-in (app.iap.BillingManager), which links no billing service and reports that
// billing could not start, so nothing counts as purchased.
package com.zaldadex.common.billing

import android.content.Context
import app.iap.BillingManager
import app.iap.listener.PurchaseQueryListener

class BillingHelper private constructor() {
    fun queryPurchase(context: Context, listener: PurchaseQueryListener) {
        BillingManager.getInstance().queryPurchases(context, listener)
    }

    companion object {
        private val instance = BillingHelper()

        @JvmStatic
        fun getInstance(): BillingHelper = instance
    }
}
