/*
 * Exercises the tips tab fragment in a bare BaseActivity host. Tips read from the app data appear
 * as rows after a header, a like survives reopening the tab, a post opens TipDetailActivity, and
 * the sleep entry shows its intro once. openTips commits the fragment synchronously, finds the
 * RecyclerView anywhere under tips_container, and lays it out 1920 pixels high so enough rows are
 * created. postRow and likeBox reach into row views by child position, so they depend on the child
 * order of the row layout.
 */
package app.main2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.pelronix.tips.tip.detail.TipDetailActivity
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.MySleepDayActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity
import testsupport.laidOut

/**
 * An empty subclass gives Robolectric a concrete activity to build; RecipesTest also uses it as
 * its tips host.
 */
class TipsHostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class TipsFragmentTest {

    /**
     * Each call commits a new TipsFragment in place of any earlier one, so the second call in a
     * test is a fresh read of the data.
     */
    private fun openTips(activity: BaseActivity): RecyclerView {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, TipsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val container = activity.findViewById<ViewGroup>(R.id.tips_container)
        val list = findList(container)!!
        laidOut(list, 1920)
        return list
    }

    /**
     * Searches depth first and returns the first RecyclerView found, or null if there is none, so
     * the caller's !! fails at once when the layout holds no list.
     */
    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Starts at child 1 to skip the header row. The title is the first child of the row's first
     * child, and first throws NoSuchElementException if no laid-out row has that title.
     */
    private fun postRow(list: RecyclerView, title: String): View =
        (1 until list.childCount).map { list.getChildAt(it) }.first { row ->
            ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).let { (it as TextView).text == title }
        }

    /**
     * The like checkbox is the row's second child.
     */
    private fun likeBox(row: View): CheckBox = (row as ViewGroup).getChildAt(1) as CheckBox

    @Test
    fun tipsFromTheAppDataShowAndALikeStays() {
        val activity = Robolectric.buildActivity(TipsHostActivity::class.java).setup().get()

        val list = openTips(activity)
        val first = postRow(list, "Stand tall")
        assertFalse(likeBox(first).isChecked)
        // The click toggles the box and should store the like; idle lets any posted save run
        // before the tab is reopened.
        likeBox(first).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Leave the tab and open it again: the posts are read anew from the tips database.
        val reopened = openTips(activity)
        // Only the post that was clicked keeps its like, while the other post stays unchecked.
        assertTrue(likeBox(postRow(reopened, "Stand tall")).isChecked)
        assertFalse(likeBox(postRow(reopened, "Sleep well")).isChecked)
        // One header row plus three posts.
        assertEquals(1 + 3, reopened.adapter!!.itemCount)
    }

    @Test
    fun aPostOpensOnItsOwnPage() {
        val activity = Robolectric.buildActivity(TipsHostActivity::class.java).setup().get()

        postRow(openTips(activity), "Sleep well").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TipDetailActivity::class.java.name, intent.component!!.className)

        // Building the page from the captured intent checks that this intent alone leads the page
        // to this post's title and text.
        val page = Robolectric.buildActivity(TipDetailActivity::class.java, intent).setup().get()
        assertEquals("Sleep well", page.findViewById<TextView>(R.id.tip_detail_title).text.toString())
        assertEquals("Go to bed at the same time each night.",
            page.findViewById<TextView>(R.id.tip_detail_text).text.toString())
    }

    @Test
    fun theSleepEntryShowsItsIntroOnceThenOpensSleep() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TipsHostActivity::class.java).setup().get()
        openTips(activity)
        // The entry is found by its view tag anywhere in the window.
        val entry = activity.window.decorView.findViewWithTag<View>("feed_sleep")

        entry.performClick()
        val intro = Robolectric.buildActivity(TypeIntroActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Sleep", intro.findViewById<TextView>(R.id.type_intro_title).text.toString())
        intro.findViewById<View>(R.id.type_intro_start).performClick()
        assertEquals(MySleepDayActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // The intro finishes itself once it has started sleep.
        assertTrue(intro.isFinishing)

        // With the intro already seen, the same entry opens sleep directly.
        entry.performClick()
        assertEquals(MySleepDayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
