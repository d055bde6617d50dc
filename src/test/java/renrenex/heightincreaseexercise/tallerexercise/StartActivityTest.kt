/*
 * Starts StartActivity under Robolectric, where the app was not installed by the store. It checks
 * the install dialog shown in place of the splash and what each of its two buttons does. It also
 * checks that the signature check refuses the test APK. start() builds the activity, drains the
 * main looper so the dialog is showing, and returns the activity with the latest dialog for each
 * dialog test to drive.
 */
package renrenex.heightincreaseexercise.tallerexercise

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.UpdateBase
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
import renrenex.heightincreaseexercise.tallerexercise.activity.StartActivity

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    private fun start(): Pair<StartActivity, AlertDialog> {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no dialog was shown or the latest one is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return activity to dialog
    }

    /** Not installed by the store: the start shows the install dialog instead of the splash. */
    @Test
    fun startShowsInstallDialogWhenNotFromStore() {
        val (activity, dialog) = start()
        assertTrue(dialog.isShowing)
        assertEquals(
            activity.getString(R.string.install_from_store_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // No background view exists, which means the splash layout was never set.
        assertNull(activity.findViewById(R.id.iv_bg))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun openStoreSendsUserToStorePage() {
        val (activity, dialog) = start()
        // The positive button starts an ACTION_VIEW of this package's store page and finishes the
        // start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(
            Uri.parse("https://play.google.com/store/apps/details?id=renrenex.heightincreaseexercise.tallerexercise"),
            intent.data
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeEndsTheStart() {
        val (activity, dialog) = start()
        // The negative button only finishes, so no activity is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The Application's integrity check refuses an APK that is not signed with the app's certificate. */
    @Test
    fun integrityCheckRefusesUnsignedApk() {
        // The Robolectric APK is not signed with the app's certificate, so verify returns false.
        assertFalse(UpdateBase.verify(RuntimeEnvironment.getApplication()))
    }
}
