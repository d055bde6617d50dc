package com.zaldadex.daily

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chibatching.kotpref.Kotpref
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.zaldadex.daily.adapter.DailyNewOrderAdapter
import com.zaldadex.daily.data.DailySp
import com.zaldadex.daily.model.DailyCardConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyNewSettingActivityTest {
    @Before
    fun initPrefs() {
        // The app's start does this before any screen reads its settings.
        Kotpref.init(ApplicationProvider.getApplicationContext())
    }

    private fun RecyclerView.layout(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.daily_card_title).text.toString() }

    @Test
    fun reorderAndSwitchOffCardThenSaveStoresIt() {
        val controller = Robolectric.buildActivity(DailyNewSettingActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView).layout()
        assertEquals(listOf("Step tracker", "Water tracker", "Weight", "Workout", "Calories"), titles(list))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnLayout).visibility)

        // Switch the water card off, and drop the calories card at the top (what a drag ends in).
        list.getChildAt(1).findViewById<SwitchCompat>(R.id.daily_card_switch).performClick()
        val adapter = WrapperAdapterUtils.findWrappedAdapter(list.adapter, DailyNewOrderAdapter::class.java)
        adapter.onMoveItem(4, 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnLayout).visibility)

        activity.findViewById<View>(R.id.btnSave).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val stored = DailySp.dailyCardConfig!!
        assertEquals(listOf(3, 4, 5, 1, 2), stored.configList)
        assertEquals(false, stored.cardStatusMap[DailyCardConfig.CARD_WATER_TRACKER])
        assertEquals(true, stored.cardStatusMap[DailyCardConfig.CARD_STEP_TRACKER])
    }
}
