package app.base

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.ads.gate.AdGate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import purchase.PurchaseHelper
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.ThirtyDayPlanActivity

/**
 * The 30-day plan screen (a BaseAdActivity) has the banner slot. AdGate lets banners through only
 * when its purchase-signature check passes and the user has not paid; the check refuses in this
 * build (no key), so the slot stays empty whether unpaid or paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class BannerGateTest {

    @After
    fun unpaid() {
        PurchaseHelper.purchased = false
    }

    private fun bannerSlot(): LinearLayout {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ThirtyDayPlanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.adContainer)
    }

    @Test
    fun refusedSignatureCheckKeepsTheBannerSlotEmptyUnpaidAndPaid() {
        val unpaidSlot = bannerSlot()
        assertTrue(AdGate.isAdBlocked())
        assertEquals(0, unpaidSlot.childCount)
        assertEquals(View.GONE, unpaidSlot.visibility)

        PurchaseHelper.purchased = true
        val paidSlot = bannerSlot()
        assertTrue(AdGate.isAdBlocked())
        assertEquals(0, paidSlot.childCount)
        assertEquals(View.GONE, paidSlot.visibility)
    }
}
