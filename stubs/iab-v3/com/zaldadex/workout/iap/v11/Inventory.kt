// Stand-in for the IAB v3 helper's inventory: the SKU details and purchases a query returned.
package com.zaldadex.workout.iap.v11

class Inventory {
    private val skuDetails = HashMap<String, SkuDetails>()
    private val purchases = HashMap<String, Purchase>()

    fun getSkuDetails(sku: String): SkuDetails? = skuDetails[sku]

    fun getPurchase(sku: String): Purchase? = purchases[sku]
}
