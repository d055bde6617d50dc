package sync

import app.login.AuthUtils
import app.login.LoginPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity
import testsupport.idleUntil
import java.io.File

/**
 * The start-up sync of a signed-in user: the main screen syncs through SyncManager and MySyncWorker
 * with storage (stand-in: a local folder). MySyncWorker's data file names are hidden "", so it finds
 * nothing to merge and uploads nothing, and the sync ends as done (status 2).
 */
@RunWith(RobolectricTestRunner::class)
class SyncHelperTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun mainScreenSyncsTheSignedInUsersData() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        FirebaseStorage.getInstance().localRoot = tmp.newFolder("bucket")
        FirebaseAuth.getInstance().signInForTest(FirebaseUser("u1", "Ann"))

        Robolectric.buildActivity(LWIndexActivity::class.java).setup()

        idleUntil(10_000) { LoginPreferences.syncStatus.status == 2 }
        assertFalse(File(FirebaseStorage.getInstance().localRoot, AuthUtils.zipStoragePath()).exists())
        FirebaseAuth.getInstance().signOut()
    }
}
