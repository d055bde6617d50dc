package com.cytevex.widget.picker

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds the rest sheet in place, so that a drag starting on it snaps back to expanded.
 */
class RestSheetCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Keep the sheet expanded as soon as the user starts dragging it
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Slide progress needs no handling, because the state is reset as soon as a drag begins.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
