package app.main

import app.billing.ProductIds
import app.core.AppSettings
import app.core.ListenerHolder
import app.ui2.AsyncUtils

// The forms in which MainApplication calls members that its callees hold as Kotlin properties or
// under another name.

fun AsyncUtils.getLogTag(): String = logTag

fun ListenerHolder.getListener(): app.core.ActionListener? = listener

fun AppSettings.setVibrate(vibrate: Boolean) {
    isVibrate = vibrate
}

fun ProductIds.addSku(sku: String): ProductIds = addSkus(sku)
