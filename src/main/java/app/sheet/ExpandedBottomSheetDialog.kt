package app.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet that opens fully expanded (no half-open peek state). */
open class ExpandedBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    protected fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
