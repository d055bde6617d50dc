package app.login

import com.google.firebase.auth.FirebaseAuth

/** The account service and the key the signed-in user's data is stored under. */
object AppConstants {
    @JvmStatic
    fun getAuth(): FirebaseAuth? = FirebaseAuth.getInstance()

    @JvmStatic
    fun getUserKey(): String = getAuth()?.currentUser?.uid ?: ""
}
