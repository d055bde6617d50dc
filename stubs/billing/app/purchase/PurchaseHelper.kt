// Stand-in for the billing library's purchase store: it keeps what the billing client reported
// (here nothing, as no billing service is linked).
package app.purchase

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.i_2

object PurchaseHelper {
    class PurchaseData(val purchaseList: List<Purchase>)

    private var skuDetails: List<i_2> = emptyList()
    private var purchases: List<Purchase> = emptyList()

    @JvmStatic
    fun updateSkuDetails(list: List<i_2>) {
        skuDetails = list
    }

    @JvmStatic
    fun getPurchaseData(): PurchaseData = PurchaseData(purchases)

    @JvmStatic
    fun updatePurchases(old: List<Purchase>, new: List<Purchase>) {
        purchases = new
    }
}
