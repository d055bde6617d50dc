/*
 * Wraps IabHelper for in-app purchases and subscriptions and mirrors the results into IapCache.
 * Construction creates the helper and starts setup. A successful setup callback marks setupDone
 * and queries inventory for the SKU lists from IapIdManager, and refreshInventory repeats that
 * query later. Each inventory result collects details and purchases, rewrites the cached SKU
 * details and purchased SKUs only when their set of ids differs, and posts IabEvent(2). Purchase
 * completions add the SKU to the cache, notify purchaseListener and post IabEvent(0); the host has
 * to forward activity results through handleActivityResult.
 */
package com.zaldadex.workout.iap.v11.custom

import android.content.Context
import android.content.Intent
import android.util.Log

import com.zaldadex.workout.iap.PurchaseListener
import com.zaldadex.workout.iap.exception.IapException
import com.zaldadex.workout.iap.model.PurchaseEvent
import com.zaldadex.workout.iap.v11.IabEvent
import com.zaldadex.workout.iap.v11.IabHelper
import com.zaldadex.workout.iap.v11.IabResult
import com.zaldadex.workout.iap.v11.Inventory
import com.zaldadex.workout.iap.v11.Purchase
import com.zaldadex.workout.iap.v11.SkuDetails

import org.greenrobot.eventbus.EventBus

import unnamed.DebugUtils
import unnamed.IapCache
import unnamed.IapIdManager
import unnamed.SingleLiveEvent

