// Stand-in for the Facebook SDK (com.facebook.android:facebook-login), the sign-in host, which this
// build does not link. The login answers as a user who cancels (see login/LoginManager.kt).
package com.facebook

import android.content.Intent

class AccessToken(val token: String)

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<T> {
    fun onSuccess(result: T)
    fun onCancel()
    fun onError(error: FacebookException?)
}

/** Hands activity results to the callback registered for them; the stand-in flow has none to hand. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
        }
    }
}
