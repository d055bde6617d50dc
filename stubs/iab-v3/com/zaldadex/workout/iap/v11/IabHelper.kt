// Stand-in for the in-app billing v3 helper (Google's IAB v3 sample helper, which no registry
// serves). No billing service is linked: setup always reports billing unavailable, so no
// inventory is queried, nothing is bought, and no purchase signature is ever checked or accepted.
package com.zaldadex.workout.iap.v11

import android.content.Context
import android.content.Intent

class IabHelper(context: Context, base64PublicKey: String) {
    interface OnIabSetupFinishedListener {
        fun onIabSetupFinished(result: IabResult?)
    }

    interface QueryInventoryFinishedListener {
        fun onQueryInventoryFinished(result: IabResult?, inventory: Inventory?)
    }

    interface OnIabPurchaseFinishedListener {
        fun onIabPurchaseFinished(result: IabResult?, info: Purchase?)
    }

    fun startSetup(listener: OnIabSetupFinishedListener) {
        listener.onIabSetupFinished(IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."))
    }

    fun enableDebugLogging(enable: Boolean, tag: String) {
    }

    fun queryInventoryAsync(querySkuDetails: Boolean, inAppSkus: List<String>?, subsSkus: List<String>?,
                            listener: QueryInventoryFinishedListener) {
        throw IllegalStateException("IAB helper is not set up.")
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    companion object {
        const val BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3
    }
}
