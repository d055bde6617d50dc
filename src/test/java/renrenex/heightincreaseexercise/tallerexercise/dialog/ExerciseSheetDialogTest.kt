/*
 * Shows ExerciseSheetDialog on a bare Activity and taps two of its rows. The detail-text row must
 * start FaqDialogActivity from the host and close the sheet. The label-text row must leave
 * AppSettings.isAutoStart set and the sheet closed.
 */
package renrenex.heightincreaseexercise.tallerexercise.dialog

import android.app.Activity
import android.os.Looper
import app.core.AppSettings
import app.resource2.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.faq.FaqDialogActivity

@RunWith(RobolectricTestRunner::class)
class ExerciseSheetDialogTest {

    private fun openSheet(): Pair<Activity, ExerciseSheetDialog> {
        // The app context is set up before the sheet is built, as the application does at start.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sheet = ExerciseSheetDialog(host)
        sheet.showDialog()
        // Idling runs any work queued by showDialog, so isShowing is settled when the tests read
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }

    /** The sheet opens; its FAQ row opens the FAQ dialog and closes the sheet. */
    @Test
    fun faqRowOpensFaqDialog() {
        val (host, sheet) = openSheet()
        assertTrue(sheet.isShowing)

        sheet.findViewById<android.view.View>(ResourceIds.detailText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The FAQ activity is launched through the host activity, so the host's shadow records it.
        assertEquals(FaqDialogActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertFalse(sheet.isShowing)
    }

    /** The ad offer asks the ad gate, which refuses here: the sheet closes and auto-start is set. */
    @Test
    fun adOfferRefusedByGateClosesSheet() {
        val (_, sheet) = openSheet()
        sheet.findViewById<android.view.View>(ResourceIds.labelText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AppSettings.isAutoStart)
        assertFalse(sheet.isShowing)
    }
}
