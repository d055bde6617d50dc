/*
 * Runs one login at a time. login stores the caller's callback, builds a handler for the chosen
 * LoginType and starts it with listener. listener forwards each outcome to the caller, logs
 * analytics and then clears the session. A progress dialog tied to the handler's activity is shown
 * during the login and dismissed by clearSession on every outcome. logout signs out each linked
 * Google or Facebook provider, then ends the session and resets the stored logged-in flag.
 */
package androidx.core.lg

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.obrobex.firebase_analytics.AnalyticsLogger
import app.login.LoginPreferences

object LoginManager {

    private var currentHandler: LoginHandler? = null
    private var callback: LoginCallback? = null

    /**
     * clearSession runs last in each branch, so the caller's callback is used before it is set to
     * null.
     */
    private val listener = object : LoginCallback {
        override fun onCancel() {
            callback?.onCancel()
            clearSession()
        }

        override fun onError(e: Exception) {
            callback?.onError(e)
            if (e is LoginException) {
                logEvent("login_error", e::class.java.toString() + " " + e.message)
            }
            clearSession()
        }

        override fun onSuccess(user: FirebaseUser) {
            // The flag is stored before the caller is told, so code run in onSuccess already sees
            // the user as logged in.
            LoginPreferences.loggedIn = true
            callback?.onSuccess(user)
            AnalyticsLogger.logEvent(currentHandler?.activity(), "login_success", "")
            clearSession()
        }
    }

    private var progressDialog: ProgressDialog? = null

    /**
     * Any type other than FACEBOOK, GOOGLE included, gets an EmailLoginHandler.
     */
    private fun createHandler(type: LoginType): LoginHandler {
        return if (type == LoginType.FACEBOOK) {
            FacebookLoginHandler()
        } else {
            // default is GOOGLE
            EmailLoginHandler()
        }
    }

    private fun dismissProgressDialog() {
        try {
            if (progressDialog == null) {
                return
            }
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the handler but leaves currentHandler set, so logEvent can still read its type and
     * activity afterwards.
     */
    private fun clearSession() {
        dismissProgressDialog()
        callback = null
        currentHandler?.release()
    }

    private fun showProgressDialog() {
        currentHandler?.activity()?.let {
            // Dismissing first keeps at most one dialog open; if the handler has no activity,
            // nothing is shown.
            dismissProgressDialog()
            progressDialog = ProgressDialog.show(
                it, null,
                it.getString(R.string.loading)
            )
            progressDialog?.setCancelable(true)
        }
    }

    fun login(
        activity: Activity,
        type: LoginType,
        callback: LoginCallback?
    ) {
        this.callback = callback
        currentHandler = createHandler(type)
        currentHandler?.login(activity, listener)
        logEvent("login_start", "")
        // GOOGLE shows the dialog at once; other types let the handler decide when loading begins,
        // through the callback it is given.
        if (type == LoginType.GOOGLE) {
            showProgressDialog()
        } else {
            currentHandler?.setShowLoadingCallback { showProgressDialog() }
        }
    }

    fun logout(context: Context) {
        UserSession.getInstance().currentUser?.let { user ->
            user.providerData?.let {
                for (userInfo in it) {
                    if (userInfo?.providerId == GoogleAuthProvider.PROVIDER_ID) {
                        createHandler(LoginType.GOOGLE)
                            .logout(context)
                    }
                    if (userInfo?.providerId == FacebookAuthProvider.PROVIDER_ID) {
                        createHandler(LoginType.FACEBOOK)
                            .logout(context)
                    }
                }
            }
        }
        UserSession.getInstance().signOut()
        LoginPreferences.loggedIn = false
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Must be called from the hosting activity's onActivityResult so the Facebook flow can
        // finish.
        currentHandler?.onActivityResult2(requestCode, resultCode, data)
    }

    fun logEvent(title: String, detail: String) {
        // The detail is prefixed with the login type, so logEvent("login_start", "") during a
        // Facebook login sends "FACEBOOK, " with an empty tail; with no handler, the prefix is
        // null.
        AnalyticsLogger.logEvent(currentHandler?.activity(), title, "${currentHandler?.getLoginType()}, $detail")
    }



}
