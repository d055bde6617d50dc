/*
 * Serializable holder mapping SKU ids to SkuDetail; looking up an unknown id returns null.
 */
package com.zaldadex.workout.iap.model

import androidx.annotation.Keep

import java.io.Serializable
import java.util.LinkedHashMap

@Keep
data class SkuData(
    var skuDetailMap: Map<String, SkuDetail> = LinkedHashMap()
) : Serializable {

    fun getSkuDetail(sku: String): SkuDetail? =
        skuDetailMap[sku]

}
