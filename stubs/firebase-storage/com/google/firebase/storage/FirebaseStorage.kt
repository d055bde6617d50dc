// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry
// serves. The "bucket" is a local folder (localRoot): an upload copies the file's bytes there and
// raises the object's generation, a download copies them back, so backup and restore run for real
// through the caller's code. Transfers finish at once, on the calling thread.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {
    /** The folder that holds the uploaded objects, one file per path. */
    var localRoot: File = File(System.getProperty("java.io.tmpdir"), "firebase-storage-standin")

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageMetadata(val generation: String?)

class StorageException(val errorCode: Int, message: String) : Exception(message) {
    companion object {
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}

class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {
    val name: String
        get() = path.substringAfterLast('/')

    fun child(pathString: String): StorageReference =
        StorageReference(storage, if (path.isEmpty()) pathString.trimStart('/') else "$path/${pathString.trimStart('/')}")

    internal val file: File
        get() = File(storage.localRoot, path)

    private val generationFile: File
        get() = File(storage.localRoot, "$path.generation")

    internal fun generation(): String = if (generationFile.exists()) generationFile.readText() else ""

    /**
     * Generations count 1, 2, 3 per path, and a missing or non-numeric .generation file counts as
     * 0; Cloud Storage assigns its own generation numbers, which are not consecutive.
     */
    internal fun raiseGeneration(): String {
        val next = ((generation().toLongOrNull() ?: 0L) + 1).toString()
        generationFile.parentFile?.mkdirs()
        generationFile.writeText(next)
        return next
    }

    private fun notFound() = StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.")

    val metadata: Task<StorageMetadata>
        get() = if (file.isFile) Tasks.forResult(StorageMetadata(generation())) else Tasks.forException(notFound())

    fun getFile(destination: File): FileDownloadTask = FileDownloadTask(this, destination)

    /**
     * The Uri's path is read as a local file, so only file URIs work here; Cloud Storage's putFile
     * also reads content URIs through the ContentResolver.
     */
    fun putFile(uri: Uri): UploadTask = UploadTask(this, File(uri.path!!))

    fun delete(): Task<Void?> {
        if (!file.isFile) return Tasks.forException(notFound())
        file.delete()
        generationFile.delete()
        return Tasks.forResult(null)
    }

    /** Transfers finish at once, so none is ever running. */
    fun getActiveDownloadTasks(): List<FileDownloadTask> = emptyList()

    fun getActiveUploadTasks(): List<UploadTask> = emptyList()
}

fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}

abstract class StorageTask<S : Any> {
    protected var result: S? = null
    protected var error: Exception? = null

    abstract val snapshot: S

    fun addOnProgressListener(listener: OnProgressListener<S>): StorageTask<S> {
        result?.let { listener.onProgress(it) }
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in S>): StorageTask<S> {
        result?.let { listener.onSuccess(it) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): StorageTask<S> {
        error?.let { listener.onFailure(it) }
        return this
    }

    fun cancel(): Boolean = false
}

class FileDownloadTask internal constructor(ref: StorageReference, destination: File) :
    StorageTask<FileDownloadTask.TaskSnapshot>() {
    class TaskSnapshot(val storage: StorageReference, val bytesTransferred: Long, val totalByteCount: Long)

    override val snapshot: TaskSnapshot

    init {
        if (ref.file.isFile) {
            destination.parentFile?.mkdirs()
            ref.file.copyTo(destination, true)
            snapshot = TaskSnapshot(ref, destination.length(), destination.length())
            result = snapshot
        } else {
            snapshot = TaskSnapshot(ref, 0, -1)
            error = StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.")
        }
    }
}

class UploadTask internal constructor(ref: StorageReference, source: File) :
    StorageTask<UploadTask.TaskSnapshot>() {
    class TaskSnapshot(val storage: StorageReference, val bytesTransferred: Long, val totalByteCount: Long, val metadata: StorageMetadata?)

    override val snapshot: TaskSnapshot

    init {
        ref.file.parentFile?.mkdirs()
        // A missing source file throws here, out of putFile, where Cloud Storage would instead
        // fail the returned task.
        source.copyTo(ref.file, true)
        snapshot = TaskSnapshot(ref, source.length(), source.length(), StorageMetadata(ref.raiseGeneration()))
        result = snapshot
    }
}
