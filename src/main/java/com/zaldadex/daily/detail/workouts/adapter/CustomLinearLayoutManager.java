/*
 * Measures a RecyclerView from its items so the list can size itself to its content. onMeasure
 * walks every adapter position, and measureItem fetches each view from the recycler, measures it
 * and writes its size, margins included, into the shared measuredSizes array, then recycles the
 * view. In horizontal orientation the widths are summed and the height comes from the first item.
 * In vertical orientation the heights are summed and the width comes from the first item. An
 * EXACTLY spec on either axis then replaces the computed value.
 */
package com.zaldadex.daily.detail.workouts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch output of measureItem, reused for every item, so after each call it holds the size
     * of the last item measured.
     */
    private int[] measuredSizes = new int[2];

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    //Record the size [0] width, and the height [1] of a View.
    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] dimensions) {
        try {

            android.view.View view = recycler.getViewForPosition(i);
            if (view != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

                // The layout manager's padding is taken off, and the child's LayoutParams width or
                // height decides whether the child spec is exact, match-parent or wrap-content.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        params.width
                );

                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        params.height
                );

                view.measure(childWidthSpec, childHeightSpec);
                dimensions[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;



                // The view goes back to the recycler so that views fetched only for measuring can
                // be reused.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // Example, vertical, three items 100 px high with the first 300 px wide: height ends at
        // 300 and width at 300, before any EXACTLY override.
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);

            if (getOrientation() == HORIZONTAL) {

                width = width + measuredSizes[0];

                if (i == 0) {
                    height = measuredSizes[1];
                }

            } else {
                height = height + measuredSizes[1];

                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }

        // Only EXACTLY replaces the summed size; other modes keep the sum even when it exceeds
        // widthSize.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

}
