package kj

import android.content.Context
import purchase.PurchaseHelper

/** Whether the user has the premium purchase (the app's purchase check; unpaid until bought). */
class PremiumManager private constructor(private val context: Context) {
    fun isPremium(): Boolean = PurchaseHelper.isPurchased()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PremiumManager = PremiumManager(context.applicationContext ?: context)
    }
}
