/*
 * Builds the settings fragment inside a bare host activity, with Firebase auth preset to a given
 * user, then taps the Account row. With no user the row reads "Account", and a tap shows a loading
 * dialog that ends in a failure toast. With a user the row shows the display name, and the tap
 * opens an account sheet whose confirmed logout signs out and resets the title.
 */
package app.bridaren

import android.app.ProgressDialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.main2.ReminderSettingFragment
import app.main2.ReminderSettingFragmentTest
import app.resource2.ResourceIds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import com.zaldadex.workout.loginui.LoginUIDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import renrenex.heightincreaseexercise.tallerexercise.R
import settings.SettingView
import testsupport.idleUntil

/** Settings tab -> Account row: the sign-in, or the signed-in user's account sheet. */
@RunWith(RobolectricTestRunner::class)
class BridaRenTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun accountRow(user: FirebaseUser?): SettingView {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        // Each test gets its own temporary folder as the storage root, so nothing written in one
        // test is seen by the next.
        FirebaseStorage.getInstance().localRoot = tmp.newFolder("bucket")
        // The user is set before the fragment is built, so the row's title already reflects this
        // user when accountRow returns.
        FirebaseAuth.getInstance().signInForTest(user)
        val host = Robolectric.buildActivity(ReminderSettingFragmentTest.HostActivity::class.java).setup().get()
        val fragment = ReminderSettingFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.getContainerView().findViewById(ResourceIds.accountItem)
    }

    @Test
    fun nobodySignedInAsksForTheSignIn() {
        val row = accountRow(null)
        assertEquals("Account", row.titleView.text.toString())

        row.performClick()

        assertEquals("Loading", shadowOf(ShadowDialog.getLatestDialog() as ProgressDialog).message.toString())
        // The Google sign-in stand-in answers "no credential": the page says the login failed.
        idleUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Login failed" }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun signedInShowsTheAccountSheetAndLogsOut() {
        val row = accountRow(FirebaseUser("u1", "Ann Lee"))
        assertEquals("Ann Lee", row.titleView.text.toString())

        row.performClick()
        val sheet = ShadowDialog.getLatestDialog() as LoginUIDialog
        assertEquals("Ann Lee", sheet.findViewById<TextView>(R.id.tv_account)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Logout goes through a confirmation: this tap opens an AlertDialog, and only its positive
        // button signs out. The looper is then idled so the row title can revert.
        sheet.findViewById<TextView>(R.id.tv_logout)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("Account", row.titleView.text.toString())
    }
}
