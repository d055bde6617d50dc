// Stand-in for the billing library (Play Billing). No billing service is linked: nothing is
// bought, so both checks answer unpaid.
package purchase

import android.content.Context

object PurchaseHelper {
    @JvmStatic
    fun isPurchased(): Boolean = false

    @JvmStatic
    fun hasPurchased(context: Context): Boolean = false
}
