/*
 * Immutable record of one SKU's listing fields; every field except sku and priceAmountMicros may
 * be null.
 */
package com.android.billing

import androidx.annotation.Keep

@Keep
data class SkuDetail(
    val sku: String,
    val type: String?,
    val price: String?,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
