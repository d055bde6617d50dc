/*
 * Keeps one user-data JSON file in sync with a Firebase Storage object, using the object's
 * generation and a local cache copy to avoid needless downloads. doWork hands off to syncData,
 * which looks up the remote generation, reads the remote data from the cache or downloads it,
 * passes it through the overridable mergeUserData and uploads the result only if it changed. Sync
 * status, last completion time and the last known remote generation are kept in LoginPreferences,
 * and later runs depend on them. Download and upload callbacks are bridged into the coroutine with
 * suspendCoroutine.
 */
package androidx.core.lg.sync

import android.net.Uri
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.LoginPreferences
import login.getLocalCacheFile
import login.getStoragePath
import login.getUploadTempFile
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class FileSyncUserDataWorker : SyncWorker() {

    private var curFileUploadTask: UploadTask? = null
    private var curFileDownloadTask: FileDownloadTask? = null

    /**
     * The force flag only matters when the remote generation differs from the stored one: with
     * force the remote data is downloaded instead of failing with a version conflict.
     */
    override suspend fun doWork(force: Boolean): SyncResult {
        return syncData(force)
    }

    /**
     * The base version returns its input, so syncData sees merged == remote and never uploads. A
     * subclass that throws gets a "merge data error" failure. Returning an empty string ends the
     * sync as a success with no upload.
     */
    open fun mergeUserData(remoteData: String): String {
        return remoteData
    }

    open suspend fun syncData(force: Boolean): SyncResult {
        // Progress passed to setWorkProgress runs through 10 here, 10–60 during download, 60, 65,
        // 65–100 during upload and 100 at the end.
        val firebaseGeneration = getFirebaseGeneration()
        setWorkProgress(10)
        var remoteDataJson: String
        try {
            // Example: remote "6" and stored "6" read the cache. Remote "6", stored "5" and force
            // false fail as a conflict. An empty remote generation, or force, downloads.
            if (firebaseGeneration.isNotEmpty()
                && firebaseGeneration == LoginPreferences.instance.getSyncRemoteGeneration()
            ) {
                remoteDataJson = getRemoteDataFromLocalCache()
            } else if (firebaseGeneration.isNotEmpty() && !force) {
                throw VersionConflictException("data version conflict")
            } else {
                remoteDataJson = getFirebaseBackup(firebaseGeneration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SyncLogger.logger.error("get remote data exception")
            // A version conflict leaves the stored sync status as it was; every other read failure
            // records status 3.
            if (e !is VersionConflictException) {
                LoginPreferences.instance.setSyncStatus(SyncStatus(3))
            }
            return SyncResult.failure(e.message)
        }
        setWorkProgress(60)

        // The merge runs on Dispatchers.Default, and a null result stands for an exception thrown
        // by mergeUserData.
        val mergedDataJson = withContext(Dispatchers.Default) {
            try {
                mergeUserData(remoteDataJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (mergedDataJson == null) {
            LoginPreferences.instance.setSyncStatus(SyncStatus(3))
            return SyncResult.failure("merge data error")
        }
        setWorkProgress(65)

        if (mergedDataJson.isEmpty()) {
            SyncLogger.logger.info("merged data is empty")
            val status = SyncStatus(2)
            LoginPreferences.instance.apply {
                setSyncStatus(status)
                setLastSyncCompletedTime(status.time)
            }
            return SyncResult.success()
        }

        // A plain string comparison decides the upload, so any change in the JSON text, even just
        // formatting, pushes a new backup.
        if (mergedDataJson != remoteDataJson) {
            return pushBackupToFirebase(mergedDataJson)
        } else {
            SyncLogger.logger.info("merged data == remote data")
            setWorkProgress(100)
            val status = SyncStatus(2)
            LoginPreferences.instance.apply {
                setSyncStatus(status)
                setLastSyncCompletedTime(status.time)
            }
            return SyncResult.success()
        }
    }

    /**
     * Never throws: a failed metadata call or a missing result yields "", which syncData treats as
     * having no remote version and therefore downloads.
     */
    private suspend fun getFirebaseGeneration(): String = suspendCoroutine { continuation ->
        val fileRef = FirebaseStorage.getInstance().reference.child(getStoragePath())
        fileRef.metadata.addOnCompleteListener { task ->
            val generation = if (task.isSuccessful) {
                (task.result?.generation) ?: ""
            } else {
                ""
            }
            SyncLogger.logger.info("getFirebaseGeneration: $generation")
            continuation.resume(generation)
        }
    }

    /**
     * Any read failure, such as a missing cache file, is rethrown as SyncException, which syncData
     * turns into status 3.
     */
    private suspend fun getRemoteDataFromLocalCache(): String = try {
        val remoteDataJson = getLocalCacheFile(context).readText()
        SyncLogger.logger.info("getRemoteDataFromLocalCache")
        remoteDataJson
    } catch (e: Exception) {
        e.printStackTrace()
        SyncLogger.logger.error("getRemoteDataFromLocalCache error")
        throw SyncException("getRemoteDataFromLocalCache error")
    }

    /**
     * Downloads straight into the local cache file, so a later run that sees the same generation
     * can read the cache. The generation is stored only after that file has been read.
     */
    private suspend fun getFirebaseBackup(newGeneration: String): String =
        suspendCoroutine { continuation ->
            try {
                val fileRef = FirebaseStorage.getInstance().reference.child(getStoragePath())
                val localFile = getLocalCacheFile(context)
                curFileDownloadTask = fileRef.getFile(localFile)?.apply {
                    addOnProgressListener { taskSnapshot ->
                        val progress =
                            taskSnapshot.bytesTransferred.toFloat() / taskSnapshot.totalByteCount
                        // setWorkProgress is a suspend function and these listeners are not
                        // coroutines, so each call is launched separately. Example: 512 of 1024
                        // bytes gives 0.5, so 50*0.5+10 = 35.
                        GlobalScope.launch { setWorkProgress((50 * progress).toInt() + 10) }
                        SyncLogger.logger.info("getFirebaseBackup progress: $progress")
                    }.addOnSuccessListener {
                        val remoteDataJson = localFile.readText()
                        LoginPreferences.instance.setSyncRemoteGeneration(newGeneration)
                        SyncLogger.logger.info("getFirebaseBackup success")
                        continuation.resume(remoteDataJson)
                    }.addOnFailureListener {
                        SyncLogger.logger.error("getFirebaseBackup error: ${it.message}")
                        // -13010: the remote object does not exist, so there is no remote data
                        if (it is StorageException && it.errorCode == -13010) {
                            continuation.resume("")
                        } else {
                            // Unlike the missing-object case, every other failure ends the
                            // suspension with an exception, which syncData catches.
                            continuation.resumeWithException(SyncException("getFirebaseBackup error"))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(SyncException("getFirebaseBackup error"))
            }
        }

    private suspend fun pushBackupToFirebase(mergedDataJson: String): SyncResult =
        suspendCoroutine { continuation ->
            try {
                // The merged JSON is written to a temporary file because putFile uploads from a
                // file Uri.
                val mergedDataFile = getUploadTempFile(context)
                mergedDataFile.writeText(mergedDataJson)

                val fileRef = FirebaseStorage.getInstance().reference.child(getStoragePath())
                curFileUploadTask = fileRef.putFile(Uri.fromFile(mergedDataFile))?.apply {
                    addOnProgressListener { taskSnapshot ->
                        val progress =
                            taskSnapshot.bytesTransferred.toFloat() / taskSnapshot.totalByteCount
                        // Example: 40% uploaded gives (35*0.4).toInt()+65 = 79.
                        GlobalScope.launch { setWorkProgress((35 * progress).toInt() + 65) }
                        SyncLogger.logger.info("pushBackupToFirebase progress: $progress")
                    }.addOnSuccessListener {
                        GlobalScope.launch { setWorkProgress(100) }
                        try {
                            val cacheFile = getLocalCacheFile(context)
                            // If this copy throws, the generation update below is skipped too, but
                            // the sync is still reported as a success. The old stored generation
                            // then no longer matches the remote one, so the next unforced run
                            // fails as a conflict.
                            mergedDataFile.copyTo(cacheFile, overwrite = true)
                            // Without metadata, "" is stored, and any later non-empty remote
                            // generation will not match it.
                            val newGeneration = it.metadata?.generation ?: ""
                            LoginPreferences.instance.setSyncRemoteGeneration(newGeneration)
                            SyncLogger.logger.info("pushBackupToFirebase success: newGeneration is $newGeneration")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            SyncLogger.logger.info("pushBackupToFirebase success but copy error")
                        }
                        val status = SyncStatus(2)
                        LoginPreferences.instance.apply {
                            setSyncStatus(status)
                            setLastSyncCompletedTime(status.time)
                        }

                        continuation.resume(SyncResult.success())
                    }.addOnFailureListener {
                        SyncLogger.logger.error("pushBackupToFirebase error: ${it.message}")
                        LoginPreferences.instance.setSyncStatus(SyncStatus(3))
                        // Upload failures resume with a failure result rather than an exception.
                        continuation.resume(SyncResult.failure(it.message))
                    }
                }
            } catch (e: Exception) {
                // Covers synchronous errors, such as writing the temp file, and records status 3
                // just like the listener failure path.
                e.printStackTrace()
                LoginPreferences.instance.setSyncStatus(SyncStatus(3))
                continuation.resume(SyncResult.failure(e.message))
            }
        }

    internal suspend fun setWorkProgress(progress: Int) {

    }

}
