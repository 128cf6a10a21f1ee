/*
 * Drives a filter page that lists columns, video sets or sports events. It reads its setup from
 * intent extras and asks the presenter for the filter rows. dispSubTab turns them into up to three
 * rows in the CategoryLayout. A search starts from select(), and the presenter answers through the
 * disp* callbacks, which pick the four-column grid, the six-column grid or an empty view. The
 * verticalOffset field is shared: the app bar offset listener writes it and the RecyclerView
 * scroll listeners read it to expand the app bar or hide the filter group. initData needs
 * titleText from initView and the presenter from getPresenter to be set already.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;

import cn.solnemex.R;
import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.ColumnFilterActivityPresenter;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ParamsTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.card.GridListFourCardViewEx;
import wd.android.app.ui.card.SixColumnGridListCardViewEx;
import wd.android.app.ui.fragment.MyCommonRootFragment;
import wd.android.app.ui.interfaces.IColumnFilterActivityView;
import wd.android.custom.view.CategoryLayout;
import wd.android.custom.view.ScreenView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 栏目筛选页 filterType 0栏目筛选 1 视频集筛选
 */
@NBSInstrumented
public class ColumnAloneFilterActivity extends MyBaseActivity implements View.OnClickListener,
	MyCommonRootFragment.OnScrolledCallback, IColumnFilterActivityView, TraceFieldInterface
{
	ScreenView screenView;
	private ImageView backLogo;
	private RelativeLayout titleLayout;
	private TextView titleText;
	private TextView backText;
	private RelativeLayout titleBackView;
	private ImageView searchButton;
	AppBarLayout appBarLayout;
	private LinearLayout noDataLayout;
	private View appBarLayoutView;
	private RelativeLayout filterLayout;
	private LinearLayout listRootView;
	private FrameLayout frameLayout;
	private CoordinatorLayout coordinatorLayout;
	LinearLayout categoryGroup;
	private CategoryLayout categoryLayout;
	private View cardLoadingView;
	private View statusBarBackground;
	private ImageView noDataImage;
	private TextView noResultText;
	private LinearLayout clNoDataLayout;
	private ImageView clNoDataImage;
	private TextView clNoDataConnectText1;
	private TextView clNoDataConnectText2;
	private TextView noDataConnectText1;
	private TextView noDataConnectText2;
	private ImageView downButton;
	private ImageView adImage;
	private RelativeLayout adLayout;
	private TextView adText;
	private GridListFourCardViewEx gridListCardView;
	private SixColumnGridListCardViewEx sixColumnCardView;
	Context context;
	private TPage pageTracker;
	public String first = "标签页";
	private int expandedHeightPx, collapsedHeightPx;
	/**
	 * Latest AppBarLayout offset: 0 when fully expanded, down to minus the total scroll range when
	 * fully collapsed. The scroll listeners compare its absolute value with that range.
	 */
	int verticalOffset;
	ColumnFilterActivityPresenter presenter;
	/**
	 * Filter tab URL from the "filterUrl" extra; the tab request is made only when it is
	 * non-empty.
	 */
	String url;
	/**筛选类型 0栏目筛选 1 视频集筛选*/
	private int filterType = 0;
	/**
	 * The "" defaults are replaced in initData by getStringExtra, which gives null when the extra
	 * is absent.
	 */
	private String adId = "";
	private String categoryId = "";
	private String categoryCid = "";
	private String topTitles;
	public boolean isFilterOpened = true;
	public boolean isAnimating = false;
	/**
	 * When set and it carries a temporary data id or a request URL, select() takes the sports path
	 * instead of the filterType path.
	 */
	TabChannels currentTab;
	private TextView typeValuesText;
	/**
	 * Each type is copied in dispSubTab from the FilterTabListData at index 0, 1 or 2 and tagged
	 * onto every entry of that row.
	 */
	private String firstTabType = "", secondTabType = "", thirdTabType = "", firstTabValue = "", secondTabValue = "", thirdTabValue = "";
	private CategoryLayout.CategoryTab firstCategoryTab, secondCategoryTab, thirdCategoryTab;
	/**
	 * An entry whose name equals this value is added with the selected flag in each filter row.
	 */
	private String selectedTypeName;
	/**
	 * Query values merged into the base URL by ParamsTool.getParams; in video set mode select()
	 * puts "cid" into it first.
	 */
	HashMap<String, Object> params;
	private String breadcrumb;
	/** 筛选数据 */
	private List<FilterTabListData> filterTabs;

	@Override
	public void onBeforeContentView(Bundle savedInstanceState) {

		super.onBeforeContentView(savedInstanceState);
	}

	@Override
	public int getLoadingViewId() {
        return R.layout.loading_view2;
	}
	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		pageTracker = new TPage();
		pageTracker.first = first;
		// From API 19 the status bar stub is inflated and given the status bar height; from API 23
		// the inner background is hidden.
		if (Build.VERSION.SDK_INT >= 19) {
   		    ViewStub stub = UIUtils.findView(rootView, R.id.status_bar_stub);
   	        LinearLayout.LayoutParams stubParam = (LinearLayout.LayoutParams) stub.getLayoutParams();
   		    stubParam.height = ScreenUtils.getStatusBarHeight();
   		    statusBarBackground = UIUtils.findView(stub.inflate(), R.id.bg_status);
   			if (Build.VERSION.SDK_INT >= 23 && statusBarBackground != null) {
   		    	statusBarBackground.setVisibility(View.GONE);
   		    }
        }
		cardLoadingView = UIUtils.findView(rootView, R.id.fl_loading);
		// The +0.5 rounds to the nearest pixel: at density 3.0, 150*3+0.5 = 450.5 becomes 450 and
		// 50*3+0.5 = 150.5 becomes 150.
		float density = getResources().getDisplayMetrics().density;
		expandedHeightPx = (int) (150 * density + 0.5);
		collapsedHeightPx = (int) (50 * density + 0.5);
		listRootView = UIUtils.findView(rootView, R.id.alone_column_list_root_view);
		gridListCardView = UIUtils.findView(rootView, R.id.gridListFourCardViewEx);
		gridListCardView.initView();
		// categoryGroup is assigned further down, but the listeners only read it when scroll or
		// offset events fire, after initView has returned.
		gridListCardView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			// 没有滑动或手指抬起事件
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int state) {
				// When the list is idle, cannot scroll further up and the app bar is fully collapsed
				// (|verticalOffset| equals the total scroll range), the bar is expanded so the
				// filter rows come back.
				if (state == RecyclerView.SCROLL_STATE_IDLE) {
					if (!ViewCompat.canScrollVertically(recyclerView, -1)
							&& Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
						Log.e("ColumnFilter", "手动展开");
						appBarLayout.setExpanded(true, true);
					}
				}
			}
			// 滑动事件
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// A positive dy means the content moved up. The threshold of 6 px ignores small
				// drags, and the group is shown again by the offset listener once the bar is not
				// fully collapsed.
				if (dy > 6) { // 向上快滑
					if (categoryGroup.getVisibility() != View.GONE) {
						Log.e("ColumnFilter", "向上快滑，隐藏");
						categoryGroup.setVisibility(View.GONE);
					}
				}
			}
		});
		sixColumnCardView = UIUtils.findView(rootView, R.id.sixColumnGridListCardViewEx);
		sixColumnCardView.initView();
		// Same logic as the four-column list, because either grid can be the visible one depending
		// on the search type.
		sixColumnCardView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			// 没有滑动或手指抬起事件
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int state) {
				if (state == RecyclerView.SCROLL_STATE_IDLE) {
					if (!ViewCompat.canScrollVertically(recyclerView, -1)
							&& Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
						Log.e("ColumnFilter", "手动展开");
						appBarLayout.setExpanded(true, true);
					}
				}
			}
			// 滑动事件
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

				if (dy > 6) { // 向上快滑
					if (categoryGroup.getVisibility() != View.GONE) {
						Log.e("ColumnFilter", "向上快滑，隐藏");
						categoryGroup.setVisibility(View.GONE);
					}
				}
			}
		});
		categoryLayout = UIUtils.findView(rootView, R.id.category);
		categoryLayout.setPadding(0, ScreenUtils.toPx(22),
				0, ScreenUtils.toPx(22));
		titleLayout = UIUtils.findView(rootView, R.id.rl_title);

		titleText = UIUtils.findView(rootView, R.id.tv_title);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
		backLogo = UIUtils.findView(rootView, R.id.backLogo);
		backText = UIUtils.findView(rootView, R.id.tv_back);
		titleBackView = UIUtils.findView(rootView, R.id.titleBack);
		backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
		searchButton = UIUtils.findView(rootView, R.id.search);
		searchButton.setOnClickListener(this);
		titleBackView.setOnClickListener(this);
		frameLayout = UIUtils.findView(rootView, R.id.mFrameLayout);
		typeValuesText = UIUtils.findView(rootView, R.id.typeValues);
		categoryLayout
				.setOnSelectCategoryListener(new ColumnAloneCategoryListener(this));
		appBarLayoutView = UIUtils.findView(rootView, R.id.app_bar_layout_view);
		appBarLayout = UIUtils.findView(rootView, R.id.app_bar_layout);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout layout, int i) {
				verticalOffset = i;
				if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && categoryGroup.getVisibility() != View.VISIBLE) {
					Log.e("ColumnFilter", "向下滑动到顶部，显示");
					categoryGroup.setVisibility(View.VISIBLE);
				}
			}
		});
		filterLayout = UIUtils.findView(rootView, R.id.filter_layout);
		coordinatorLayout = UIUtils.findView(rootView, R.id.coordinator_layout);
		categoryGroup = UIUtils.findView(rootView, R.id.category_group);

		noDataLayout = UIUtils.findView(rootView, R.id.ll_no_data);
		noDataImage = UIUtils.findView(rootView, R.id.iv_no_data);
		noDataConnectText1 = UIUtils.findView(rootView, R.id.tv_connect1);
		noDataConnectText2 = UIUtils.findView(rootView, R.id.tv_connect2);
		// The plain no-data view and the sub-tab no-data view get different listeners; each gets
		// this activity.
		noDataLayout.setOnClickListener(new ColumnAloneSelectClickListener(this));

		clNoDataLayout = UIUtils.findView(rootView, R.id.cl_ll_no_data);
		clNoDataImage = UIUtils.findView(rootView, R.id.cl_iv_no_data);
		clNoDataConnectText1 = UIUtils.findView(rootView, R.id.cl_tv_connect1);
		clNoDataConnectText2 = UIUtils.findView(rootView, R.id.cl_tv_connect2);
		noResultText = UIUtils.findView(rootView, R.id.tv_no_result);
		clNoDataLayout
				.setOnClickListener(new ColumnAloneSubTabClickListener(this));

		downButton = UIUtils.findView(rootView, R.id.down);
		// The down button is sized to 60 by 60 with a 40 right margin by changing its existing
		// layout params in place.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) downButton.getLayoutParams();
		layoutParams.width = ScreenUtils.toPx(60);
		layoutParams.height = ScreenUtils.toPx(60);
		layoutParams.rightMargin = ScreenUtils.toPx(40);
		downButton.setOnClickListener(new ColumnAloneShowClickListener(this));
		screenView = UIUtils.findView(rootView, R.id.sv);
		adImage = UIUtils.findView(rootView, R.id.iv_ad);
		// These 546 by 84 sizes match the size named in the GlideTool call that disAd uses for the
		// ad image.
		ViewGroup.LayoutParams adLayoutParams = adImage.getLayoutParams();
		adLayoutParams.width = ScreenUtils.toPx(546);
		adLayoutParams.height = ScreenUtils.toPx(84);
		adLayout = UIUtils.findView(rootView, R.id.rl_ad);
		adText = UIUtils.findView(rootView, R.id.tv_ad);
		adText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
		adText.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2), ScreenUtils.toPx(12), ScreenUtils.toPx(2));
 		applyViewSizes();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		context = this;
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives 0, which is column filtering.
			filterType = intent.getIntExtra("filterType", 0);
			url = intent.getStringExtra("filterUrl");
			adId=intent.getStringExtra("adid");
			categoryId=intent.getStringExtra("categoryId");
			categoryCid=intent.getStringExtra("categoryCid");
			selectedTypeName = intent.getStringExtra("mTypeNameSelect");
			topTitles=intent.getStringExtra("mColumnAloneFilterTopTitles");
			breadcrumb = intent.getStringExtra("iBreadcrumb");
		}
		// Without the "mColumnAloneFilterTopTitles" extra the title keeps its layout text.
		if(topTitles!=null){
			titleText.setText(topTitles);
		}
		if(!TextUtils.isEmpty(url)){
			presenter.requesSubTabData(url);
		}
	}

	private void setNoResultTextSize() {
		noResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));
	}
	/**
	 * The three search helpers differ only in tab name, tab id (15, 16, 17) and presenter method.
	 * Each starts at page 1 and carries adId, categoryId and categoryCid.
	 */
	private void searchColumn(String url, int limit) {
		TabChannels tab = new TabChannels();
		tab.setName("栏目搜索结果");
		tab.setTabId(15);
		tab.setRequestURL(url);
		tab.setPageNo(1);
		tab.setLimit(limit);
		tab.setAdid(adId);
		tab.setCategory(categoryId);
		tab.setCid(categoryCid);
		presenter.columnSearch(tab);
	}

	private void searchVset(String url, int limit) {
		TabChannels tab = new TabChannels();
		tab.setName("视频集搜索结果");
		tab.setTabId(16);
		tab.setRequestURL(url);
		tab.setPageNo(1);
		tab.setLimit(limit);
		tab.setAdid(adId);
		tab.setCategory(categoryId);
		tab.setCid(categoryCid);
		presenter.searchVsetList(tab);
	}
	private void searchSport(String url, int limit) {
		TabChannels tab = new TabChannels();
		tab.setName("体育赛事列表");
		tab.setTabId(17);
		// Only the sports list sets a fresh mode, turning pull-to-refresh off for that tab.
		tab.setFreshMode(PullToRefreshBase.Mode.DISABLED);
		tab.setRequestURL(url);
		tab.setPageNo(1);
		tab.setLimit(limit);
		tab.setAdid(adId);
		tab.setCategory(categoryId);
		tab.setCid(categoryCid);
		presenter.searchSportList(tab);
	}

	private void applyViewSizes() {
		// Each helper only changes sizes and margins, so the order of the calls does not matter.
		setTitleBarHeight(titleLayout);
		setBackButtonLayout(backLogo);
		setRightIconLayout(searchButton);
		setEmptyViewLayout(clNoDataImage, clNoDataConnectText1,
				clNoDataConnectText2);
		setEmptyViewLayout(noDataImage, noDataConnectText1, noDataConnectText2);
		setNoResultTextSize();
	}

	private void setBackButtonLayout(View backButton) {
		// The back icon is 60 by 60 with a 22 left margin. Width and height are computed
		// separately although they are equal.
		int leftWH = ScreenUtils.toPx(60);
		int leftHeight = ScreenUtils.toPx(60);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton
				.getLayoutParams();
		layoutParams.height = leftHeight;
		layoutParams.width = leftWH;
		layoutParams.leftMargin = ScreenUtils.toPx(22);
	}

	private void setRightIconLayout(ImageView iconView) {
		int rightIconWH = ScreenUtils.toPx(48);
		int rightMargin = ScreenUtils.toPx(32);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) iconView
				.getLayoutParams();
		rlp.rightMargin = rightMargin;
		rlp.height = rightIconWH;
		rlp.width = rightIconWH;
		iconView.setLayoutParams(rlp);
	}

	private void setEmptyViewLayout(ImageView imageView, TextView txtConnect1,
			TextView txtConnect2) {
		txtConnect1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
		txtConnect2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) txtConnect1
				.getLayoutParams();
		lllp.bottomMargin = ScreenUtils.toPx(25);
		lllp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		lllp.height = ScreenUtils.toPx(320);
		lllp.width = ScreenUtils.toPx(320);
		lllp.bottomMargin = ScreenUtils.toPx(57);
	}
	private void setTitleBarHeight(RelativeLayout rl) {
		int height = ScreenUtils.toPx(90);
		ViewGroup.LayoutParams params;
		params = rl.getLayoutParams();
		params.height = height;
		rl.setLayoutParams(params);
	}
	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		if(presenter==null){
			this.presenter = new ColumnFilterActivityPresenter(this, this);
			this.presenter.setParam(this, this);
		}else{
			this.presenter = (ColumnFilterActivityPresenter) presenter;
			this.presenter.setParam(this, this);
		}
		return this.presenter;
	}
	@Override
	public int getRootViewId() {
		return R.layout.column_alone_filter_activity;
	}
	@Override
	public void onClick(View v) {
		// The NetworkBench enter and exit calls bracket the click. Only the search icon and the
		// back area are routed here; other views have their own listeners.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.search:
				QuickOpenPageHelper.goSearch(context);
				break;
			case R.id.titleBack:
				finish();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	@Override
	public void dispLoadingHint() {
		dispLoadingView();
	}
	@Override
	public void hideLoadingHint() {
		hideLoadingView();
	}
	@Override
	public void dispCardLoadingHint() {
		cardLoadingView.setVisibility(View.VISIBLE);
	}
	@Override
	public void hideCardLoadingHint() {
		cardLoadingView.setVisibility(View.GONE);
	}
	@Override
	public void dispSearchColumnList(List<AllChannelsInfo> data,TabChannels currentTabPage, boolean result) {
		if(data!=null&&data.size()>0){
			noDataLayout.setVisibility(View.GONE);
			AllChannelsInfo allChannelsInfo = data.get(0);
			if (null != allChannelsInfo && allChannelsInfo.getFragType() == 6) {
				gridListCardView.setVisibility(View.VISIBLE);
				gridListCardView.loadData(allChannelsInfo, currentTabPage, this, false);
		     	gridListCardView.setIBreadcrumb(breadcrumb,pageTracker);
			}
		}else{
			noDataLayout.setVisibility(View.VISIBLE);
			gridListCardView.setVisibility(View.GONE);
			sixColumnCardView.setVisibility(View.GONE);
		}
	}
	@Override
	public void dispSearchSportList(List<AllChannelsInfo> data,TabChannels currentTabPage, boolean result) {
		coordinatorLayout.setVisibility(View.VISIBLE);
		filterLayout.setVisibility(View.VISIBLE);
		if(data!=null&&data.size()>0){
			noDataLayout.setVisibility(View.GONE);
			AllChannelsInfo allChannelsInfo = data.get(0);

			if (null != allChannelsInfo && allChannelsInfo.getFragType() == 6) {
				gridListCardView.setVisibility(View.VISIBLE);
				gridListCardView.loadData(allChannelsInfo, currentTabPage, this, true);
		     	gridListCardView.setIBreadcrumb(breadcrumb,pageTracker);
			}
		}else{
			noDataLayout.setVisibility(View.VISIBLE);
			gridListCardView.setVisibility(View.GONE);
			sixColumnCardView.setVisibility(View.GONE);
		}
	}

	@Override
	public void dispSubTab(List<FilterTabListData> tabList, boolean result) {
		categoryGroup.setVisibility(View.VISIBLE);
		filterTabs = tabList;
		if(result&&!isFinishing()&&tabList!=null&&tabList.size()>0){
			for(int i = 0;i<tabList.size();i++){
				List<TabChannels> tabs=tabList.get(i).getTabList();
				if(i==0){
					firstCategoryTab = categoryLayout.createCategoryTab();
					firstTabType=tabList.get(i).getType();
					for(int j = 0;j<tabs.size();j++){
						boolean isTrue = false;
						if(j==0){
							isTrue=true;
						}
						if(selectedTypeName.equals(tabs.get(j).getName())){
							isTrue=true;
						}
						firstCategoryTab.addCategory(
								firstCategoryTab.newTab().setName(tabs.get(j).getName()).setCategoryTab(firstTabType).setCategory(tabs.get(j)),isTrue);
					}
				}else if(i==1){
					secondTabType=tabList.get(i).getType();
					secondCategoryTab = categoryLayout.createCategoryTab();
					for(int j = 0;j<tabs.size();j++){
						boolean isTrue = false;
						if(j==0){
							isTrue=true;
						}
						if(selectedTypeName.equals(tabs.get(j).getName())){
							isTrue=true;
						}
						secondCategoryTab.addCategory(
								secondCategoryTab.newTab().setName(tabs.get(j).getName()).setCategoryTab(secondTabType).setCategory(tabs.get(j)),isTrue);
					}
				}else if(i==2){
					thirdTabType=tabList.get(i).getType();
					thirdCategoryTab = categoryLayout.createCategoryTab();
					for(int j = 0;j<tabs.size();j++){
						boolean isTrue = false;
						if(j==0){
							isTrue=true;
						}
						if(selectedTypeName.equals(tabs.get(j).getName())){
							isTrue=true;
						}
						thirdCategoryTab.addCategory(
								thirdCategoryTab.newTab().setName(tabs.get(j).getName()).setCategoryTab(thirdTabType).setCategory(tabs.get(j)),isTrue);
					}
				}
			}
			// Called only after every row has been built.
			categoryLayout.triggerListener();
			// Three rows get a 124 filter area and a 152 app bar; one row gets 122 and an app bar
			// of 1. In both cases the coordinator's top margin equals the filter height, so the
			// list starts just below it. Two rows keep the sizes from the layout.
			if(tabList.size()==3){
				FrameLayout.LayoutParams coorParams= (FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
				coorParams.topMargin=ScreenUtils.toPx(124);
				appBarLayout.getLayoutParams().height=ScreenUtils.toPx(152);
				appBarLayoutView.getLayoutParams().height=ScreenUtils.toPx(152);
				FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) filterLayout.getLayoutParams();
				flParams.height=ScreenUtils.toPx(124);
			}else if(tabList.size()==1){
				FrameLayout.LayoutParams coorParams=(FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
				coorParams.topMargin=ScreenUtils.toPx(122);
				appBarLayout.getLayoutParams().height=ScreenUtils.toPx(1);
				appBarLayoutView.getLayoutParams().height=ScreenUtils.toPx(1);
				FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) filterLayout.getLayoutParams();
				flParams.height=ScreenUtils.toPx(122);
			}
		}else{
			// A failed or empty tab result swaps the plain no-data view for the sub-tab one, whose
			// click listener is ColumnAloneSubTabClickListener.
			noDataLayout.setVisibility(View.GONE);
			clNoDataLayout.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void disAd(AdCommonInfo adInfo) {
		if (adInfo == null) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			GlideTool.loadImage_default_546_84(context, adInfo.getUrl(),
					adImage);
			adLayout.setOnClickListener(new ColumnAloneAdClickListener(
					this, adInfo));
		}
	}
	@Override
	public void onScrollDown() {
	}
	@Override
	public void onScrollUp() {
	}
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
		super.onPostCreate(savedInstanceState);
	}
	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through Utility.finish and returns true, so the default back handling does not
		// also run; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Utility.finish(context);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Chooses the request: a currentTab with a temporary data id or request URL searches sports at
	 * 20 per page using that tab's URL. Otherwise filterType 0 searches columns at 20 per page,
	 * filterType 1 adds "cid" and searches video sets at 30 per page, and any other filterType
	 * sends nothing.
	 */
	public void select() {
		if(currentTab!=null&&(!TextUtils.isEmpty(currentTab.getTemporaryDataId())||!TextUtils.isEmpty(currentTab.getRequestURL()))){
			searchSport(currentTab.getRequestURL(),20);
		}else{
			if (filterType == 0) {
				searchColumn(ParamsTool.getParams(UrlData.lmshaixuan_url, params),20);
			} else if (filterType == 1) {
				params.put("cid", adId);
				searchVset(ParamsTool.getParams(UrlData.vset_url, params),30);
			}
		}
	}
	@Override
	public void dispSearchVsetList(List<AllChannelsInfo> data,TabChannels currentTabPage, boolean result) {
		coordinatorLayout.setVisibility(View.VISIBLE);
		filterLayout.setVisibility(View.VISIBLE);
		if(data!=null&&data.size()>0){
			noDataLayout.setVisibility(View.GONE);
			noResultText.setVisibility(View.GONE);
			AllChannelsInfo allChannelsInfo = data.get(0);
			if (null != allChannelsInfo && allChannelsInfo.getFragType() == 23) {
				sixColumnCardView.setVisibility(View.VISIBLE);
				sixColumnCardView.loadData(allChannelsInfo, currentTabPage, this, true);
		     	sixColumnCardView.setIBreadcrumb(breadcrumb,pageTracker);
			}
		}else if(data!=null&&data.size()==0){
			noDataLayout.setVisibility(View.GONE);
			noResultText.setVisibility(View.VISIBLE);
			sixColumnCardView.setVisibility(View.GONE);
		}else{
			noDataLayout.setVisibility(View.VISIBLE);
			noResultText.setVisibility(View.GONE);
			sixColumnCardView.setVisibility(View.GONE);
		}
	}
}
