package cn.solnemex.views.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager (titled by the adapter's page titles), that follows
 * the pager and turns it when a tab is tapped.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	public interface OnTabReselectedListener {
		/** A tab was tapped; true keeps the pager from turning to it. */
		boolean onTabSelected(int position);

		/** The tab of the current page was tapped. */
		void onTabReselected(int position);
	}

	private final LinearLayout mTabLayout;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private OnTabReselectedListener mTabReselectedListener;
	private int mSelectedIndex;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabLayout = new LinearLayout(context);
		addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		mTabReselectedListener = listener;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void setViewPager(ViewPager view) {
		if (mViewPager != null) {
			mViewPager.setOnPageChangeListener(null);
		}
		mViewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/** Builds the tabs again from the pager's adapter. */
	public void notifyDataSetChanged() {
		mTabLayout.removeAllViews();
		PagerAdapter adapter = mViewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(20, 0, 20, 0);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTabClicked(index);
				}
			});
			mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		setCurrentItem(mViewPager.getCurrentItem());
	}

	private void onTabClicked(int index) {
		int old = mViewPager.getCurrentItem();
		if (mTabReselectedListener != null) {
			if (mTabReselectedListener.onTabSelected(index)) {
				return;
			}
			if (old == index) {
				mTabReselectedListener.onTabReselected(index);
			}
		}
		mViewPager.setCurrentItem(index);
		setCurrentItem(index);
	}

	private void setCurrentItem(int item) {
		mSelectedIndex = item;
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			View child = mTabLayout.getChildAt(i);
			child.setSelected(i == item);
			if (i == item) {
				smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
			}
		}
	}

	/** Shows no tab as selected. */
	public void invalidataAllItems() {
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			mTabLayout.getChildAt(i).setSelected(false);
		}
	}

	/** Shows the tab of the current page as selected again. */
	public void validataItem() {
		setCurrentItem(mSelectedIndex);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}
}
