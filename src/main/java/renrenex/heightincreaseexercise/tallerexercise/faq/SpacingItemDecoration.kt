/*
 * Spaces horizontal list items evenly: each item gets spacing on its right and the first item also
 * on its left, so with 16 px every gap and both ends are 16 px.
 */
package renrenex.heightincreaseexercise.tallerexercise.faq

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = spacing
        if (position == 0) {
            outRect.left = spacing
        }
    }
}
