/*
 * setViewPager builds one equal-width TextView per adapter page and registers a page listener.
 * onPageScrolled stores the left page and its offset and redraws, and onPageSelected recolours the
 * tabs. onDraw then places the indicator between the current tab and the next one by that offset.
 * Tabs follow the adapter's count at the moment of the call, so a changed page count needs another
 * setViewPager call.
 */
package wd.android.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

/**
 * Horizontal tab strip for a ViewPager: one TextView per page (named by the adapter's TabItemName
 * when it has one), a tap moves the pager, and an indicator line under the selected tab follows the
 * pager's scrolling.
 */
public class SlidingTabLayout extends LinearLayout {

    /**
     * Implemented by pager adapters that name their tabs.
     */
    public interface TabItemName {
        String getTabName(int position);
    }

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndicatorHeight;
    private ViewPager mViewPager;
    private int mSelectedPosition;
    private float mSelectionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the indicator would never be drawn.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        mIndicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout_indicatorColor, 0xFF3F8FE8));
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_indicatorHeight, ScreenUtils.toPx(5));
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are dropped first, so a second call rebuilds the strip. A null pager leaves the
        // strip empty.
        removeAllViews();
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the scroll, and positionOffset runs from 0
                // to 1 toward the next page.
                mSelectedPosition = position;
                mSelectionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
            // A TabItemName adapter names its tabs itself; otherwise the adapter's page title is
            // used.
            tab.setText(adapter instanceof TabItemName ? ((TabItemName) adapter).getTabName(i) : adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mSelectedPosition = viewPager.getCurrentItem();
        updateTabColors(mSelectedPosition);
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? mIndicatorPaint.getColor() : Color.WHITE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw without tabs, or when the stored position has no tab.
        if (getChildCount() == 0 || mSelectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(mSelectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        if (mSelectionOffset > 0 && mSelectedPosition + 1 < getChildCount()) {
            View next = getChildAt(mSelectedPosition + 1);
            // Interpolates toward the next tab: tabs at 0–200 and 200–400 with offset 0.25 give
            // left = 0.25*200 + 0.75*0 = 50 and right = 0.25*400 + 0.75*200 = 250.
            left = mSelectionOffset * next.getLeft() + (1 - mSelectionOffset) * left;
            right = mSelectionOffset * next.getRight() + (1 - mSelectionOffset) * right;
        }
        // Draws a strip mIndicatorHeight pixels tall along the bottom edge.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
