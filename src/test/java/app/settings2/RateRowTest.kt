package app.settings2

import android.content.Intent
import android.os.Looper
import app.main2.ReminderSettingFragment
import app.main2.ReminderSettingFragmentTest
import app.resource2.ResourceIds
import app.resource2.StringRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import settings.SettingView

/**
 * The settings tab's Rate row is the only rating entry the built code reaches: it opens the store
 * page; the Share row beside it shares the app's text (the store address, the share action and its
 * extra keys are hidden strings, empty in this build).
 */
@RunWith(RobolectricTestRunner::class)
class RateRowTest {

    @Test
    fun rateRowOpensTheStoreAndShareRowSharesTheAppText() {
        common.AppContext.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(ReminderSettingFragmentTest.HostActivity::class.java).setup().get()
        val fragment = ReminderSettingFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.getContainerView().findViewById<SettingView>(ResourceIds.rateItem).performClick()
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.flags)
        assertNull(store.extras)

        fragment.getContainerView().findViewById<SettingView>(ResourceIds.shareItem).performClick()
        val started = shadowOf(host).nextStartedActivity
        val extras = started.extras!!
        val message = host.getString(StringRes.shareMessage, host.getString(StringRes.shareAppText))
        assertTrue(extras.keySet().any { extras.getString(it) == message })
    }
}
