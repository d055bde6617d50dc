/*
 * ScrollView that declines to intercept moves which are more horizontal than vertical, so its
 * children can take horizontal drags; all other events go through ScrollView's own interception.
 */
package com.zaldadex.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VScrollView extends ScrollView {

    private float downX;
    private float downY;

    public VScrollView(Context context) {
        super(context);
    }

    public VScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates of the down event; each later move is measured against
                // them, not against the previous move.
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = ev.getRawX();
                float y2 = ev.getRawY();

                // Example: a move 30 px right and 10 px down returns false, while equal distances
                // fall through to ScrollView.
                float deltaX = x2 - downX;
                float deltaY = y2 - downY;
                // leave mostly horizontal moves to the children
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    return false;
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}
