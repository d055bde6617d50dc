package androidx.core.lg.sync

import android.os.Looper
import app.login.AuthUtils
import app.login.LoginPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/**
 * Backup and restore through SyncManager and ZipSyncUserDataWorker with the storage stand-in (a
 * local folder). The app's own worker, MySyncWorker, merges nothing (its file names are hidden:
 * MySyncWorkerTest), so the worker here merges one list file, as MySyncWorker.merge does per
 * data file: what the zip holds, what is uploaded and downloaded, the generation check and the
 * conflict are the app's.
 */
@RunWith(RobolectricTestRunner::class)
class ZipSyncTest {

    class ListWorker : ZipSyncUserDataWorker() {
        override fun mergeUserData(): Int {
            val local = File(AuthUtils.localUserDataDir(context), "list.json")
            val remote = File(AuthUtils.getUserDataDownloadDir(context), "list.json")
            val remoteItems = if (remote.exists()) JSONArray(remote.readText()) else JSONArray()
            val merged = (0 until remoteItems.length()).map { remoteItems.getString(it) }.toMutableSet()
            if (local.exists()) JSONArray(local.readText()).let { a -> (0 until a.length()).forEach { merged.add(a.getString(it)) } }
            local.writeText(JSONArray(merged.sorted()).toString())
            return if (merged.size != remoteItems.length()) 1 else 0
        }
    }

    @get:Rule
    val tmp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        unnamed.AppContext.init(context)
        FirebaseStorage.getInstance().localRoot = tmp.newFolder("bucket")
        FirebaseAuth.getInstance().signInForTest(FirebaseUser("u1", "Ann"))
    }

    private class Result : SyncManager.SyncDataListener {
        @Volatile var done = false
        var error: Exception? = null
        override fun onSuccess() { done = true }
        override fun onFailure(e: Exception) { error = e; done = true }
    }

    private fun sync(force: Boolean): Result {
        val result = Result()
        SyncManager.syncUserData(context, ListWorker::class.java, result, force)
        val end = System.currentTimeMillis() + 10000
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("sync finished", result.done)
        return result
    }

    private fun localList(): File = File(AuthUtils.localUserDataDir(context), "list.json")

    private fun uploadedList(): String {
        val zip = File(FirebaseStorage.getInstance().localRoot, AuthUtils.zipStoragePath())
        return ZipFile(zip).use { z -> z.getInputStream(z.getEntry("list.json")).reader().readText() }
    }

    @Test
    fun backupThenRestoreOnAnotherDeviceMergesAfterTheConflict() {
        localList().writeText("""["a"]""")
        assertEquals(null, sync(false).error)
        assertEquals("""["a"]""", uploadedList())
        assertEquals(SyncStatus(2).status, LoginPreferences.syncStatus.status)

        // Another device: its own data, no copy of the backup, no known generation.
        File(context.filesDir, "sync_u1").deleteRecursively()
        LoginPreferences.setSyncRemoteGeneration("")
        localList().writeText("""["b"]""")

        val conflict = sync(false).error
        assertEquals("data version conflict", conflict?.message)
        assertEquals("""["a"]""", uploadedList())

        assertEquals(null, sync(true).error)
        assertEquals("""["a","b"]""", localList().readText())
        assertEquals("""["a","b"]""", uploadedList())
        assertEquals("2", LoginPreferences.syncRemoteGeneration)
    }

    /** Zipping the local data fails (a folder stands where the zip is written): the sync fails once and uploads nothing. */
    @Test
    fun aFailedZipFailsTheSyncAndUploadsNothing() {
        localList().writeText("""["a"]""")
        AuthUtils.backupZipFile(context).mkdirs()
        assertTrue(sync(false).error is SyncException)
        assertEquals(SyncStatus(3).status, LoginPreferences.syncStatus.status)
        assertFalse(File(FirebaseStorage.getInstance().localRoot, AuthUtils.zipStoragePath()).exists())
    }

    @Test
    fun signedOutSyncIsRefused() {
        FirebaseAuth.getInstance().signOut()
        val error = sync(false).error
        assertEquals("can't sync without a login user", error?.message)
    }
}
