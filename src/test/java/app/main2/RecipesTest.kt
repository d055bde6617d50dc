/*
 * Drives the recipes flow under Robolectric, starting at the tips tab's recipes entry. It passes
 * the one-time intro, opens the recipes list, opens one food's detail and finishes the day.
 * openRecipes polls until the list's adapter has rows, because they arrive from another thread,
 * then lays the list out so its rows exist as child views. The steps depend on order: the intro
 * must be passed before the second tap opens recipes directly, and the finish must have taken
 * effect before the screen is reopened to read what was stored.
 */
package app.main2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.workout.recipe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.activity.RecipesActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity
import testsupport.laidOut
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    /**
     * Runs every task queued on the paused main looper; without it, posted work such as adapter
     * updates never runs in the test.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the recipes screen and waits for its list (read off the main thread). */
    private fun openRecipes(intent: Intent): Pair<RecipesActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.nr_recyclerView)
        // Polling is bounded to five seconds. The sleep gives the loading thread real time, and
        // idle() delivers whatever it posts back. If no rows arrive, the loop ends and the later
        // assertions fail instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // A RecyclerView creates child rows only during layout, so the list is laid out before
        // callers read rows with getChildAt.
        laidOut(list)
        return activity to list
    }

    /**
     * Each slot is an included food card, and every card reuses the nr_food_title id, so the title
     * is looked up inside the given slot rather than in the whole row.
     */
    private fun foodTitle(row: View, slot: Int): String =
        row.findViewById<View>(slot).findViewById<TextView>(R.id.nr_food_title).text.toString()

    @Test
    fun fromTheTipsTabBrowseTodaysFoodsOpenOneAndFinishTheDay() {
        // Initialises the unnamed AppContext with the test application before any screen that
        // reads it is built.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(TipsHostActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so the tagged entry view exists for
        // findViewWithTag right after.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, TipsFragment()).commitNow()
        idle()
        val entry = host.window.decorView.findViewWithTag<View>("feed_recipes")
        // The first tap shows the recipes' intro, whose start opens the recipes; then the tap opens them.
        entry.performClick()
        // Robolectric records started activities but does not launch them, so the intro is built
        // by hand from the intent the host recorded.
        val intro = Robolectric.buildActivity(TypeIntroActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Recipes", intro.findViewById<TextView>(renrenex.heightincreaseexercise.tallerexercise.R.id.type_intro_title).text.toString())
        intro.findViewById<View>(renrenex.heightincreaseexercise.tallerexercise.R.id.type_intro_start).performClick()
        assertEquals(RecipesActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // The second tap on the same entry goes straight to RecipesActivity, which shows the intro
        // is shown only once.
        entry.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RecipesActivity::class.java.name, intent.component!!.className)

        // Nothing finished yet: today shows the catalogue's first food of each kind.
        val (activity, list) = openRecipes(intent)
        // Child 0 is the top row, today's day.
        val today = list.getChildAt(0)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()),
            today.findViewById<TextView>(R.id.nr_recipe_date).text.toString())
        // The slot order calcium, protein, vitamin, addition is matched against the expected foods
        // in the same order.
        assertEquals(listOf("Milk", "Eggs", "Carrots", "Nuts"),
            listOf(R.id.nr_recipe_calcium, R.id.nr_recipe_protein, R.id.nr_recipe_vitamin, R.id.nr_recipe_addition)
                .map { foodTitle(today, it) })
        assertEquals("Calcium", today.findViewById<View>(R.id.nr_recipe_calcium)
            .findViewById<TextView>(R.id.nr_food_category).text.toString())

        // A food opens its detail: intro (line breaks as blank lines) and intake (first line dropped).
        today.findViewById<View>(R.id.nr_recipe_calcium).performClick()
        idle()
        assertEquals("Milk", activity.findViewById<TextView>(R.id.nr_food_detail_title).text.toString())
        assertEquals("A glass of milk gives calcium for the bones.\n\nDrink it with breakfast.",
            activity.findViewById<TextView>(R.id.nr_food_detail_description).text.toString())
        assertEquals("1 glass (250 ml)",
            activity.findViewById<TextView>(R.id.nr_food_detail_intake_content).text.toString())
        activity.findViewById<View>(R.id.nr_food_detail_close).performClick()
        idle()
        // After close, the detail view is no longer in the activity's hierarchy, so the lookup
        // returns null.
        assertNull(activity.findViewById(R.id.nr_food_detail_title))

        // Finishing the day stores it: reopened, today is the same foods and no longer editable.
        today.findViewById<View>(R.id.nr_recipe_finish).performClick()
        // Finishing completes asynchronously. The loop waits up to five seconds for the finish
        // button to hide, and re-lays out the list at 1080 by 4000 on each pass so the row is
        // rebound with its new state.
        val deadline = System.currentTimeMillis() + 5000
        while (today.findViewById<View>(R.id.nr_recipe_finish).visibility == View.VISIBLE &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
            list.layout(0, 0, 1080, 4000)
        }
        // A fresh activity from a plain intent can only show the finished day if it was stored.
        val (_, reopened) = openRecipes(Intent(host, RecipesActivity::class.java))
        val stored = reopened.getChildAt(0)
        assertEquals("Milk", foodTitle(stored, R.id.nr_recipe_calcium))
        assertEquals(View.GONE, stored.findViewById<View>(R.id.nr_recipe_finish).visibility)
        // A single row shows that finishing today did not add a second entry for the same day.
        assertEquals(1, reopened.adapter!!.itemCount)
    }
}
