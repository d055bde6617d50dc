package app.base

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom sheets: a material bottom-sheet dialog that hands its sheet behaviour to subclasses. */
open class BaseBottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    BottomSheetDialog(context, theme) {

    fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout> = behavior
}
