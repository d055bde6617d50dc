/*
 * Stops a fling on the Material app bar once it has moved the bar fully open or fully collapsed.
 * Each nested-scroll callback first lets the base behavior move the bar. It then reads the
 * resulting offset and, for non-touch scrolls only, halts the scrolling target.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops a non-touch (fling) nested scroll once the app bar has reached its top or bottom edge.
    private void stopFlingAtEdge(int dy, AppBarLayout abl, View target, int type) {
        // 1 is the value of ViewCompat.TYPE_NON_TOUCH; touch drags (type 0) return without any
        // check.
        if (type != 1) return;
        int offset = getTopAndBottomOffset();
        // Offset 0 is fully expanded, so further upward movement (negative dy) is stopped. Full
        // collapse is an offset of minus the scroll range, e.g. -200 for a 200 px range, where
        // downward movement is stopped.
        if (dy < 0 && offset == 0) {
            androidx.core.view.ViewCompat.stopNestedScroll(target, 1);
        } else if (dy > 0 && offset == -abl.getTotalScrollRange()) {
            androidx.core.view.ViewCompat.stopNestedScroll(target, 1);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // Runs after super so the offset it reads already includes this step's movement.
        stopFlingAtEdge(dy, abl, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the distance the target left unconsumed is tested against the edges.
        stopFlingAtEdge(dyUnconsumed, abl, target, type);
    }
}
