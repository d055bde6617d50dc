/*
 * RecyclerView that gives itself a vertical LinearLayoutManager in init. Init runs after the super
 * constructor, so this replaces any layout manager named in XML attributes.
 */
package renrenex.heightincreaseexercise.tallerexercise.music.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The list of music packs, one under the other. */
class SplitsMusicRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
