/*
 * Opens the FAQ screens from a plain host activity and inspects their lists after forced layouts.
 * The FAQ dialog must show section headers and questions, and expand an answer on tap. In
 * HeightFaqActivity, a tap on a tab must scroll the question list to that section and mark the tab
 * selected.
 */
package renrenex.heightincreaseexercise.tallerexercise.faq

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.dialog.FAQDialog

@RunWith(RobolectricTestRunner::class)
class FaqTest {
    /**
     * Without an attached window a RecyclerView creates no rows. This measures it at exactly 1080
     * wide by the given height and lays it out, so its children are the rows that fit.
     */
    private fun RecyclerView.layout(height: Int = 1920): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
        return this
    }

    /**
     * Reads the given text view from each laid-out row and skips rows without it, which keeps
     * headers and questions apart.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun faqDialogOpensFromCallerAndShowsQuestions() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FAQDialog.show(host)
        val started = shadowOf(host).nextStartedActivity
        val faq = Robolectric.buildActivity(FaqDialogActivity::class.java, started).setup().get()

        val content = faq.findViewById<RecyclerView>(R.id.content_list).layout()
        assertEquals(listOf("Exercise", "Height"), texts(content, R.id.faq_header_title))
        assertEquals(listOf("Exercise question 1", "Exercise question 2", "Height question 1", "Height question 2"),
            texts(content, R.id.faq_question))

        // A tap on a question opens its answer.
        val answer = content.getChildAt(1).findViewById<TextView>(R.id.faq_answer)
        assertEquals(View.GONE, answer.visibility)
        content.getChildAt(1).performClick()
        // Laid out again so the tapped row's new state shows in the child read next.
        content.layout()
        val opened = content.getChildAt(1).findViewById<TextView>(R.id.faq_answer)
        assertEquals(View.VISIBLE, opened.visibility)
        assertEquals("Exercise answer 1", opened.text.toString())
    }

    @Test
    fun tapOnTabScrollsToItsSection() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        HeightFaqActivity.start(host, 1, -1, false)
        val faq = Robolectric.buildActivity(HeightFaqActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val tabs = faq.findViewById<RecyclerView>(R.id.category_list).layout()
        // Only 300 px high, so not every row fits and the jump to a section shows as a scroll
        // position.
        val list = faq.findViewById<RecyclerView>(R.id.faq_list).layout(300)

        tabs.getChildAt(1).performClick()
        list.layout(300)

        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Position 3 is the Height header, so three rows come before it and the list has scrolled
        // to put the header on top.
        assertEquals(3, first)
        assertEquals("Height", list.getChildAt(0).findViewById<TextView>(R.id.faq_header_title).text.toString())
        assertEquals(1, faq.getSelectedTab())
    }
}
