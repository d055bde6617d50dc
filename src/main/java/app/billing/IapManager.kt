/*
 * Coordinates billing queries through a single shared instance. queryPurchasesWithListener
 * requests product details for the non-empty id lists in ProductIds, once as "inapp" and once as
 * "subs", and passes non-empty results to PurchaseHelper. It then starts a new thread to query
 * purchases, keeps only those BillingManager.isPurchased accepts, and passes the stored and new
 * lists to PurchaseHelper.updatePurchases. An optional listener sees the raw purchase result and
 * any errors. Product ids have to be registered in ProductIds before a query, or the detail
 * requests are skipped.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.iap.BillingManager
import app.iap.listener.PurchaseQueryListener
import app.iap.listener.SkuDetailsListener
import app.purchase.PurchaseHelper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.i_2
import kotlin.concurrent.thread

/**
 * The private constructor means instances come only from getInstance.
 */
class IapManager private constructor() {

    var errorCallback: ((String, String) -> Unit)? = null
        private set

    var checkCallback: ((String, String) -> Boolean)? = null
        private set

    companion object {
        @Volatile
        private var instance: IapManager? = null

        fun getInstance(): IapManager {
            return instance ?: synchronized(this) {
                instance ?: IapManager().also { instance = it }
            }
        }
    }

    /**
     * 查询商品详情和购买情况
     */
    fun queryPurchases(context: Context) {
        // With no listener, results still update PurchaseHelper, but no caller is notified.
        queryPurchasesWithListener(context, null)
    }

    /**
     * 查询商品详情和购买情况，购买结果同时回调给 listener
     */
    fun queryPurchasesWithListener(context: Context, listener: PurchaseQueryListener?) {

        // An empty id list skips the detail query entirely, so no SkuDetailsListener callback
        // fires for that type.
        if (ProductIds.getInAppSkus().isNotEmpty()) {
            BillingManager.getInstance().querySkuDetails(
                context,
                ProductIds.getInAppSkus(),
                "inapp",
                object : SkuDetailsListener {
                    override fun onSkuDetails(skuDetailsList: MutableList<i_2>?) {
                        Log.i("IapManager", "query in app sku details: $skuDetailsList")
                        // A null or empty result leaves PurchaseHelper's existing details
                        // unchanged.
                        if (!skuDetailsList.isNullOrEmpty()) {
                            PurchaseHelper.updateSkuDetails(skuDetailsList)
                        }
                    }

                    override fun onError(error: String) {
                        Log.e("IapManager", "error: $error")
                    }

                    override fun onInitFailed(error: String) {
                        Log.e("IapManager", "initFailed: $error")
                    }
                }
            )
        }


        // Subscription ids are queried the same way under type "subs", separately from the in-app
        // query.
        if (ProductIds.getSubsSkus().isNotEmpty()) {
            BillingManager.getInstance().querySkuDetails(
                context,
                ProductIds.getSubsSkus(),
                "subs",
                object : SkuDetailsListener {
                    override fun onSkuDetails(skuDetailsList: MutableList<i_2>?) {
                        Log.i("IapManager", "query subscribe sku details: $skuDetailsList")
                        if (!skuDetailsList.isNullOrEmpty()) {
                            PurchaseHelper.updateSkuDetails(skuDetailsList)
                        }
                    }

                    override fun onError(error: String) {
                        Log.e("IapManager", "error: $error")
                    }

                    override fun onInitFailed(error: String) {
                        Log.e("IapManager", "initFailed: $error")
                    }
                }
            )
        }

        // This runs on a new thread named "queryPurchase" whether or not either detail query was
        // made.
        thread(name = "queryPurchase") {
            BillingManager.getInstance().queryPurchases(context, object : PurchaseQueryListener {
                override fun onQueryPurchaseResult(purchaseList: ArrayList<Purchase>?) {
                    Log.w("IapManager", "onQueryPurchaseResult: $purchaseList")
                    // The listener gets the unfiltered list, including null, before any filtering.
                    listener?.onQueryPurchaseResult(purchaseList)
                    if (purchaseList != null) {
                        // The stored list is read before the update so updatePurchases receives
                        // both the old and the new state.
                        val curPurchaseDataList = PurchaseHelper.getPurchaseData().purchaseList
                        Log.w(
                            "IapManager",
                            "onQueryPurchaseResult curPurchaseDataList: $curPurchaseDataList"
                        )
                        val newPurchaseDataList = arrayListOf<Purchase>()
                        // Only purchases that BillingManager.isPurchased accepts are kept. For
                        // example, three results with one rejected pass on two.
                        purchaseList.forEach {
                            if (BillingManager.isPurchased(it)) {
                                newPurchaseDataList.add(it)
                            }
                        }
                        Log.w(
                            "IapManager",
                            "onQueryPurchaseResult newPurchaseDataList: ${newPurchaseDataList.flatMap { it.products }}"
                        )
                        // A null purchaseList skips this, leaving stored data unchanged, while a
                        // non-null list with no accepted purchases passes an empty new list.
                        PurchaseHelper.updatePurchases(curPurchaseDataList, newPurchaseDataList)
                    }
                }

                override fun onError(error: String) {
                    Log.e("IapManager", "error: $error")
                    // Errors are logged and forwarded to the listener when one is given.
                    listener?.onError(error)
                }

                override fun onInitFailed(error: String) {
                    Log.e("IapManager", "initFailed: $error")
                    listener?.onInitFailed(error)
                }
            })
        }
    }
}
