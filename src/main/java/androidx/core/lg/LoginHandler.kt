package androidx.core.lg

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth

/**
 * One sign-in provider's flow. A handler keeps the activity and the callback of the login it runs;
 * the provider's token is exchanged for the account through [firebaseAuthWithCredential].
 * Handlers of both versions of the login library extend it, so both sets of names are here.
 */
abstract class LoginHandler {
    private var activity: Activity? = null
    private var callback: LoginCallback? = null
    private var showLoading: (() -> Unit)? = null

    open fun login(activity: Activity, callback: LoginCallback?) {
        this.activity = activity
        this.callback = callback
    }

    fun activity(): Activity? = activity

    fun getContext(): Context? = activity

    open fun getLoginType(): LoginType = getType()

    open fun getType(): LoginType = getLoginType()

    abstract fun logout(context: Context)

    open fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(requestCode, resultCode, data)
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun setShowLoadingCallback(callback: () -> Unit) {
        showLoading = callback
    }

    fun setProgressAction(action: () -> Unit) = setShowLoadingCallback(action)

    fun release() {
        activity = null
        callback = null
        showLoading = null
    }

    fun dispose() = release()

    fun firebaseAuthWithCredential(credential: AuthCredential) {
        showLoading?.invoke()
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener { task ->
            val user = if (task.isSuccessful) task.result?.user else null
            if (user != null) {
                callback?.onSuccess(user)
            } else {
                callback?.onError(LoginException(task.exception))
            }
        }
    }

    fun signInWithCredential(credential: AuthCredential) = firebaseAuthWithCredential(credential)
}
