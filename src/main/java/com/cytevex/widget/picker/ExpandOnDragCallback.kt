package com.cytevex.widget.picker

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Keeps the sheet expanded as soon as the user starts dragging it.
class ExpandOnDragCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Left empty, since only state changes matter here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // A drag is switched straight to expanded, so dragging does not pull the sheet down to
        // collapsed or hidden.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
