/*
 * Checks that RateManager's rate dialog neither shows nor calls back for this host. A recording
 * RateEventListener appends one word per callback, so any call at all, in any order, would leave
 * the list non-empty.
 */
package app.rate

import android.app.Activity
import android.os.Looper
import app.rate.ui.RateManager
import event.RateEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateManagerTest {

    /**
     * The 5-star dialog first skips excluded locales; the excluded language prefix is a hidden
     * string, "" here, which every language starts with: the dialog never shows and reports nothing.
     */
    @Test
    fun hiddenLanguagePrefixSkipsTheDialog() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val listener = object : RateEventListener {
            override fun onLog(category: String?, action: String?, label: String?) { events += "log" }
            override fun onDialogCanceled(type: Int) { events += "canceled" }
            override fun onDialogDismissed(type: Int) { events += "dismissed" }
            override fun onRateConfirmed() { events += "rated" }
            override fun onLowRating() { events += "low" }
            override fun onError(e: Exception?) { events += "error" }
        }

        // The flags are passed as they stand. idle() runs anything showRateDialog posts before the
        // checks.
        RateManager(host, false, false).showRateDialog(host, listener)
        shadowOf(Looper.getMainLooper()).idle()

        // getLatestDialog returns null only if no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<String>(), events)
    }
}
