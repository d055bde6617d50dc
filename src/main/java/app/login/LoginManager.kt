/*
 * Runs one login at a time. login stores the caller's listener, creates a handler and gives it
 * handlerCallback, which forwards each outcome to the caller, records analytics and then resets
 * state through clearState. Google logins show a progress dialog at once, while other types hand
 * the handler an action to show it later. All state lives in this singleton, so a new login
 * replaces the previous listener and handler. logout signs out of Firebase and also clears Google
 * credential state when the current user has a google.com provider.
 */
package app.login

import analytics.Analytics2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseUser

object LoginManager {

    @SuppressLint("StaticFieldLeak")
    private var currentHandler: LoginHandler? = null
    private var listener: LoginListener? = null
    private var progressDialog: ProgressDialog? = null

    private val handlerCallback: LoginListener = object : LoginListener {
        override fun onCancel() {
            listener?.onCancel()
            clearState()
        }

        override fun onSuccess(user: FirebaseUser) {
            // Set before the caller is told, so the listener already sees isLoggedIn as true.
            LoginPreferences.loggedIn = true
            listener?.onSuccess(user)
            // Sent before clearState disposes the handler whose context it reads.
            Analytics2.sendEvent(currentHandler?.getContext(), "login_success", "")
            clearState()
        }

        override fun onError(e: Exception) {
            listener?.onError(e)
            // Other exceptions, such as a GetCredentialException from the Google handler, reach
            // the listener but not analytics.
            if (e is LoginException) {
                logEvent("login_error", e.javaClass.toString() + " " + e.message)
            }
            clearState()
        }
    }

    fun login(activity: Activity, type: LoginType, loginListener: LoginListener?) {
        listener = loginListener
        currentHandler = createHandler(type)
        // The handler reports to handlerCallback, never straight to the caller, so clean-up always
        // follows an outcome.
        currentHandler?.login(activity, handlerCallback)
        logEvent("login_start", "")
        if (LoginType.GOOGLE === type) {
            displayProgress()
        } else {
            val progressAction: () -> Unit = { displayProgress() }
            currentHandler?.setProgressAction(progressAction)
        }
    }

    fun logout(context: Context) {
        try {
            val user: FirebaseUser? = AppConstants.getAuth()?.currentUser
            if (user != null) {
                for (userInfo in user!!.providerData) {
                    if ("google.com" == userInfo?.getProviderId()) {
                        // A fresh handler is made only to clear Google credential state; it
                        // creates the shared CredentialManager if no login has.
                        createHandler(LoginType.GOOGLE).logout(context)
                    }
                }
            }
            AppConstants.getAuth()?.signOut()
            LoginPreferences.loggedIn = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentHandler?.onActivityResult(requestCode, resultCode, data)
    }

    fun logEvent(title: String, detail: String) {
        // With a GOOGLE handler and an empty detail this sends "GOOGLE, "; with no handler the
        // type part reads "null".
        Analytics2.sendEvent(currentHandler?.getContext(), title, currentHandler?.getType().toString() + ", " + detail)
    }

    private fun clearState() {
        dismissProgressDialog()
        // currentHandler is not cleared, so logEvent and onActivityResult still reach the last
        // handler.
        listener = null
        currentHandler?.dispose()
    }

    private fun displayProgress() {
        // Without a handler context no dialog is shown.
        val context = currentHandler?.getContext() ?: return

        // Keeps at most one dialog referenced and showing.
        dismissProgressDialog()

        val dialog = ProgressDialog(context, R.style.LoginProgressDialog)
        progressDialog = dialog
        dialog.setCancelable(true)
        dialog.isIndeterminate = true
        dialog.setMessage(context.getString(R.string.login_progress))
        dialog.show()
    }

    private fun dismissProgressDialog() {
        try {
            // The reference is dropped only when the dialog was still showing.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createHandler(type: LoginType): LoginHandler {
        // The type is not checked: every LoginType, FACEBOOK included, gets a GoogleLoginHandler.
        return GoogleLoginHandler()
    }

}
