// Stand-in for com.google.android.gms.ads.RequestConfiguration (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads

/**
 * Holds only test device IDs, unlike the SDK's class, which also holds content-rating and
 * child-directed settings.
 */
class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()

        fun setTestDeviceIds(ids: List<String>?): Builder {
            this.ids = ids ?: emptyList()
            return this
        }

        fun build(): RequestConfiguration = RequestConfiguration(ids)
    }
}
