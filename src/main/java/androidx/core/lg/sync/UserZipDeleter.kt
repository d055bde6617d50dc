/*
 * Deletes the backup zip at AuthUtils.zipStoragePath() from Firebase Storage. Only after the
 * remote delete succeeds does it remove the local zip and download folder and clear the stored
 * remote generation.
 */
package androidx.core.lg.sync

import app.login.AuthUtils
import app.login.LoginPreferences
import com.google.firebase.storage.FirebaseStorage
import unnamed.AppContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Deletes the signed-in user's backup zip from storage and forgets the local copy of it. */
class UserZipDeleter {
    /**
     * Suspends until storage answers. On failure it resumes with the exception's message and
     * leaves the local files and stored generation as they were.
     */
    suspend fun delete(): SyncResult = suspendCoroutine { continuation ->
        FirebaseStorage.getInstance().reference.child(AuthUtils.zipStoragePath()).delete()
            .addOnSuccessListener {
                val context = AppContext.get()
                AuthUtils.userDataZipFile(context).delete()
                AuthUtils.getUserDataDownloadDir(context).deleteRecursively()
                LoginPreferences.setSyncRemoteGeneration("")
                continuation.resume(SyncResult.success())
            }
            .addOnFailureListener { continuation.resume(SyncResult.failure(it.message)) }
    }
}
