/*
 * Synchronizes a zip archive of user data with one object in Firebase Storage, at
 * AuthUtils.zipStoragePath(). syncData drives each pass. It reads the remote object's generation
 * and compares it with the generation stored in LoginPreferences. It then unzips the local cached
 * copy, fails with a version conflict, or downloads and unzips the remote archive. After that it
 * runs mergeUserData and, depending on the result, zips and uploads the local user-data directory.
 * Each helper wraps Firebase callbacks in suspendCoroutine so syncData can call them in sequence,
 * and it stores the new generation after a successful download or upload.
 */
package androidx.core.lg.sync

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.AuthUtils
import app.login.LoginPreferences
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.UploadTask
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import zip.ZipUtils

/**
 * Subclasses supply the merge step through mergeUserData; doWork hands the whole pass to syncData,
 * which is also open for overriding.
 */
open class ZipSyncUserDataWorker : SyncWorker() {

    /**
     * Set on each getFirebaseBackup call to the latest download task, so the listeners below chain
     * on it.
     */
    private var curFileDownloadTask: FileDownloadTask? = null
    private var curFileUploadTask: UploadTask? = null

    /**
     * syncData reads the result as follows: 0 means the merged data equals the remote data, so
     * nothing is uploaded; -1 is a merge error; any other value triggers pushBackupToFirebase.
     * With this default, a pass never uploads.
     */
    open fun mergeUserData(): Int {
        return 0
    }

    // Progress reporting is a no-op in this worker
    suspend fun setWorkProgress(progress: Int) {
    }

    /**
     * Resumes with the remote archive's generation, or an empty string when the metadata request
     * fails or has none; syncData treats an empty value as no remote data.
     */
    private suspend fun getFirebaseGeneration(): String =
        suspendCoroutine { continuation ->
            val storageRef = FirebaseStorage.getInstance().reference
            val zipRef = storageRef.child(AuthUtils.zipStoragePath())
            zipRef.metadata.addOnCompleteListener { task ->
                val newGeneration = if (task.isSuccessful) {
                    task.result?.generation ?: ""
                } else {
                    ""
                }
                Logger.info("getFirebaseGeneration: $newGeneration")
                continuation.resume(newGeneration)
            }
        }

