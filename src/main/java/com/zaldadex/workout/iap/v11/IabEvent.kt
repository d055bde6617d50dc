package com.zaldadex.workout.iap.v11

/** Posted on the EventBus when billing data changed: 0 after a purchase, 2 after an inventory query. */
class IabEvent(val type: Int)
