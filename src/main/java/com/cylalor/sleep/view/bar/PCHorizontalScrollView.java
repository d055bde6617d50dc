/*
 * Forwards every scroll change to a listener. It also finds out when a touch-driven scroll has
 * come to rest. On touch up or cancel it records scrollX and checks again every 100 ms, for as
 * long as the fling keeps moving it. The stop listener fires once two checks in a row see the same
 * position. Scrolls made from code start no check, so they never report a stop.
 */
package com.cylalor.sleep.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports each scroll change, and the moment a scroll the user made
 * (drag and the fling after it) comes to rest.
 */
public class PCHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged();
    }

    public interface OnScrollStopListener {
        void onStop();
    }

    private static final long STOP_DELAY = 100;

    private OnScrollChangedListener onScrollChangedListener;
    private OnScrollStopListener onScrollStopListener;
    /**
     * -1 until the first release; it holds the position from the last check.
     */
    private int lastScrollX = -1;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // No movement over one 100 ms interval counts as rest; otherwise record the new
            // position and check again.
            if (lastScrollX == getScrollX()) {
                if (onScrollStopListener != null) {
                    onScrollStopListener.onStop();
                }
            } else {
                lastScrollX = getScrollX();
                postDelayed(this, STOP_DELAY);
            }
        }
    };

    public PCHorizontalScrollView(Context context) {
        super(context);
    }

    public PCHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PCHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public void setOnScrollStopListener(OnScrollStopListener listener) {
        this.onScrollStopListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Recorded at release, so a release with no fling reports the stop after one interval.
            lastScrollX = getScrollX();
            // Dropping a pending check keeps only one polling chain alive when gestures follow
            // each other quickly.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
        return handled;
    }
}
