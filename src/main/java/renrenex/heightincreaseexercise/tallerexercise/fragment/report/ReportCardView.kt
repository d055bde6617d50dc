/*
 * Base layout for report cards: a padded vertical LinearLayout with a card background whose first
 * child is a title row holding titleView and actionView. This init runs before any subclass init,
 * so views a subclass adds land below that row. Subclasses style their main number with valueText.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment.report

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import renrenex.heightincreaseexercise.tallerexercise.R

/** A report card: a title row with an action link, then the card's content. */
abstract class ReportCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    protected val titleView: TextView
    protected val actionView: TextView

    init {
        orientation = VERTICAL
        // 16 dp in pixels, e.g. 32 px at density 2.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundResource(R.drawable.bg_report_card)
        val row = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        titleView = TextView(context).apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(context.getColor(R.color.report_card_text))
        }
        actionView = TextView(context).apply {
            setTextColor(context.getColor(R.color.report_card_action))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        // Zero width with weight 1 lets the title take the spare width and pushes the action to
        // the row's right end.
        row.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Returns a new view that is not yet attached; the caller must add it.
     */
    protected fun valueText(): TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        setTextColor(context.getColor(R.color.report_card_text))
    }
}
