package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of unit tabs (its children): tapping one selects it and deselects the others. */
class UnitTabsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private fun select(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    override fun onViewAdded(child: android.view.View) {
        super.onViewAdded(child)
        val index = childCount - 1
        child.setOnClickListener { select(index) }
    }
}
