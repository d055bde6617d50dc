/*
 * Opens the two Google Fit sync-failed dialogs and the progress dialog on a plain AppCompat
 * activity under Robolectric. One button is clicked on each dialog, and the listener method that
 * fires is recorded. The shared chosen list shows that each click reached exactly one callback, in
 * click order.
 */
package com.google.android.fitness

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Google Fit sync-failed dialogs report the user's choice to their listener. */
@RunWith(RobolectricTestRunner::class)
class FitPermissionDialogTest {

    @Test
    fun failedSyncDialogsPassOnTheChoices() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()

        val first = FitPermissionDialog1(activity)
        // The listener is a property set before show, so it is in place when a button is clicked.
        first.listener = object : FitPermissionDialog1.FitPermissionDialog1Listener {
            override fun onNext() { chosen.add("next") }
            override fun onCancelled() { chosen.add("cancelled") }
            override fun onDontNeed() { chosen.add("don't need") }
        }
        first.show()
        assertEquals("Height and weight sync failed", first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        first.findViewById<TextView>(R.id.btnDontNeed)!!.performClick()
        // Idling the main looper runs any dismissal posted by the click before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)

        val second = FitPermissionDialog2(activity)
        second.listener = object : FitPermissionDialog2.FitPermissionDialog2Listener {
            override fun onStillNeed() { chosen.add("still need") }
            override fun onConfirmed() { chosen.add("confirmed") }
            override fun onCancelled() { chosen.add("cancelled") }
        }
        second.show()
        assertEquals("Don't need synchronization? Confirm", second.findViewById<TextView>(R.id.tvDes)!!.text.toString())
        second.findViewById<TextView>(R.id.btnStillNeed)!!.performClick()

        // Only the two clicked buttons reported, in order. No cancel callback fired when the first
        // dialog closed.
        assertEquals(listOf("don't need", "still need"), chosen)

        val progress = FitProgressDialog(activity)
        progress.show()
        // The progress dialog has no listener, so the test only checks that it can be shown.
        assertTrue(progress.isShowing)
    }
}
