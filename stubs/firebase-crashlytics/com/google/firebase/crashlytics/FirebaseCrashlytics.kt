// Stand-in for Firebase Crashlytics (not served by a registry the build uses). No crash service is
// linked: messages go to the log. c(String) is the obfuscated name of log(String).
// (Kotlin, so that Kotlin callers see it from this source root too.)
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private var collectionEnabled = false

    fun c(message: String) {
        Log.i("Crashlytics", message)
    }

    fun recordException(throwable: Throwable) {
        Log.e("Crashlytics", throwable.message ?: "exception", throwable)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun isCrashlyticsCollectionEnabled(): Boolean = collectionEnabled

    companion object {
        private val INSTANCE = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = INSTANCE
    }
}
