package widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The app's RecyclerView base for lists declared in layouts. */
open class BaseRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
