/*
 * Stops a bottom sheet from being dragged: as soon as the user starts dragging, the sheet is
 * forced back to expanded, so it can't be swiped down or closed by dragging.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BehaviorCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    // Dragging snaps the sheet back to expanded
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
