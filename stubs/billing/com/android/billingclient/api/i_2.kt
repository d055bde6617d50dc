// Stand-in for Play Billing's product details (SkuDetails; no billing service is linked).
package com.android.billingclient.api

class i_2(val productId: String = "")
