// Stand-in for the IAB v3 helper's product details.
package com.zaldadex.workout.iap.v11

class SkuDetails(val sku: String)