class IapRepository(applicationContext: Context) : IabHelper.OnIabSetupFinishedListener,
    IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabPurchaseFinishedListener {
    private var iabHelper: IabHelper
    private var purchaseListener: PurchaseListener? = null
    private var setupDone = false
    private val appContext = applicationContext
    /**
     * Purchases from the latest inventory query; cleared at the start of each query result.
     */
    private var cloudPurchases: ArrayList<Purchase> = ArrayList()
    /**
     * In-memory copy of the cached purchased SKU ids, loaded from IapCache when empty.
     */
    private var localPurchaseSkus: ArrayList<String> = ArrayList()
    private var skuDetails: ArrayList<SkuDetails> = ArrayList()

    val purchaseLiveData by lazy {
        SingleLiveEvent<PurchaseEvent>()
    }

    init {
        // Setup starts as soon as the repository is built, so callbacks may arrive before any
        // caller uses it.
        iabHelper = IabHelper(appContext, IapIdManager.getBase64EncodedPublicKey())
        startSetup()
    }

    private fun logDebug(message: String) {
        if (DebugUtils.isDebugMode(appContext)) {
            Log.d("IAP", message)
        }
    }

    /**
     * Compares fresh details with the known ones by SKU id only. Different sizes mean an update;
     * otherwise both lists are sorted in place and matched by index. E.g. known [a, b] and fresh
     * [b, a] sort equal and nothing is saved, while fresh [a, c] differs at index 1 and replaces
     * the cache. Changed fields under the same ids are not saved.
     */
    private fun updateSkuDetails(skus: ArrayList<SkuDetails>) {
        var hasUpdate = false
        // An empty in-memory list means it is not loaded yet, so the cached list is read first.
        if (skuDetails.size == 0) {
            skuDetails = IapCache.getSkuDetails()
        }
        if (skus.size != skuDetails.size) {
            hasUpdate = true
        }
        if (!hasUpdate) {
            if (skus.size > 1) {
                skus.sortBy { it.sku }
            }
            if (skuDetails.size > 1) {
                skuDetails.sortBy { it.sku }
            }
            for (i in 0 until skus.size) {
                if (skus[i].sku != skuDetails[i].sku) {
                    hasUpdate = true
                    break
                }
            }
        }
        if (hasUpdate) {
            skuDetails = skus
            IapCache.saveSkuDetails(skuDetails)
            logDebug("onQueryInventoryFinished update sku detail")
        } else {
            logDebug("onQueryInventoryFinished not update sku detail")
        }
    }

    /**
     * Uses the same size-then-sorted comparison as updateSkuDetails, between the cloud purchase
     * SKUs and the local SKU ids.
     */
    private fun updatePurchases() {
        var hasUpdate = false
        if (localPurchaseSkus.size == 0) {
            localPurchaseSkus = IapCache.getPurchasedSkus()
        }
        if (cloudPurchases.size != localPurchaseSkus.size) {
            hasUpdate = true
        }
        if (!hasUpdate) {
            if (cloudPurchases.size > 1) {
                cloudPurchases.sortBy { it.sku }
            }
            if (localPurchaseSkus.size > 1) {
                localPurchaseSkus.sortBy { it }
            }
            for (i in 0 until cloudPurchases.size) {
                if (cloudPurchases.get(i).sku != localPurchaseSkus.get(i)) {
                    hasUpdate = true
                    break
                }
            }
        }
        if (hasUpdate) {
            // On a change, the local list is rebuilt from the cloud purchases in their current
            // order and saved whole.
            localPurchaseSkus.clear()
            for (i in 0 until cloudPurchases.size) {
                localPurchaseSkus.add(cloudPurchases.get(i).sku)
            }
            IapCache.savePurchasedSkus(localPurchaseSkus)
            logDebug("onQueryInventoryFinished update iap purchase")
        } else {
            logDebug("onQueryInventoryFinished not update iap purchase")
        }
    }

    /**
     * Purchase flow results come back through the host activity, so this has to be called from its
     * onActivityResult; exceptions are printed and swallowed.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            iabHelper.handleActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onIabSetupFinished(result: IabResult?) {
        logDebug("onIabSetupFinished")
        // setupDone is set only on success; a failed or null result leaves it false, so startSetup
        // can try again.
        if (result != null && result.isSuccess) {
            setupDone = true
            try {
                iabHelper.queryInventoryAsync(
                    true, IapIdManager.getInAppSkus(),
                    IapIdManager.getSubsSkus(), this
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onQueryInventoryFinished(result: IabResult?, inventory: Inventory?) {
        logDebug("onQueryInventoryFinished")
        // A failed or missing inventory leaves the cache and the in-memory lists untouched and
        // posts no event.
        if (result == null || !result.isSuccess || inventory == null)
            return
        var detail: SkuDetails?
        var purchase: Purchase?
        var detailList = ArrayList<SkuDetails>()
        cloudPurchases.clear()

        // In-app SKUs are read before subscription SKUs. An id with no details or no purchase is
        // skipped for that part only.
        for (i in IapIdManager.getInAppSkus()) {
            detail = inventory.getSkuDetails(i)
            if (detail != null) {
                detailList.add(detail)
            }
            purchase = inventory.getPurchase(i)
            if (purchase != null) {
                cloudPurchases.add(purchase)
            }
        }

        for (i in IapIdManager.getSubsSkus()) {
            detail = inventory.getSkuDetails(i)
            if (detail != null) {
                detailList.add(detail)
            }
            purchase = inventory.getPurchase(i)
            if (purchase != null) {
                cloudPurchases.add(purchase)
            }
        }

        // Purchases are synced before details, and the event is posted after both.
        updatePurchases()
        updateSkuDetails(detailList)

        EventBus.getDefault().post(IabEvent(2))
        logDebug("onQueryInventoryFinished update")
    }

    override fun onIabPurchaseFinished(result: IabResult?, info: Purchase?) {
        logDebug("onIabPurchaseFinished")
        if (result == null) {
            purchaseListener?.onFailed(IapException("onIabPurchaseFinished result null"))
            return
        }

        // With no purchase info, failure is reported unless the response is -1005, which stays
        // silent; the same exception applies to a failed result that has info.
        if (info == null) {
            // response -1005 is not reported as an error
            if (result.response != -1005) {
                purchaseListener?.onFailed(IapException("onIabPurchaseFinished " + result.message))
            }
            return
        }
        if (result.isSuccess) {
            val sku = info.sku
            // Only the new SKU is added to the cache; the in-memory local list is not touched
            // until the next inventory sync.
            IapCache.addPurchasedSku(sku)
            purchaseListener?.onSuccess()
            EventBus.getDefault().post(IabEvent(0))
        } else {
            if (result.response != -1005) {
                purchaseListener?.onFailed(IapException("onIabPurchaseFinished " + result.message))
            }
        }
    }


    fun startSetup() {
        // Returns early only after a successful setup callback; before that, each call starts
        // setup again.
        if (setupDone) {
            return
        }
        try {
            iabHelper.startSetup(this)
            iabHelper.enableDebugLogging(DebugUtils.isDebugMode(appContext), "log_iap")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun refreshInventory() {
        // Does nothing until setup has succeeded.
        if (!setupDone) {
            return
        }
        try {
            iabHelper.queryInventoryAsync(
                true, IapIdManager.getInAppSkus(),
                IapIdManager.getSubsSkus(), this
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
