/*
 * Tests RatingDialog as an update prompt. With no update, showIfNeeded calls the skip callback and
 * the dialog stays hidden. Each of the two buttons passes true or false to the result callback and
 * closes the dialog. host() initialises unnamed.AppContext before each activity is built.
 */
package app.rating

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import java.time.Duration

/** The update prompt the main screen opens at start-up (joined there as GpUpdateDialog). */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    private fun host(): AppCompatActivity {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun noUpdateSkipsThePrompt() {
        var skipped = false
        // The second argument is the result callback, ignored here; the third runs when the prompt
        // is skipped.
        val dialog = RatingDialog(host(), { _ -> }, { skipped = true })
        dialog.showIfNeeded()
        assertTrue(skipped)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun upgradeOrCloseReachTheCaller() {
        val results = mutableListOf<Boolean>()
        // The skip callback is null because show() is called directly, bypassing the check.
        val upgrade = RatingDialog(host(), { results.add(it) }, null)
        upgrade.show()
        // A device's clock is well past the buttons' click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The roundLabel view is the upgrade button and reports true.
        upgrade.findViewById<View>(ResourceIds.roundLabel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val close = RatingDialog(host(), { results.add(it) }, null)
        close.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The thumbImage view closes the prompt and reports false.
        close.findViewById<View>(ResourceIds.thumbImage)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The results are in click order, one per dialog.
        assertEquals(listOf(true, false), results)
        assertFalse(upgrade.isShowing || close.isShowing)
    }
}
