/*
 * Shows workout reports in tabs: a ViewPager fed by WorkoutsPagerAdapter and linked to a
 * TabLayout, with two or three pages depending on hasRecentTab. The selected tab is styled bold in
 * the main text color and logs an analytics event, while the other tabs use the regular font in
 * the sub text color. Several open methods return fixed defaults so subclasses can supply pages,
 * height labels and progress. Returning from any started activity dispatches the history refresh
 * event.
 */
package com.zaldadex.daily.detail.workouts

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaldadex.daily.R
import com.zaldadex.workout.base.WorkoutSupportActivity
import com.zaldadex.workout.base.event.EventManager
import com.google.android.material.tabs.TabLayout
import com.obrobex.firebase_analytics.EventLogger
import kotlinx.android.synthetic.main.activity_workout_data_detail.*
import unnamed.FontUtils
import unnamed.LanguageManager
import unnamed.WorkoutImage

open class WorkoutDataDetailActivity : WorkoutSupportActivity() {

    /**
     * This is lazy so getString runs at first use in onLateInit, after the activity has its
     * context. The third title exists only when hasRecentTab is true.
     */
    private val titles: Array<String> by lazy {
        if (hasRecentTab()) {
            arrayOf(getString(R.string.report_center_title), getString(R.string.history), getString(R.string.recent))
        } else {
            arrayOf(getString(R.string.report_center_title), getString(R.string.history))
        }
    }

    /**
     * The base version ignores time, and subclasses override it to build a page for a given time.
     */
    open fun createPageFragment(time: Long): WorkoutImage {
        return WorkoutImage("")
    }

    override fun initListeners() {
        super.initListeners()
        setToolbarTitle(getString(R.string.workouts).uppercase(LanguageManager.getLocale()))
        setupToolbar()
    }

    open fun onDataChanged(time: Long, heightMargin: Int, flag: Boolean) {
    }

    open fun onDataRefresh() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh event fires for every result, whatever the request or result code.
        EventManager.instance.dispatchEvent("daily_history_refresh")
    }

    open fun hasRecentTab(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_workout_data_detail
    }

    override fun onLateInit() {
        super.onLateInit()

        EventLogger.logEvent(this,"count_workout_show","")
        // 初始化所有Tab
        titles.forEach {
            tabLayout.addTab(tabLayout.newTab())
        }

        viewPager.adapter = WorkoutsPagerAdapter(
            supportFragmentManager, titles
        )
        // A limit of 2 keeps two pages on each side of the current one alive, so with three tabs
        // no page is destroyed while switching.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting does nothing, so tapping the current tab logs no repeat event.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleSelectedTab(this@WorkoutDataDetailActivity,tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleUnselectedTab(this@WorkoutDataDetailActivity,tab)
            }
        })

        // The starting tab comes from the intent extra and defaults to the first tab.
        val position = intent.getIntExtra(com.zaldadex.daily.data.DailyDataKeys.getTabPositionKey(), 0)
        viewPager.currentItem = position

        // The loop always covers indices 0 to 2. With only two tabs, getTabAt(2) returns null and
        // the null-safe style helpers skip it. Styling the starting tab as selected also logs its
        // event.
        for (i in 0..2) {
            if (i == position) {
                styleSelectedTab(
                    this,
                    tabLayout.getTabAt(position)
                )
            } else {
                styleUnselectedTab(
                    this,
                    tabLayout.getTabAt(i)
                )
            }
        }
    }

    /**
     * The custom tab view is inflated on first use and reused afterward. The two style helpers
     * differ only in color and boldness, and only this one sends an event, so each selection is
     * logged once from here.
     */
    private fun styleSelectedTab(context: Context, tab: TabLayout.Tab?) {
        tab?.apply {
            if (this.customView == null) {
                this.setCustomView(R.layout.custom_tab_layout_text)
            }
            val view = this.customView!!
            view.findViewById<TextView>(android.R.id.text1).apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.daily_main_text_color
                    )
                )
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                typeface = Typeface.create(
                    FontUtils.getFont(
                        context,
                        R.font.lato_regular
                    ), Typeface.BOLD
                )
            }

            sendTabEvent(this@apply.position)
        }
    }

    /**
     * Positions 0, 1 and 2 map to the summary, history and recent events. Any other position
     * leaves the name empty and nothing is logged.
     */
    private fun sendTabEvent(position: Int) {
        var logStr = ""
        if (position == 0) {
            logStr = "count_workout_sum"
        }else if (position == 1) {
            logStr = "count_workout_his"
        }else if (position == 2) {
            logStr = "count_workout_rec"
        }
        if (logStr.length > 0) {
            EventLogger.logEvent(this,logStr,"")
        }
    }

    private fun styleUnselectedTab(context: Context, tab: TabLayout.Tab?) {
        tab?.apply {
            if (this.customView == null) {
                this.setCustomView(R.layout.custom_tab_layout_text)
            }
            val view = this.customView!!
            view.findViewById<TextView>(android.R.id.text1).apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.daily_sub_text_color
                    )
                )
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                typeface = FontUtils.getFont(
                    context,
                    R.font.lato_regular
                )
            }
        }
    }

    /**
     * This returns a fixed label whatever the arguments, and subclasses override it to build their
     * own.
     */
    open fun getHeightChangeLabel(time: Long, height: Int, isInit: Boolean): String {
        return "Increase Height"
    }

    open fun getDefaultProgress(): Float {
        return 0f
    }

}
