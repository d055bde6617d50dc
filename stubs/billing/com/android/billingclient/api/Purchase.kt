// Stand-in for Play Billing's Purchase (no billing service is linked; no purchase is ever made).
package com.android.billingclient.api

class Purchase(val products: List<String> = emptyList(), val purchaseState: Int = 0)
