// Stand-in for the IAB v3 helper's result of an operation (response code and message).
package com.zaldadex.workout.iap.v11

class IabResult(val response: Int, val message: String) {
    val isSuccess: Boolean get() = response == 0
}
