/*
 * Holds purchased SKU strings and answers membership checks with a linear list lookup.
 */
package com.android.billing

import androidx.annotation.Keep

@Keep
data class PurchaseData(val purchaseList: MutableList<String> = mutableListOf()) {
    fun isPurchased(sku: String): Boolean {
        return purchaseList.contains(sku)
    }
}
