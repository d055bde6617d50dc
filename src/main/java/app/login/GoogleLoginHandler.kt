/*
 * Signs the user in with Google through Credential Manager, then turns the returned Google ID
 * token into a Firebase credential and passes it to signInWithCredential. login builds a
 * sign-in-with-Google request for the app's web client id and runs getCredential on a background
 * coroutine. handleCredential then sorts the response by credential type, and only a Google ID
 * token custom credential goes on to Firebase. Credential Manager failures reach the listener, as
 * onCancel for a user cancellation and as onError otherwise. The CredentialManager sits in the
 * companion object, so every handler shares one lazily created instance, and logout uses it to
 * clear stored credential state.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GoogleLoginHandler : LoginHandler() {

    companion object {
        /**
         * Created on the first login or logout from the application context, so the shared static
         * instance is tied to no single Activity.
         */
        private var credentialManager: CredentialManager? = null

        fun getCredentialManager(): CredentialManager? {
            return credentialManager
        }

   }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later login or logout
     * calls on this handler can still launch.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }

    override fun getType(): LoginType {
        return LoginType.GOOGLE
    }

    override fun login(activity: Activity, listener: LoginListener?) {
        super.login(activity, listener)

        if (credentialManager == null) {
            credentialManager = CredentialManager.create(activity.applicationContext)
        }
        val googleIdOption: GetSignInWithGoogleOption =
            GetSignInWithGoogleOption.Builder(activity.getString(R.string.default_web_client_id))
                .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // Listener callbacks from this block run on a Default-dispatcher thread, not the main
        // thread.
        scope.launch {
            try {
                // The activity is passed because Credential Manager shows its account selector
                // over it; result is null only when no manager exists.
                val result = getCredentialManager()?.getCredential(activity, request)
                handleCredential(result)
            } catch (e: GetCredentialException) {
                Logger.logError("Failed to get credential " + e)
                // The cancellation exception is a subclass of GetCredentialException, so a
                // dismissed sheet becomes onCancel rather than onError.
                if (e is GetCredentialCancellationException) {
                    listener?.onCancel()
                } else {
                    listener?.onError(e)
                }
            }
        }
    }

    /**
     * Runs without waiting for the result, and a failure to clear is only logged.
     */
    override fun logout(context: Context) {
        if (credentialManager == null) {
            credentialManager = CredentialManager.create(context.applicationContext)
        }
        val request = ClearCredentialStateRequest()
        scope.launch {
            try {
                getCredentialManager()?.clearCredentialState(request)
            } catch (e: ClearCredentialException) {
                Logger.logError("Failed to clear credential state " + e)
            }
        }
    }

    /**
     * Credential Manager returns its result to the coroutine in login, so this override only logs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.logInfo("onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data?.toUri(0))
    }

    private fun signInWithIdToken(idToken: String) {
        Logger.logInfo("firebaseAuthWithGoogle:")
        // Only the ID token is used; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        signInWithCredential(credential)
    }

    /**
     * The passkey, password, unknown-type and token-parse branches only log and call no listener
     * method, and a null response falls into the last branch.
     */
    private fun handleCredential(response: GetCredentialResponse?) {
        val credential = response?.credential
        if (credential is PublicKeyCredential) {
            Logger.logInfo("handle PublicKeyCredential")
        } else if (credential is PasswordCredential) {
            Logger.logInfo("handle PasswordCredential")
        } else if (credential is CustomCredential) {
            Logger.logInfo("handle CustomCredential")
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    // createFrom reads the token fields out of the custom credential's Bundle
                    // data.
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    val idToken = googleIdTokenCredential.idToken
                    signInWithIdToken(idToken)
                } catch (e: GoogleIdTokenParsingException) {
                    Logger.logError("Received an invalid google id token response " + e)
                }
            } else {
                // Catch any unrecognized custom credential type here.
                Logger.logError("Unexpected type of credential")
            }
        } else {
            // Catch any unrecognized credential type here.
            Logger.logError("Unexpected type of credential, " + credential)
        }
    }

}
