// Stand-in for the billing library (Play Billing). No billing service is linked: nothing is
// bought, so both checks answer unpaid. Only tests set [purchased] to stand for a paid user.
package purchase

import android.content.Context

object PurchaseHelper {
    @JvmStatic
    var purchased = false

    @JvmStatic
    fun isPurchased(): Boolean = purchased

    @JvmStatic
    fun hasPurchased(context: Context): Boolean = purchased
}
