/*
 * Callbacks for the outcome of a login attempt: cancelled, a signed-in Firebase user, or an error.
 */
package app.login

import com.google.firebase.auth.FirebaseUser

interface LoginListener {
    fun onCancel()

    fun onSuccess(user: FirebaseUser)

    fun onError(e: Exception)
}
