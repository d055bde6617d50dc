/*
 * Keeps purchased SKUs in IapSp's store and product details as a JSON array under "sku_details" in
 * the "iap_cache" preferences. Both getters return new ArrayLists, so a caller can change what it
 * gets without touching the stored data until it saves. With no details stored, the result is an
 * empty list.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.zaldadex.workout.iap.v11.SkuDetails

/** The legacy billing repository's cache: purchased SKUs (the purchase store, IapSp) and product details. */
object IapCache {
    private fun prefs() = AppContext.getContext().getSharedPreferences("iap_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPurchasedSkus(): ArrayList<String> = ArrayList(IapSp.getPurchasedSkus())

    @JvmStatic
    fun savePurchasedSkus(skus: List<String>) = IapSp.savePurchasedSkus(skus)

    @JvmStatic
    fun addPurchasedSku(sku: String) {
        val skus = getPurchasedSkus()
        // Adding a SKU that is already held leaves the list as it is, but the list is still
        // written back.
        if (!skus.contains(sku)) skus.add(sku)
        savePurchasedSkus(skus)
    }

    @JvmStatic
    fun getSkuDetails(): ArrayList<SkuDetails> {
        val json = prefs().getString("sku_details", null) ?: return ArrayList()
        return ArrayList(Gson().fromJson(json, Array<SkuDetails>::class.java).toList())
    }

    @JvmStatic
    fun saveSkuDetails(details: List<SkuDetails>) {
        prefs().edit().putString("sku_details", Gson().toJson(details)).apply()
    }
}
