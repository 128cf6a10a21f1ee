/*
 * Builds a vertical column of tab labels, one TextView per page of a VerticalViewPager, titled
 * from the pager adapter's page titles. Tapping a label moves the pager to that label's index.
 * Pager scroll callbacks recolor the old and new selected labels, store the position and fraction,
 * and request a redraw. Style attributes are parsed in the constructor before initView builds the
 * paints from them. setViewPager must be called to create any tabs; it clears the children, resets
 * selection to 0 and installs an internal page listener that forwards every callback to the
 * listener given through setViewPagerOnChangeListener.
 */
package wd.android.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;

public class VerticalSlidingTabLayout  extends LinearLayout{

	private final int DEFAULT_INDICATOR_COLOR = 0XFFFF00FF;
	private final int DEFAULT_DIVIDER_COLOR = 0XFF000000;
	private final int DEFAULT_TEXT_SIZE = 16;
	private final int DEFAULT_TEXT_PADDING = 16;
	private final int DEFAULT_DIVIDER_WIDTH = 1;
	private final int DEFAULT_INDICATOR_HEIGHT = 5;
	private final int DEFAULT_BOTTOM_LINE_HEIGHT = 2;
	private final int DEFAULT_DIVIDER_MARGIN = 8;
	private final int DEFAULT_BOTTOM_LINE_COLOR = 0XFF000000;
	
	//指示器颜色
	private int mIndicatorColor = DEFAULT_INDICATOR_COLOR;
	
	// 分割线颜色
	private int mDividerColor = DEFAULT_DIVIDER_COLOR;

	// 分割线外边距
	private int mDividerMargin = DEFAULT_DIVIDER_MARGIN;

	//底部线颜色
	private int mBottomLineColor = DEFAULT_BOTTOM_LINE_COLOR;
	
	//底部线高度
	private int mBottomLineHeight = DEFAULT_BOTTOM_LINE_HEIGHT;

	//指示器高度
	private int mIndicatorHeight = DEFAULT_INDICATOR_HEIGHT;

	//分割线宽度
	private int mDividerWidth = DEFAULT_DIVIDER_WIDTH;

	private Paint mDividerPaint;

	private Paint mIndicatorPaint;

	private Paint mBottomPaint;
	
	private VerticalViewPager mViewPager;

	private int mSelectedPosition;

	private float mSelectionOffset;
	
	private OnPageChangeListener mListener;
	
	public VerticalSlidingTabLayout(Context context) {
		this(context, null);
	}

