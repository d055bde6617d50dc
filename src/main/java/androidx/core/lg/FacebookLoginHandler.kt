/*
 * Signs in with Facebook and turns the result into a Firebase credential. login registers a
 * callback on the Facebook SDK's shared login manager, then asks for the email and public_profile
 * read permissions. The host must pass its activity results through onActivityResult2 to
 * callbackManager, or that callback is never called. Cancel and error go straight to the caller's
 * callback. Success builds a FacebookAuthProvider credential from the access token and hands it to
 * firebaseAuthWithCredential.
 */
package androidx.core.lg

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider

class FacebookLoginHandler: LoginHandler() {

    /**
     * Created on first use, then reused for every login by this handler instance.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    override fun getLoginType(): LoginType {
        return LoginType.FACEBOOK
    }

    private val permissions: List<String> = listOf("email", "public_profile")

    override fun login(activity: Activity, callback: LoginCallback?) {
        super.login(activity, callback)
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                LoginLogger.log("connect facebook cancel")
                callback?.onCancel()
            }

            override fun onError(error: FacebookException?) {
                LoginLogger.logError("connect facebook error: ${error?.message}")
                callback?.onError(LoginException(error))
            }

            override fun onSuccess(loginResult: LoginResult) {
                LoginLogger.log("connect facebook success")
                handleFacebookAccessToken(loginResult.accessToken)
            }
        })
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(
            this.activity(), permissions
        )
    }

    /**
     * Feeds the login activity result to the SDK, which then calls the onSuccess, onCancel or
     * onError registered in login.
     */
    override fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        LoginLogger.log("handleFacebookAccessToken:$token")
        val credential: AuthCredential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuthWithCredential(credential)
    }

    override fun logout(context: Context) {
        com.facebook.login.LoginManager.getInstance().logOut()
    }
}
