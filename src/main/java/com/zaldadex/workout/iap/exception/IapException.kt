package com.zaldadex.workout.iap.exception

/** A purchase that failed, with the billing helper's message. */
class IapException(message: String) : Exception(message)
