/*
 * Decides whether ads are suppressed. Unless force-show is on, a set welcome flag blocks ads at
 * once. Otherwise ads are allowed only when purchase verification passes and fitness access is
 * absent.
 */
package app.ads.gate

import android.content.Context
import app.ads.ids.AdForceShowPolicy
import app.billing.IapManager
import app.core.PreferenceStore
import app.fitness.FitnessState
import app.resource2.StringDecoder
import purchase.PurchaseVerifier

/**
 * Central ad gate checks.
 */
object AdGate {

    @JvmStatic
    fun isAdBlocked(): Boolean {
        if (!AdForceShowPolicy.isForceShowAlways()) {
            if (PreferenceStore.welcomeShown) return true
        }
        // This is reached when force-show is on or the welcome flag is unset. It returns false
        // (ads allowed) only for a passing verification combined with no fitness access.
        if (PurchaseVerifier.verify(StringDecoder.decode("", "")) &&
            !FitnessState.hasAccess()) {
            return false
        }
        return true
    }

    /**
     * Same as [isAdBlocked]; the context is not used.
     */
    @JvmStatic
    fun isAdBlockedFor(context: Context?): Boolean = isAdBlocked()

    /**
     * Queries purchases through [IapManager].
     */
    @JvmStatic
    fun initAdSdk(context: Context) {
        IapManager.getInstance().queryPurchases(context)
    }
}
