// Stand-in for the IAB v3 helper's purchase record.
package com.zaldadex.workout.iap.v11

class Purchase(val sku: String)
