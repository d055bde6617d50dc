package com.cytevex.widget.picker

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Keeps the sheet expanded as soon as the user starts dragging it.
class ExpandOnDragCallback(
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Forcing STATE_EXPANDED on drag start stops the user dragging the sheet down to collapse or
     * hide it.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
