/*
 * Looks up the activity's tab strip and pager by id on every read. A missing view throws.
 */
package kotlinx.android.synthetic.main.activity_workout_data_detail

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zaldadex.daily.R

val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
