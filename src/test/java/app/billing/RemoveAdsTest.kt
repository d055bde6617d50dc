/*
 * Checks the exit-page ad callback that the main screen registers against the global purchase
 * flag. An unpaid load puts one view into the container, and a paid load puts none. The flag is
 * flipped partway through the test.
 */
package app.billing

import android.os.Looper
import android.widget.LinearLayout
import exitpage.ExitPageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchase.PurchaseHelper
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {

    @After
    fun unpaid() {
        // PurchaseHelper.purchased is static state shared by every test in the process, so without
        // this reset the paid state would leak into later tests.
        PurchaseHelper.purchased = false
    }

    /** The quit page's ad, as the main screen registers it: shown while unpaid, none once paid. */
    @Test
    fun quitPageAdShowsOnlyWhileUnpaid() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The callback is registered during LWIndexActivity's setup and the idled main looper; the
        // !! turns a missing registration into a test failure.
        val callback = ExitPageManager.getInstance().callback!!

        val unpaidContainer = LinearLayout(main)
        callback.onLoadAd(main, unpaidContainer)
        assertEquals(1, unpaidContainer.childCount)
        callback.onDestroyAd(main)

        PurchaseHelper.purchased = true
        val paidContainer = LinearLayout(main)
        callback.onLoadAd(main, paidContainer)
        assertEquals(0, paidContainer.childCount)
    }
}
