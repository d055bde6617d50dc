/*
 * Sends the bottom sheet straight back to the expanded state as soon as a drag starts, so the user
 * cannot drag it closed; slide offsets are ignored.
 */
package com.cytevex.widget.picker

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UnitSetCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        //禁止拖动：开始拖动时保持展开
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
