package unnamed

import android.content.Context
import app.billing.IapManager

/** Holds the billing client and helper the app buys through (app.billing.IapManager). */
object PaymentClientHolder {
    class PaymentClient {
        var iabClient: IapManager? = null
        var iabHelper: IapManager? = null
    }

    class Holder {
        private val client = PaymentClient()
        fun get(): PaymentClient = client
    }

    @JvmField
    val HOLDER = Holder()
}

/** Makes the billing client: the app's IapManager, with its purchases asked for again. */
class IabClientFactory private constructor() {
    fun create(context: Context): IapManager = IapManager.getInstance().also { it.queryPurchases(context) }

    companion object {
        private val instance = IabClientFactory()

        @JvmStatic
        fun getInstance(): IabClientFactory = instance
    }
}

/** Makes the billing helper: the app's IapManager (the listener, when given, is not used by it). */
class IabHelperFactory private constructor() {
    fun create(context: Context, listener: Any?): IapManager = IapManager.getInstance()

    companion object {
        private val instance = IabHelperFactory()

        @JvmStatic
        fun getInstance(): IabHelperFactory = instance
    }
}
