/*
 * Opens the feedback screen with Robolectric and checks that its send button stays disabled until
 * feedback text is typed. It then checks that a click starts a share chooser whose wrapped mail
 * intent carries the typed text in EXTRA_TEXT.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.feedback

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun typedFeedbackEnablesSendAndIsMailed() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = activity.findViewById<Button>(R.id.feedback_submit)
        // Runs any queued main-looper work first, so the disabled state is read after the screen
        // has settled.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled)

        activity.findViewById<EditText>(R.id.feedback_content).setText("The timer stops")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)

        submit.performClick()
        // The chooser is the next activity started from this screen; its EXTRA_INTENT must be
        // present, or the !! ends the test.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The timer stops"))
    }
}
