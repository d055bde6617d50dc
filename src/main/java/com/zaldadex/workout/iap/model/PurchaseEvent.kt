package com.zaldadex.workout.iap.model

/** A purchase state change, for observers of IapRepository.purchaseLiveData. */
class PurchaseEvent
