package com.zaldadex.daily.detail.calories

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.R
import com.zaldadex.workout.dateutils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CaloriesDetailActivityTest {

    /**
     * The calories screen (nothing in the built app opens it: started directly) reads its weeks
     * through WorkoutDao, whose hidden table and column names leave it empty, so the list shows its
     * empty view under this month's title.
     */
    @Test
    fun showsEmptyViewUnderThisMonth() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CaloriesDetailActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("CALORIES", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(0, activity.dataList.size)
        assertEquals(1, list.adapter!!.itemCount)
        assertNotNull(list.findViewById(R.id.btnStartFirstWorkout))
        assertEquals(DateUtils.formatMonthTitle(System.currentTimeMillis()),
            list.findViewById<TextView>(R.id.tvMonthTitle).text.toString())
    }
}
