package renrenex.heightincreaseexercise.tallerexercise.datasync

import androidx.core.lg.sync.SyncManager
import app.login.AuthUtils
import app.stats.ExerciseStats
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.idleUntil
import java.io.File

/**
 * The app's backup: SyncManager makes MySyncWorker from its class name and runs it (storage
 * stand-in: a local folder). Every data file name of MySyncWorker is a hidden "", so each data file
 * is the data folder itself: no merge reads it, nothing is written or uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class MySyncWorkerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun hiddenFileNamesLeaveNothingToBackUp() {
        val context = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(context)
        FirebaseStorage.getInstance().localRoot = tmp.newFolder("bucket")
        FirebaseAuth.getInstance().signInForTest(FirebaseUser("u1", "Ann"))
        ExerciseStats.saveDailyRecord(context, 86_400_000L, 60.0, 170.0, 1L)

        var error: Exception? = null
        var done = false
        SyncManager.syncUserData(context, MySyncWorker::class.java, object : SyncManager.SyncDataListener {
            override fun onSuccess() { done = true }
            override fun onFailure(e: Exception) { error = e; done = true }
        }, false)
        idleUntil(10_000) { done }

        assertEquals(null, error)
        assertEquals(0, AuthUtils.localUserDataDir(context).listFiles()!!.size)
        assertFalse(File(FirebaseStorage.getInstance().localRoot, AuthUtils.zipStoragePath()).exists())
    }
}