	public VerticalSlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerticalSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Only attributes actually present in XML are visited, since getIndexCount and getIndex
		// cover just the supplied values.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
		int indexCount = a.getIndexCount();
		Log.v("devlog" , "=========getIndexCount========="+indexCount);
		for (int i = 0; i < indexCount; i++) {  
			int attr = a.getIndex(i);
			// The case numbers are positions in the R.styleable.SlidingTabLayout array, so if that
			// styleable's entry order changes these cases must follow it.
			switch (attr) {
			case 0:
				mBottomLineColor = a.getColor(attr, DEFAULT_BOTTOM_LINE_COLOR);
				break;
			case 1:
				// Dimension fallbacks are converted from dp to px by density; for example, at
				// density 2 the bottom-line fallback of 2 becomes 4 px.
				mBottomLineHeight = (int) a.getDimension(attr, DEFAULT_BOTTOM_LINE_HEIGHT * getResources().getDisplayMetrics().density);
				break;
			case 2:
				mDividerColor = a.getColor(attr, DEFAULT_DIVIDER_COLOR);
				break;
			case 3:
				mDividerMargin = (int) a.getDimension(attr, DEFAULT_DIVIDER_MARGIN * getResources().getDisplayMetrics().density);
				Log.v("devlog" , "=========mDividerMargin========="+mDividerMargin);

				break;
			case 4:
				mDividerWidth = (int) a.getDimension(attr, DEFAULT_DIVIDER_WIDTH * getResources().getDisplayMetrics().density);
				break;
			case 5:
				mIndicatorColor = a.getColor(attr, DEFAULT_INDICATOR_COLOR);
				break;
			case 6:
				mIndicatorHeight = (int) a.getDimension(attr, DEFAULT_INDICATOR_HEIGHT * getResources().getDisplayMetrics().density);
				break;
			}
		}
		// Labels stack top to bottom, which the top/bottom interpolation in onDraw depends on.
		setOrientation(LinearLayout.VERTICAL);
		// Recycling is done only after every value has been copied into fields, so initView reads
		// plain fields rather than the TypedArray.
		a.recycle();
		initView();

	}
	
	/**
	 * setAllCaps needs API 14, which is why the method is marked for Ice Cream Sandwich.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private TextView createDefaultTabView(Context context) {
		TextView textView = new TextView(context);
		// Text size is given in raw pixels, so the value from ScreenUtils.toPx is used without
		// further scaling.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(50));
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);

		LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The bottom margin sets the vertical gap between consecutive labels.
		lParams.bottomMargin = ScreenUtils.toPx(55);
		textView.setLayoutParams(lParams);
		

		final int padding =(int) (DEFAULT_TEXT_PADDING * getResources().getDisplayMetrics().density);

		// Enable all-caps to match the Action Bar tab style
		textView.setAllCaps(true);

		return textView;
	}


	private void initView() {
		// LinearLayout normally skips onDraw when it has no background; clearing this flag makes
		// onDraw run.
		setWillNotDraw(false);//启用onDraw方法
		mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mDividerPaint.setColor(mDividerColor);
		// Stroke width comes from the attribute-parsed divider width, so the constructor must
		// finish parsing before this runs.
		mDividerPaint.setStrokeWidth(mDividerWidth);

		mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mIndicatorPaint.setColor(mIndicatorColor);

		mBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBottomPaint.setColor(mBottomLineColor);

	}

	private void populateTabLayout() {
		// The pager must already have its adapter, since its page count decides how many labels
		// are made.
		PagerAdapter adapter = mViewPager.getAdapter();
		// One listener is shared by all labels and finds the page by the tapped view's child
		// index, which matches the page index because children were cleared first.
		TabOnClickListener tabOnClickListener = new TabOnClickListener();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tabView = createDefaultTabView(getContext());
			
			tabView.setOnClickListener(tabOnClickListener);
			CharSequence title = adapter.getPageTitle(i);
			tabView.setText(title);
			addView(tabView);
		}

	}
	
	@NBSInstrumented
	private class TabOnClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			// Every exit path calls onClickEventExit, keeping each enter matched with one exit.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			for (int i = 0; i < getChildCount(); i++) {
				if(v == getChildAt(i)){
					mViewPager.setCurrentItem(i);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}
	
	/**
	 * Called on every scroll frame; position is the page currently at the top of the pager, so
	 * while moving from page 2 toward 3 it stays 2 until the move settles.
	 */
	private void viewPagerChange(int postion ,  float offset ){
		TextView mLastSelectedTextView = (TextView) getChildAt(mSelectedPosition);
		// The previously selected label is reset to white before the new index is stored, so only
		// one label carries the highlight color at a time.
		mLastSelectedTextView.setTextColor(Color.WHITE);
		mSelectedPosition = postion;
		mSelectionOffset = offset;
		TextView mSelectedTextView = (TextView) getChildAt(mSelectedPosition);
		mSelectedTextView.setTextColor(getContext().getResources().getColor(R.color.card_view_live_yuyue_huikan_zhibonging_bg));
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(getChildCount() == 0){
			return;
		}
		
		int height = getWidth();
		
		View selectedTitle = getChildAt(mSelectedPosition);
		int selectedTop = selectedTitle.getTop();
		int selectedBottom = selectedTitle.getBottom();
		
		View nextTitle;
		if (mSelectionOffset > 0) {
			// The next label is fetched only when offset is above 0; for example, with the
			// selected top at 100, the next top at 300 and offset 0.25, the top becomes 0.25·300 +
			// 0.75·100 = 150.
			nextTitle = getChildAt(mSelectedPosition + 1);

			// 这件事情本质呢，是把指示器从A点带到B点
			// 而这一切的动作都是根据mSelectionOffset这个值得到的
			selectedTop = (int) (mSelectionOffset * nextTitle.getTop() + (1.0f - mSelectionOffset) * selectedTop);
			// The bottom edge is blended the same way, so the band moves smoothly from one label
			// to the next as the offset goes from 0 to 1.
			selectedBottom = (int) (mSelectionOffset * nextTitle.getBottom() + (1.0f - mSelectionOffset) * selectedBottom);
			
		}

		
	}
	
	/**
	 * 和mViewPager与本控件联系起来
	 * @param viewPager
	 */
	public void setViewPager(VerticalViewPager viewPager){
		// Children are cleared before the null check, so a null argument leaves the layout empty
		// and then throws.
		this.removeAllViews();

		if (viewPager == null) {
			throw new RuntimeException("ViewPager不能为空");
		}

		this.mViewPager = viewPager;
		// Selection is reset to 0 so that the first scroll callback recolors a label that exists
		// in the new set.
		mSelectedPosition = 0;
		mSelectionOffset = 0;

		viewPager.setOnPageChangeListener(new InternalViewPagerChange());
		populateTabLayout();
		
	}

	public void setViewPagerOnChangeListener(OnPageChangeListener listener){
		// The listener is read at callback time, so it may be set before or after setViewPager.
		mListener = listener;
	}
	@NBSInstrumented
	private class InternalViewPagerChange implements OnPageChangeListener{
		
		@Override
		public void onPageScrollStateChanged(int state) {

			if(mListener != null){
				mListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			Log.v("devlog" , "============="+"position="+position+",====positionOffset="+positionOffset);
			// Label colors are updated first, then the outside listener sees the same values.
			viewPagerChange(position, positionOffset);
			
			if(mListener != null){
				mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Page selection changes no label here; it is only traced and forwarded.
			NBSEventTraceEngine.onPageSelectedEnter(position, this);
			if(mListener != null){
				mListener.onPageSelected(position);
			}
			NBSEventTraceEngine.onPageSelectedExit();
		}
		
	}
}
