/*
 * Stores the SKU list as one comma-joined string under KEY_SKUS. Reads split it again and drop
 * empty pieces, so a missing or empty value reads as an empty list.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.android.billing.PurchaseData

/** The SKUs the billing query last reported as bought, kept in the app's preferences. */
object IapSp {
    private const val KEY_SKUS = "purchased_skus"

    private fun prefs(): SharedPreferences =
        AppContext.getContext().getSharedPreferences("iap_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPurchasedSkus(): List<String> =
        prefs().getString(KEY_SKUS, "").orEmpty().split(',').filter { it.isNotEmpty() }

    @JvmStatic
    fun savePurchasedSkus(skus: List<String>) {
        prefs().edit().putString(KEY_SKUS, skus.joinToString(",")).apply()
    }

    /**
     * The check goes through PurchaseData, built from a new mutable copy of the stored list.
     */
    @JvmStatic
    fun isPurchased(sku: String): Boolean = PurchaseData(getPurchasedSkus().toMutableList()).isPurchased(sku)
}
