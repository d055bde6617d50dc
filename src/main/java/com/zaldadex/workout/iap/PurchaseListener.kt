package com.zaldadex.workout.iap

import com.zaldadex.workout.iap.exception.IapException

/** The outcome of a purchase flow. */
interface PurchaseListener {
    fun onSuccess()

    fun onFailed(exception: IapException)
}
