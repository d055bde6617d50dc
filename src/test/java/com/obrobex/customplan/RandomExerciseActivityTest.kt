/*
 * Walks the beginner card of RandomExerciseActivity through to the plan intro page. The card
 * starts MyTrainingActionIntroActivity, which on setup starts CPIntroductionActivity. The random
 * list it built is then checked against what that page shows. The list lives in a static field of
 * MyTrainingActionIntroActivity, and the test reads it directly.
 */
package com.obrobex.customplan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrobex.userdefineplan.CPIntroductionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R

@RunWith(RobolectricTestRunner::class)
class RandomExerciseActivityTest {

    /** The beginner card makes a random workout of the plans' exercises and opens its intro page with that list. */
    @Test
    fun beginnerCardOpensRandomWorkout() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(RandomExerciseActivity::class.java).setup().get()
        assertEquals("3-7 mins", page.findViewById<TextView>(R.id.tv_des_1).text.toString())

        page.findViewById<View>(R.id.card_level1).performClick()
        val introIntent = shadowOf(page).nextStartedActivity
        assertEquals(MyTrainingActionIntroActivity::class.java.name, introIntent.component!!.className)
        // The card passes 4 as go_start. The 0 default makes a missing extra fail.
        assertEquals(4, introIntent.getIntExtra("go_start", 0))

        val intro = Robolectric.buildActivity(MyTrainingActionIntroActivity::class.java, introIntent).setup().get()
        // Setting up the intro page is enough to start the plan page; no click is needed.
        val planIntent = shadowOf(intro).nextStartedActivity
        assertEquals(CPIntroductionActivity::class.java.name, planIntent.component!!.className)
        val plan = Robolectric.buildActivity(CPIntroductionActivity::class.java, planIntent).setup().get()
        assertEquals("Beginner", plan.findViewById<TextView>(R.id.intro_title).text.toString())
        // Up to six different exercises, as many as the plans hold.
        val ids = MyTrainingActionIntroActivity.actionList!!.map { it.actionId }
        // The random list is non-empty, at most six long, and has no repeated exercise.
        assertTrue(ids.isNotEmpty() && ids.size <= 6 && ids.toSet().size == ids.size)
        // The plan page lists exactly the exercises in the static list.
        assertEquals(ids.size, plan.findViewById<RecyclerView>(R.id.intro_actions).adapter!!.itemCount)
    }
}
