/*
 * Checks the user's purchases in the background and answers whether ads are removed. initIAB
 * starts a thread that queries the billing helper and saves the returned product ids when they
 * differ from the cached ones. hasRemoveAds then reads that cache together with an ad-free flag
 * from app preferences. The file-level JvmName lets Java callers reach these functions as static
 * methods of MyIabHelper.
 */
@file:JvmName("MyIabHelper")

package com.cylalor.thirtydaylib.iab

import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import com.zaldadex.common.billing.BillingHelper
import com.cylalor.thirtydaylib.utils.AppSp
import kotlin.concurrent.thread
import unnamed.AppContext
import unnamed.IapSp
import unnamed.QueryPurchaseListener

fun initIAB() {
    thread(name = "queryPurchase") {
        BillingHelper.getInstance().queryPurchase(
            AppContext.getContext(), object : QueryPurchaseListener {
                override fun onError(msg: String) {
                    Log.e("Iap", "error: $msg")
                }

                override fun onQueryPurchaseResult(purchases: ArrayList<Purchase>?) {
                    Log.w("Iap", "onQueryPurchaseResult: $purchases")
                    // A null result leaves the cached ids unchanged.
                    if (null == purchases) return
                    // Sorting both lists makes the comparison ignore order, so the cache is
                    // rewritten only when the products themselves differ.
                    val itemIds = purchases.flatMap { it.products }.sorted()
                    val cacheIds = IapSp.getPurchasedSkus().sorted()
                    if (itemIds == cacheIds) return
                    IapSp.savePurchasedSkus(purchases.flatMap { it.products })
                }

                override fun onInitFailed(msg: String) {
                    Log.e("Iap", "initFailed: $msg")
                }
            })
    }
}

/**
 * Premium status is exactly the remove-ads check.
 */
fun isPremium(context: Context): Boolean {
    return hasRemoveAds()
}

fun hasRemoveAds(): Boolean {
    return IapSp.isPurchased("renrenex.heightincreaseexercise.tallerexercise.removeads")
            || (AppSp.isAdFree())
}
