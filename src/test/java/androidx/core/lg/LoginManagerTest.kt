/*
 * Drives LoginManager.login under Robolectric for Google and Facebook sign-in. An Outcome records
 * which callback fired. Each test checks that callback, the loading dialog where one is shown, and
 * that UserSession reports no login afterwards.
 */
package androidx.core.lg

import android.app.ProgressDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.exceptions.GetCredentialException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in through the login library: the sign-in hosts are stand-ins that answer as a user with no
 * Google account (Credential Manager) and as a user who cancels (Facebook).
 */
@RunWith(RobolectricTestRunner::class)
class LoginManagerTest {

    private class Outcome : LoginCallback {
        /**
         * Volatile because the callbacks may arrive on another thread while the test thread polls
         * these fields.
         */
        @Volatile var cancelled = false
        @Volatile var error: Exception? = null
        @Volatile var user: FirebaseUser? = null
        override fun onCancel() { cancelled = true }
        override fun onSuccess(user: FirebaseUser) { this.user = user }
        override fun onError(e: Exception) { error = e }
    }

    private fun activity(): AppCompatActivity {
        // Sets the app context and signs out first, so no earlier user is signed in, then returns
        // an activity that is created, started and resumed.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        FirebaseAuth.getInstance().signOut()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun googleSignInWithNoAccountShowsLoadingThenReportsTheError() {
        val activity = activity()
        val outcome = Outcome()

        LoginManager.login(activity, LoginType.GOOGLE, outcome)

        // The loading dialog is expected to be showing as soon as login returns.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)
        assertEquals("Loading", shadowOf(dialog).message.toString())
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds and runs main-looper tasks each round, since the error may
        // come from work off the main thread.
        while (outcome.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle drains any main-thread work that is left before the checks run.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(outcome.error is GetCredentialException)
        assertFalse(dialog.isShowing)
        assertNull(outcome.user)
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun facebookSignInCancelledReportsCancel() {
        val activity = activity()
        val outcome = Outcome()

        LoginManager.login(activity, LoginType.FACEBOOK, outcome)

        // There is no idling here, because the cancel is expected during the login call itself.
        assertTrue(outcome.cancelled)
        assertNull(outcome.error)
        assertFalse(UserSession.isLoggedIn())
    }
}
