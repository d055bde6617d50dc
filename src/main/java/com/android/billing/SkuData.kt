/*
 * Maps SKU strings to SkuDetail entries; lookups return null for SKUs without an entry.
 */
package com.android.billing

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SkuData(var skuDetailMap: MutableMap<String, SkuDetail> = mutableMapOf()) :
    Serializable {
    fun getSkuDetail(sku: String): SkuDetail? {
        return skuDetailMap[sku]
    }
}
