// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry serves.
// No account service is linked: nobody is signed in, and a sign-in with a credential is refused as
// for a user who has no account. A test may put a signed-in user in place with signInForTest.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this credential."))

    fun signOut() {
        currentUser = null
    }

    /** Test hook: the state after a successful sign-in. */
    fun signInForTest(user: FirebaseUser?) {
        currentUser = user
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult(val user: FirebaseUser?)

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

/** A provider's record of the user (its providerId tells Google from Facebook). */
open class UserInfo(val providerId: String)

class FirebaseUser(
    val uid: String,
    val displayName: String? = null,
    val email: String? = null,
    val photoUrl: android.net.Uri? = null,
    val providerData: List<UserInfo> = emptyList()
)

open class AuthCredential(val provider: String, val token: String?)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken)
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential(PROVIDER_ID, accessToken)
}
