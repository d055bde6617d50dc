package com.zaldadex.daily.detail.workouts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pages of the workout statistics screen: summary, history and, with a third title, recent. */
class WorkoutsPagerAdapter(fm: FragmentManager, private val titles: Array<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> WorkoutSummaryFragment()
        1 -> WorkoutHistoryFragment()
        else -> WorkoutRecentFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
