package wd.android.custom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps content by measuring every adapter item, so a RecyclerView can size itself to its items,
 * e.g. inside another scrolling parent.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private int[] mMeasuredDimension = new int[2];

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Measure a child view and leave the result in the given array.
     *
     * @param recycler          The recycler to use for fetching potentially
     *                          cached views. The view is recycled after it
     *                          has been measured.
     * @param position          The position of the child in the adapter.
     * @param parentWidthSpec   The measureSpec to be given to the child's
     *                          widthMeasureSpec.
     * @param parentHeightSpec  The measureSpec to be given to the child's
     *                          heightMeasureSpec.
     * @param measuredDimension The array into which the measured values are to
     *                          be placed. The zeroth index holds measured width and the index 1
     *                          hold height.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int parentWidthSpec, int parentHeightSpec,
                                   int[] measuredDimension) {
        // Fetches, binds, measures and recycles one item, writing width and height plus margins
        // into measuredDimension. Binding every item on each measure costs one bind per item.
        try {
            View view = recycler.getViewForPosition(position);
            recycler.bindViewToPosition(view, position);
            if (view != null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                        .getLayoutParams();

                // The layout manager's padding is subtracted so children measure within the
                // content area.
                final int widthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec,
                        getPaddingLeft() + getPaddingRight(), params.width);
                final int heightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec,
                        getPaddingTop() + getPaddingBottom(), params.height);
                view.measure(widthSpec, heightSpec);

                measuredDimension[0] = view.getMeasuredWidth() + params.leftMargin
                        + params.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + params.bottomMargin
                        + params.topMargin;
                recycler.recycleView(view);
            }
        } catch (IndexOutOfBoundsException e) {
        } catch (Exception e) {
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // In a horizontal list widths add up and height comes from the first child only. Three
        // items 100 px wide with 10 px side margins give width 3 × 120 = 360.
        for (int i = 0; i < getItemCount(); i++) {
            if (getOrientation() == HORIZONTAL) {
                measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(
                        i, View.MeasureSpec.UNSPECIFIED), heightSpec,
                        mMeasuredDimension);
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(
                        i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        // Only EXACTLY replaces the summed size. AT_MOST keeps the content size without clamping
        // to widthSize; falling through into the empty cases changes nothing.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }
}
