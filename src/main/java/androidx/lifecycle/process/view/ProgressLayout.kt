package androidx.lifecycle.process.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame behind the action play page's progress. */
class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
