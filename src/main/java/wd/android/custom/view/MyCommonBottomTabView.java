/*
 * Builds a row of tabs from a TabChannels list and keeps one tab highlighted. loadTabData stores
 * the listener, the bottom-tab flag and the activity, then dispTab clears the row and rebuilds it:
 * one item per channel, separated by equal-weight spacers, each with a click handler. After the
 * rebuild, dispTab reports the first tab to the listener and highlights currentTabIndex.
 * setTabSelect recolours text and swaps icons, indexing the text and image lists in step with the
 * channel list. quickEnterHudong and quickEnterWoDe find a tab by name and select it as if it were
 * tapped.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.tool.CalViewHeight;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class MyCommonBottomTabView extends LinearLayout implements View.OnClickListener {

	private static final String TAG = "MyCommonTabGalleryView";

	public interface CommonBottomTabFragmentListern {
		public void onClickTabView(TabChannels tb, boolean isBottomTabView, int position);
	}

	private Context mContext;
	private View rootView;
	private LayoutInflater inflater;
	private Activity mActivity;
	/**
	 * Text and image lists are parallel, with one entry per tab at the tab's position; the image
	 * list holds null for tabs without an icon.
	 */
	private List<TextView> mTabTextViewList = ObjectUtil.newArrayList();
	private List<ImageView> mTabImageList = ObjectUtil.newArrayList();
	private LinearLayout homeTopSubTabL;
	CommonBottomTabFragmentListern mCommonBottomTabFragmentListern;
	boolean isBottomTabView;
	/**
	 * Filled by CalViewHeight callbacks; tabViewWidth keeps the width reported for position 0 and
	 * stays -1 until that callback arrives.
	 */
	List<Integer> mTabViewWidthList = ObjectUtil.newArrayList();
	int tabViewWidth = -1;
	/**
	 * Last list given to setTabSelect; the quickEnter methods search it, so they do nothing before
	 * the first selection.
	 */
	private List<TabChannels> dispTabList;
	/**
	 * Index highlighted after each rebuild in dispTab; nothing in this class changes it from 0.
	 */
	private int currentTabIndex = 0;
	/**
	 * True until the first tab adds the leading spacer; only initView sets it back to true, and
	 * dispTab does not.
	 */
	private boolean isFirst = true;
	private LinearLayout moreChanneTabL;

	public MyCommonBottomTabView(Context context) {
		super(context);
		this.mContext = context;
		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		initView();
	}

	public MyCommonBottomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		initView();
	}

	public MyCommonBottomTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		initView();
	}

	/**
	 * Makes a vertical item holding a weighted inner container with an optional icon above the
	 * text. The item is added to the row followed by a spacer, so the row reads spacer, tab,
	 * spacer, tab, spacer, and the equal weights spread the tabs evenly. The new views are also
	 * appended to the parallel lists.
	 */
	private LinearLayout addTabView(final TabChannels tb, final TextView tabText, int position) {
		LinearLayout topTabItem = new LinearLayout(mContext);
		topTabItem.setOrientation(LinearLayout.VERTICAL);
		topTabItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout tabTextL = new LinearLayout(mContext);
		LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		tLp.weight = 1;
		tLp.setMargins(0, 5, 0, 0);
		tabTextL.setGravity(Gravity.CENTER);
		tabTextL.setOrientation(VERTICAL);
		tabTextL.setLayoutParams(tLp);
		// The icon starts empty; setTabSelect sets its focused or unfocused image later.
		if(tb.isAddTabImage()){
			ImageView tabIcon = new ImageView(mContext);
			tabIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			tabIcon.setScaleType(ImageView.ScaleType.FIT_XY);
			tabTextL.addView(tabIcon);
			mTabImageList.add(tabIcon);
		} else {
			// Keeps mTabImageList indexed by tab position.
			mTabImageList.add(null);
		}
		
		tabText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tabText.setPadding(0, 5, 0, 0);
		tabText.setTextSize(15);
		tabTextL.addView(tabText);
		topTabItem.addView(tabTextL);
		tabText.setText(tb.getName());
		tabText.setTextColor(Color.BLACK);
		mTabTextViewList.add(tabText);

		if (isFirst) {
			View lastLineSpace = new View(mContext);
			lastLineSpace.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
			homeTopSubTabL.addView(lastLineSpace);
			isFirst = false;
		}
		homeTopSubTabL.addView(topTabItem);

		View lastLineSpace = new View(mContext);
		lastLineSpace.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
		homeTopSubTabL.addView(lastLineSpace);

		// CalViewHeight reports the item's width along with the position passed here as
		// pagePosition.
		new CalViewHeight(topTabItem, position).getMaxHeighPerPage(new CalViewHeight.simpleGetViewHeightListener() {
			@Override
			public void getViewWidth(int width, int pagePosition) {
				if (pagePosition == 0) {
					tabViewWidth = width;
				}
				mTabViewWidthList.add(Integer.parseInt(width + ""));
			}
		});

		return topTabItem;
	}

	/**
	 * Does nothing unless the activity is still running and the list is non-null and non-empty.
	 * The parallel lists are cleared before the rebuild so that indexes restart at 0.
	 */
	private void dispTab(final List<TabChannels> list) {
		MyLog.d("== dispBottomTab !");
		if (mActivity != null && !mActivity.isFinishing()) {
			if (homeTopSubTabL != null && list != null && list.size() > 0) {
				homeTopSubTabL.removeAllViews();
				mTabTextViewList.clear();
				mTabImageList.clear();
				mTabViewWidthList.clear();
				for (int i = 0; i < list.size(); i++) {
					TextView text = new TextView(mContext);
					LinearLayout topTabItem = addTabView(list.get(i), text, i);
					
					// The tab named "更多" is remembered for getMoreChanneTabL; a rebuild without
					// that tab keeps the earlier reference.
					if(list.get(i) != null && list.get(i).getName() != null && list.get(i).getName().equals("更多")){
						moreChanneTabL = topTabItem;
					}
					
					final int position = i;
					topTabItem.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							// A tap highlights first and then reports the channel at the same
							// position.
							setTabSelect(position, list);
							if (mCommonBottomTabFragmentListern != null) {
								mCommonBottomTabFragmentListern.onClickTabView(list.get(position), isBottomTabView, position);
							}
							NBSEventTraceEngine.onClickEventExit();
						}
					});
				}

				// 默认选择第一个tab
				if (mCommonBottomTabFragmentListern != null) {
					// The listener hears tab 0 while setTabSelect highlights currentTabIndex; the
					// two agree only because that index is 0.
					mCommonBottomTabFragmentListern.onClickTabView(list.get(0), isBottomTabView, 0);
				}
				this.setTabSelect(currentTabIndex, list);
			}

		}
	}

	private void initView() {
		isFirst = true;
		inflater = LayoutInflater.from(mContext);
		rootView = inflater.inflate(R.layout.common_bottom_tab_fragment, null);
		
		homeTopSubTabL = (LinearLayout) UIUtils.findView(rootView, R.id.homeTopSubTabL);
		this.addView(rootView);
	}
	
	public LinearLayout getMoreChanneTabL(){
		return moreChanneTabL;
	}

	public void loadTabData(Activity parentActivity, List<TabChannels> tabItemList, boolean isBottomTabView, CommonBottomTabFragmentListern commonBottomTabFragmentListern) {
		this.mCommonBottomTabFragmentListern = commonBottomTabFragmentListern;
		this.isBottomTabView = isBottomTabView;

		this.mActivity = parentActivity;

		dispTab(tabItemList);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Only R.id.filter is handled; any other id is ignored.
		switch (view.getId()) {
		case R.id.filter:
			UIUtils.showToast(mContext, "待处理筛选");
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	/**
	 * Selects the first tab named "互动" and reports it exactly as a tap would; nothing happens if
	 * no tab has that name.
	 */
	public void quickEnterHudong(){
		if(dispTabList != null && dispTabList.size() > 0){
			for (int i = 0; i < dispTabList.size(); i++) {
				TabChannels t = dispTabList.get(i);
				if(t != null && t.getName() != null && t.getName().equals("互动")){
					setTabSelect(i, dispTabList);
					if (mCommonBottomTabFragmentListern != null) {
						mCommonBottomTabFragmentListern.onClickTabView(dispTabList.get(i), isBottomTabView, i);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Same as quickEnterHudong, but for the first tab named "我的".
	 */
	public void quickEnterWoDe(){
		if(dispTabList != null && dispTabList.size() > 0){
			for (int i = 0; i < dispTabList.size(); i++) {
				TabChannels t = dispTabList.get(i);
				if(t != null && t.getName() != null && t.getName().equals("我的")){
					setTabSelect(i, dispTabList);
					if (mCommonBottomTabFragmentListern != null) {
						mCommonBottomTabFragmentListern.onClickTabView(dispTabList.get(i), isBottomTabView, i);
					}
					break;
				}
			}
		}
	}

	public void setMoreChanneTabL(LinearLayout moreChanneTabL) {
		this.moreChanneTabL = moreChanneTabL;
	}

	/**
	 * The list must be at least as long as mTabTextViewList, and any tab with isAddTabImage must
	 * have a non-null image entry, which holds when it is the list dispTab built from. Only i ==
	 * position gets the focused colour and icon; the other two branches both unfocus, e.g.
	 * position 2 of 4 highlights only tab 2.
	 */
	public void setTabSelect(int position, List<TabChannels> list) {
		dispTabList = list;
		if (mTabTextViewList != null && mTabTextViewList.size() > 0) {
			for (int i = 0; i < mTabTextViewList.size(); i++) {
				// Clears any background on every tab on each call, so only the text colour and
				// icon mark the selection.
				mTabTextViewList.get(i).setBackgroundColor(0x0);

				if (position < i) {// 未选中
					mTabTextViewList.get(i).setTextColor(Color.parseColor("#6087a5"));
					TabChannels t = list.get(i);
					if (t != null) {
						if (t.isAddTabImage()) {
							mTabImageList.get(i).setImageResource(t.getImageUnFocusResId());
						}
					}
				} else if (position == i) {// 选中
					mTabTextViewList.get(i).setTextColor(Color.parseColor("#0099e3"));
					TabChannels t = list.get(i);
					if (t != null) {
						if (t.isAddTabImage()) {
							mTabImageList.get(i).setImageResource(t.getImageFocusResId());
						}
					}
				} else {// 未到选中
					mTabTextViewList.get(i).setTextColor(Color.parseColor("#6087a5"));
					TabChannels t = list.get(i);
					if (t != null) {
						if (t.isAddTabImage()) {
							mTabImageList.get(i).setImageResource(t.getImageUnFocusResId());
						}
					}
				}
			}
		}
	}
}
