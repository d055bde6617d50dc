package androidx.core.lg

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

/** The signed-in account (Firebase Auth) and the storage its backups go to. */
object UserSession {
    @JvmStatic
    fun getInstance(): FirebaseAuth = FirebaseAuth.getInstance()

    @JvmStatic
    fun isLoggedIn(): Boolean = getInstance().currentUser != null

    @JvmStatic
    fun getUserId(): String = getInstance().currentUser?.uid ?: ""

    @JvmStatic
    val firebaseStorage: StorageReference
        get() = FirebaseStorage.getInstance().reference
}