    /**
     * Downloads the remote archive into the local zip file, records newGeneration as the synced
     * remote generation, then unzips into the download directory before resuming. A missing remote
     * object resumes normally with nothing downloaded, as on a first sync; other failures resume
     * with SyncException.
     */
    private suspend fun getFirebaseBackup(newGeneration: String): String =
        suspendCoroutine { continuation ->
            try {
                val storageRef = FirebaseStorage.getInstance().reference
                val zipRef = storageRef.child(AuthUtils.zipStoragePath())
                val downloadZipFile = AuthUtils.userDataZipFile(context)
                curFileDownloadTask = zipRef.getFile(downloadZipFile)
                curFileDownloadTask?.addOnProgressListener {
                    // The download fills the 10 to 60 progress band; for example, half the bytes
                    // gives (0.5 * 50) + 10 = 35.
                    val progress = it.bytesTransferred / (it.totalByteCount * 1.0F)
                    // The listener is not a coroutine, so the suspending progress call is launched
                    // on its own.
                    GlobalScope.launch {
                        setWorkProgress((progress * 50).toInt() + 10)
                    }
                    Logger.info("getFirebaseBackup progress: $progress")
                }?.addOnSuccessListener {
                    LoginPreferences.setSyncRemoteGeneration(newGeneration)
                    Logger.info("getFirebaseBackup success")

                    val downloadDir = AuthUtils.getUserDataDownloadDir(context).absolutePath
                    ZipUtils.unzip(
                        downloadZipFile,
                        downloadDir,
                        onSuccess = { continuation.resume("") },
                        onError = { errorMsg ->
                            continuation.resumeWithException(SyncException("getFirebaseBackup unzip error, $errorMsg"))
                        }
                    )
                }?.addOnFailureListener {
                    Logger.error("getFirebaseBackup error: ${it.message}")
                    if (it is StorageException && it.errorCode == StorageException.ERROR_OBJECT_NOT_FOUND) {
                        continuation.resume("")
                    } else {
                        continuation.resumeWithException(SyncException("getFirebaseBackup error"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWithException(SyncException("getFirebaseBackup error"))
            }
        }

    /**
     * Used when the remote generation is unchanged. If the download directory already holds files,
     * they are reused as they stand; otherwise the kept zip is unzipped into that directory.
     */
    private suspend fun getRemoteDataFromLocalCache(): String =
        suspendCoroutine { continuation ->
            try {
                // if download dir has files, skip unzip
                val downloadFileExist =
                    AuthUtils.getUserDataDownloadDir(context).listFiles()?.isNotEmpty() == true
                if (downloadFileExist) {
                    continuation.resume("")
                } else {
                    val downloadZipFile = AuthUtils.userDataZipFile(context)
                    Logger.info("getRemoteDataFromLocalCache")
                    val downloadDir = AuthUtils.getUserDataDownloadDir(context).absolutePath
                    ZipUtils.unzip(
                        downloadZipFile,
                        downloadDir,
                        onSuccess = { continuation.resume("") },
                        onError = { errorMsg ->
                            continuation.resumeWithException(SyncException("getRemoteDataFromLocalCache unzip error, $errorMsg"))
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error("getRemoteDataFromLocalCache error")
                continuation.resumeWithException(SyncException("getRemoteDataFromLocalCache error"))
            }
        }

    /**
     * Zips the local user-data directory into the backup file and uploads it to the same storage
     * path, with progress from 65 to 100. Errors come back as a SyncResult failure, with the
     * failure status stored, rather than being thrown.
     */
    private suspend fun pushBackupToFirebase(): SyncResult = suspendCoroutine { continuation ->
        try {
            val localUserDataDir = AuthUtils.localUserDataDir(context)
            // zip data file
            var zipMergedFile = AuthUtils.backupZipFile(context)
            var zipFailed = false
            ZipUtils.zip(
                localUserDataDir,
                zipMergedFile,
                onError = { errorMsg ->
                    Logger.error("pushBackupToFirebase error zip error: $errorMsg")
                    zipFailed = true
                    val syncStatus = SyncStatus(3)
                    LoginPreferences.setSyncStatus(syncStatus)
                    continuation.resume(SyncResult.failure(errorMsg))
                }
            )
            // If onError has already resumed the continuation by this point, stop here so the
            // upload listeners cannot resume it a second time.
            if (zipFailed) return@suspendCoroutine

            // upload data file
            val storageRef = FirebaseStorage.getInstance().reference
            val zipRef = storageRef.child(AuthUtils.zipStoragePath())
            curFileUploadTask = zipRef.putFile(Uri.fromFile(zipMergedFile))
            curFileUploadTask?.addOnProgressListener {
                val progress = it.bytesTransferred / (it.totalByteCount * 1.0F)
                GlobalScope.launch {
                    // The upload fills the 65 to 100 band; for example, 0.4 of the bytes gives
                    // (0.4 * 35) + 65 = 79.
                    setWorkProgress((progress * 35).toInt() + 65)
                }
                Logger.info("pushBackupToFirebase progress: $progress")
            }?.addOnSuccessListener {
                GlobalScope.launch {
                    setWorkProgress(100)
                }
                // copy merged zip file to remote data copy and delete local data file
                try {
                    // The uploaded zip becomes the local copy of the remote data, and the unzipped
                    // directory is removed. A later pass with the same generation therefore unzips
                    // this file in getRemoteDataFromLocalCache.
                    val remoteUserDataZipFile = AuthUtils.userDataZipFile(context)
                    zipMergedFile.copyTo(remoteUserDataZipFile, true)
                    AuthUtils.getUserDataDownloadDir(context).deleteRecursively()
                    // Storing the generation from the upload's metadata lets the next syncData
                    // call see that local and remote match.
                    val newGeneration = it.metadata?.generation ?: ""
                    LoginPreferences.setSyncRemoteGeneration(newGeneration)
                    Logger.info("pushBackupToFirebase success: newGeneration is $newGeneration")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure here is just logged; the upload itself succeeded, so the pass is
                    // still reported as a success below.
                    Logger.info("pushBackupToFirebase success but copy or delete error")
                }

                val syncStatus = SyncStatus(2)
                LoginPreferences.setSyncStatus(syncStatus)
                LoginPreferences.setLastSyncCompletedTime(syncStatus.time)

                continuation.resume(SyncResult.success())
            }?.addOnFailureListener {
                Logger.error("pushBackupToFirebase error: ${it.message}")
                val syncStatus = SyncStatus(3)
                LoginPreferences.setSyncStatus(syncStatus)
                continuation.resume(SyncResult.failure(it.message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val syncStatus = SyncStatus(3)
            LoginPreferences.setSyncStatus(syncStatus)
            continuation.resume(SyncResult.failure(e.message))
        }
    }

    /**
     * Runs one sync pass. force lets a remote generation that differs from the stored one be
     * downloaded instead of failing with a conflict.
     */
    open suspend fun syncData(force: Boolean): SyncResult {
        var newGeneration = getFirebaseGeneration()
        setWorkProgress(10)

        // Data synchronization
        try {
            // For example, stored generation 5 and remote 5 uses the cache. Remote 6 without force
            // throws VersionConflictException. Remote 6 with force, or an empty remote generation,
            // downloads.
            if (newGeneration.isNotEmpty() && LoginPreferences.syncRemoteGeneration == newGeneration) {
                // Scenario 1: remote != null && local == remote
                // get merged data from local
                getRemoteDataFromLocalCache();
            } else if (newGeneration.isNotEmpty() && !force) {
                // Scenario2: remote != null && local != remote
                throw VersionConflictException("data version conflict")
            } else {
                // Scenario5: remote == null
                // Scenario4: remote != null && local != remote && force == true
                // get remote zip data
                getFirebaseBackup(newGeneration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("get remote data exception")
            // A version conflict returns failure without overwriting the stored sync status,
            // unlike other fetch errors.
            if (e !is VersionConflictException) {
                val syncStatus = SyncStatus(3)
                LoginPreferences.setSyncStatus(syncStatus)
            }
            return SyncResult.failure(e.message)
        }
        setWorkProgress(60)

        // The merge runs on Dispatchers.Default, and any exception is mapped to -1 so it takes the
        // merge-error path.
        val mergedResult = withContext(Dispatchers.Default) {
            try {
                mergeUserData()
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
        if (mergedResult == -1) {
            val syncStatus = SyncStatus(3)
            LoginPreferences.setSyncStatus(syncStatus)
            return SyncResult.failure("merge data error")
        }
        setWorkProgress(65)
        // The upload's SyncResult becomes the result of the whole pass.
        if (mergedResult != 0) {
            // merged data != remote data, need to push backup to firebase
            return pushBackupToFirebase()
        }
        // merged data == remote data
        Logger.info("merged data == remote data")
        setWorkProgress(100)
        val syncStatus = SyncStatus(2)
        LoginPreferences.setSyncStatus(syncStatus)
        LoginPreferences.setLastSyncCompletedTime(syncStatus.time)
        return SyncResult.success()
    }

    /**
     * Entry point from SyncWorker; all the work is done in syncData.
     */
    override suspend fun doWork(force: Boolean): SyncResult {
        return syncData(force)
    }

}
