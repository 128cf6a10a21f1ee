/*
 * Shows a set of content columns as tabs, each backed by its own pull-to-refresh list page in a
 * ViewPager, plus a filter panel whose choices replace the pager with a paged search result list.
 * On creation it either fetches the column list or reuses the one cached by the host activity,
 * builds one page per column, and loads column 0. Column details, the filter keys and the search
 * pages are each fetched by commands queued on MainService, and each callback first checks
 * mIsViewEffective so results arriving after onDestroyView touch no views. The host activity must
 * implement LanmuFragmentInterface; it holds the column list, the filter URL and the per-column
 * detail beans, which lets a recreated view skip refetching them.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.lanmu.LanmuDetailAdapter;
import cn.solnemex.adapter.lanmu.LanmuFilterAdapter;
import cn.solnemex.adapter.lanmu.LanmuHeadGridViewAdapter;
import cn.solnemex.adapter.lanmu.LanmuSearchDetailAdapter;
import cn.solnemex.beans.lanmu.LanmuBean;
import cn.solnemex.beans.lanmu.LanmuDetailBean;
import cn.solnemex.beans.lanmu.LanmuKeyBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.lanmu.LanmuCommand;
import cn.solnemex.command.lanmu.LanmuDetailCommand;
import cn.solnemex.command.lanmu.LanmuKeyCommand;
import cn.solnemex.command.vod.VodDetailNewCommand;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageRecycleListener;
import cn.solnemex.views.MyListView;
import cn.solnemex.views.XListView;
import cn.solnemex.views.indicator.TabPageIndicator;

import com.alnonia.mobiledissector.MobileAppTracker;
import cn.solnemex.utils.LemonAnimationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Per-column state lives in parallel lists and maps keyed by page position. Each of them assumes
 * that a page index is also the index into the host's column list, so the page count, mTotalPager
 * and that list's size have to agree.
 */
public class LanmuFragment extends BaseFragment implements
		LanmuFragmentRefreshCallback {
	/********************************** 参数 ******************************************/

	private View mContainer;
	private TabPageIndicator mTabPageIndicator;// 标签组
	private ViewPager mViewPager;// 分页控件
	private FinalBitmap mFinalBitmap; // 异步获取网络图片
	private LayoutInflater mLayoutInflater;
	private LanmuFilterAdapter mLanmuFilterAdapter;
	private LinearLayout mFilterContainerLinearLayout;
	private MyListView mLanmuFilterMyListView;
	private LanmuSearchDetailAdapter mSearchDetailXListViewAdapter;

	private LinearLayout mLoadingLinearLayout;// 数据加载时 的等待动画
	private RelativeLayout mFilterHeadRelativeLayout;

	/**
	 * Query fragment that onCreateView inserts between the vset URL and the page size when it
	 * builds mSearchDetailAddress. Nothing in this class reassigns it.
	 */
	private String mCidFromIntent = "lanmu=1";// 栏目号参数
	private String mCid;
	private String mAdid;
	/**
	 * Column count, taken from the size of the host's column list. It bounds the page-building
	 * loop in initViewPager and the adapter loops in onResume and onDestroyView.
	 */
	private int mTotalPager;
	private String mSearchDetailAddress;
	private String mSearchParams;
	private String mSearchParamsTj;
	/**
	 * Total number of search results, parsed from the first page of each new search.
	 * setSearchDetailXListViewLoadEnable compares it with mVideoPager * mPerVideosCount to decide
	 * whether load-more stays on.
	 */
	private int mVideoTotal = 0;
	private int mPerVideosCount = 20;
	/**
	 * Number of search pages loaded so far. When it is 0, the next search response replaces the
	 * adapter instead of appending to it. The callback increments it only after a successful page.
	 */
	private int mVideoPager = 0;
	private boolean mIsFilterDisplayed = false;// 筛选面板是否展开
	private TextView mAllFilterHeadTextView;

	/**
	 * Set true in onCreateView and false in onDestroyView. Asynchronous callbacks return early
	 * while it is false.
	 */
	private boolean mIsViewEffective = false;// 是否界面展示了
	private MyPagerAdapter mMyPagerAdapter;// 用于viewPager
	private LanmuFragmentInterface mLanmuFragmentInterface;
	/**
	 * Changed only by chooseLanmuClickData. Refresh handlers and click handlers read it to look up
	 * the current column's list URL and title.
	 */
	private int mCurrentPager = 0;// 当前显示的页
	private LinearLayout mSearchLoadingLinearLayout;
	private XListView mSearchDetailXListView;
	/**
	 * True after a tab is chosen and false after the filter button is pressed. Detail callbacks
	 * reveal the pager only when it is true, and search callbacks reveal the result list only when
	 * it is false, so a late reply for the other mode stays hidden.
	 */
	private boolean mIsShowViewPager = true;// 这个变量要根据viewPager和筛选单独实现一些逻辑

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity does not implement
		// LanmuFragmentInterface. The host becomes the cache for column data that outlives this
		// fragment's views.
		mLanmuFragmentInterface = (LanmuFragmentInterface) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before any command is queued, so callbacks from this view's requests pass the guard.
		mIsViewEffective = true;
		Context ctw = new ContextThemeWrapper(getActivity(),
				R.style.MyTheme_StyledIndicators);
		// Cloning the inflater into the themed context makes every layout inflated later through
		// mLayoutInflater, including each page in initViewPager, pick up the indicator style.
		mLayoutInflater = inflater.cloneInContext(ctw);
		mContainer = mLayoutInflater.inflate(R.layout.fragment_lanmu, container,
				false);

		mFinalBitmap = FinalBitmap.create(getActivity());
		// initView must run before initData. On the cached path, getLanmuData synchronously builds
		// the pager and loads column 0, which uses the views found here.
		initView();
		initData();// 获得rc数据

		MainApplication mainApplication = (MainApplication) getActivity()
				.getApplication();
		String vsetUrl = mainApplication.getPaths().get("vset_url");
		// Search requests later append the filter params and "&p=N" to this base. For a vset URL
		// "X", the base becomes "X&lanmu=1&n=20", and the first filtered page is requested as that
		// base plus params plus "&p=1".
		mSearchDetailAddress = vsetUrl + "&" + mCidFromIntent + "&n="
				+ mPerVideosCount;

		return mContainer;
	}

	private void initView() {
		mFilterHeadRelativeLayout = (RelativeLayout) mContainer
				.findViewById(R.id.filter_head_relative_layout);
		mTabPageIndicator = (TabPageIndicator) mContainer
				.findViewById(R.id.indicator);
		mTabPageIndicator
				.setOnTabReselectedListener(new TabPageIndicator.OnTabReselectedListener() {
					// Any tab tap returns to pager mode: it restores the white text and the
					// default filter icon, and it marks the filter adapter for a state reset. If
					// the panel is open, closeFilter(pager) loads the tab after the slide-up
					// animation; otherwise the tab loads at once.
					@Override
					public boolean onTabSelected(int pager) {
						mIsShowViewPager = true;
						mAllFilterHeadTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										null,
										null,
										getResources().getDrawable(
												R.drawable.saixuan), null);
						mAllFilterHeadTextView.setTextColor(getResources()
								.getColor(R.color.white));
						// Tapping the already-current tab also clears the filter check logs.
						// chooseLanmuClickData clears them as well once it runs.
						if (mCurrentPager == pager) {// 点击到当前的pager
							if (mLanmuFilterAdapter != null) {
								mLanmuFilterAdapter.resetCheckLogs();
								mLanmuFilterAdapter.setIsRestStates(true);
							}
							if (mIsFilterDisplayed) {
								closeFilter(pager);
							} else {
								chooseLanmuClickData(pager);
							}
						} else {
							// 重置一下状态
							if (mLanmuFilterAdapter != null) {
								mLanmuFilterAdapter.setIsRestStates(true);
							}
							if (mIsFilterDisplayed) {
								closeFilter(pager);
							} else {
								chooseLanmuClickData(pager);
							}
						}

						// 关闭筛选之后，搜索效果没有了
						mSearchLoadingLinearLayout.setVisibility(View.GONE);
						mSearchDetailXListView.setVisibility(View.GONE);
						return false;// 是否消耗掉这个事件
					}

					@Override
					public void onTabReselected(int pager) {
						// 改变样式在onTabSelected中处理了
						mTabPageIndicator.validataItem();

					}

				});

		mAllFilterHeadTextView = (TextView) mContainer
				.findViewById(R.id.all_filter_head_text_view);
		mAllFilterHeadTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onfilterButtonClicked();
			}
		});
		mLoadingLinearLayout = (LinearLayout) mContainer
				.findViewById(R.id.loading_linear_layout);
		mViewPager = (ViewPager) mContainer.findViewById(R.id.view_pager);

		// 栏目筛选控件
		mFilterContainerLinearLayout = (LinearLayout) mContainer
				.findViewById(R.id.filter_container_linear_layout);
		mLanmuFilterMyListView = (MyListView) mContainer
				.findViewById(R.id.type_filter_my_list_view);

		// 搜索效果
		mSearchLoadingLinearLayout = (LinearLayout) mContainer
				.findViewById(R.id.search_loading_linear_layout);
		mSearchDetailXListView = (XListView) mContainer
				.findViewById(R.id.search_detail_xlistview);
		// Row views recycled by the list are passed to ImageRecycleListener with the three image
		// view IDs used in search rows.
		mSearchDetailXListView.setRecyclerListener(new ImageRecycleListener(
				new int[] { R.id.video_recycling_image_view_1,
						R.id.video_recycling_image_view_2,
						R.id.video_recycling_image_view_3 }));
		// Load-more starts enabled. After each successful page, setSearchDetailXListViewLoadEnable
		// recomputes it.
		mSearchDetailXListView.setPullRefreshEnable(true);
		mSearchDetailXListView.setPullLoadEnable(true);
		mSearchDetailXListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRightSlip() {

			}

			@Override
			public void onRefresh() {
				// Resetting to 0 makes the callback rebuild the adapter from page 1 instead of
				// appending the refreshed page to the old items.
				mVideoPager = 0;
				getSearchDetailData(mSearchDetailAddress + mSearchParams
						+ "&p=" + 1, false);
			}

			@Override
			public void onLoadMore() {
				// Asks for the page after the last loaded one; with two pages loaded it requests
				// "&p=3". The loading overlay is not shown, so the list stays visible while the
				// request runs.
				getSearchDetailData(mSearchDetailAddress + mSearchParams
						+ "&p="
						+ (mVideoPager + 1), false);
			}

			@Override
			public void onLeftSlip() {

			}
		});
		mSearchDetailXListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// onScroll acts only while the list is flinging. Slow drags leave the filter panel
				// as it is.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
					scrollFlag = true;
				else
					scrollFlag = false;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// During a fling, a growing first-visible index (scrolling down) hides the filter
				// panel and sets the down icon, and a shrinking one shows the panel with the up
				// icon. For example, moving from 3 to 5 hides the panel and then moving from 5 to
				// 4 shows it. The stored index is updated only when it changes.
				if (scrollFlag) {
					if (firstVisibleItem > lastVisibleItemPosition) {
						mFilterContainerLinearLayout.setVisibility(View.GONE);
						mAllFilterHeadTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										null,
										null,
										getActivity()
												.getResources()
												.getDrawable(
														R.drawable.saixuan_press),
										null);
					}
					if (firstVisibleItem < lastVisibleItemPosition) {
						mFilterContainerLinearLayout.setVisibility(View.VISIBLE);
						mAllFilterHeadTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										null,
										null,
										getActivity()
												.getResources()
												.getDrawable(
														R.drawable.saixuan_up_press),
										null);
					}
					if (firstVisibleItem != lastVisibleItemPosition) {
						lastVisibleItemPosition = firstVisibleItem;
					}

				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pages whose column detail has never loaded have no adapter in the map and are skipped.
		// The others are redrawn so rows reflect anything that changed while the fragment was
		// paused.
		for (int i = 0; i < mTotalPager; i++) {
			if (mLanmuDetailAdapterHashMap.get(i) != null) {
				mLanmuDetailAdapterHashMap.get(i).notifyDataSetChanged();
			}
		}
		if (mSearchDetailXListViewAdapter != null) {
			mSearchDetailXListViewAdapter.notifyDataSetChanged();
		}
	}

	private void initData() {
		MainApplication mainApplication = (MainApplication) getActivity()
				.getApplication();
		// The column index URL comes from the application's path table under the "lmindex_url"
		// key.
		String lmindexUrl = mainApplication.getPaths().get(
				"lmindex_url");
		getLanmuData(lmindexUrl);
	}

	private void getLanmuData(String lmindexUrl) {

		// 节省流量，如果已经获取了栏目数据，必须直接用
		if (mLanmuFragmentInterface.getLanmuRcList() == null
				|| mLanmuFragmentInterface.getLanmuRcList().size() == 0) {
			LanmuCommand command = new LanmuCommand(lmindexUrl);
			command.addCallBack("LanmuCallback", new ICallBack<LanmuBean>() {

				@Override
				public void callBack(final AbstractCommand<LanmuBean> command,
						final LanmuBean result, final Exception exception) {
					if (!mIsViewEffective)
						return;
					// On a null result only a timeout toast is shown, and the pager and filter are
					// not built.
					if (result == null) {
						DialogUtils.getInstance().showToast(getActivity(),
								R.string.network_link_timeout);
						return;
					}
					mCid = result.getCid();
					mAdid = result.getAdid();
					final String filter = result.getFilterUrl();
					// The list and filter URL must be stored in the host before initViewPager,
					// because page titles, tab loading and getFilterData all read them back from
					// the host.
					mLanmuFragmentInterface.setLanmuRcList(result.getRcList(),
							filter);
					// mTotalPager must be set before initViewPager, which builds exactly that many
					// pages. Passing false to setupLanmuHeadFilterData plays the header animation
					// for freshly fetched data.
					mTotalPager = result.getRcList().size();
					initViewPager();
					setupLanmuHeadFilterData(false);
					getFilterData(mLanmuFragmentInterface.getFilter());
				}
			});
			MainService.addTaskAtFirst(command);
		} else {// 有缓存的时候就直接来吧
			// The cached path builds the same pager without a network round trip. mCid and mAdid
			// are not assigned here.
			mTotalPager = mLanmuFragmentInterface.getLanmuRcList().size();
			initViewPager();
			setupLanmuHeadFilterData(true);
			getFilterData(mLanmuFragmentInterface.getFilter());
		}
	}

	/**
	 * Lists indexed by page position and rebuilt together in initViewPager: each page's loading
	 * overlay, its detail list, and its current header layout.
	 */
	private List<LinearLayout> mDetailLoadingLinearLayouts = new ArrayList<LinearLayout>();
	private List<XListView> mDetailXListViews = new ArrayList<XListView>();
	private List<LinearLayout> mHeadContainerLinearLayouts = new ArrayList<LinearLayout>();

	/**
	 * 为每个栏目创建一页列表
	 */
	private void initViewPager() {
		mFilterHeadRelativeLayout.setVisibility(View.VISIBLE);
		mLoadingLinearLayout.setVisibility(View.GONE);
		mViewPager.setVisibility(View.VISIBLE);

		final List<View> mViews = new ArrayList<View>();
		// Clearing first keeps the list indices aligned with the new page positions when the pager
		// is rebuilt.
		mDetailLoadingLinearLayouts.clear();
		mDetailXListViews.clear();
		mHeadContainerLinearLayouts.clear();
		for (int i = 0; i < mTotalPager; i++) {
			LinearLayout ll = (LinearLayout) mLayoutInflater.inflate(
					R.layout.lanmu_page_fragment_item, null);
			final LinearLayout detailLoadingLinearLayout = (LinearLayout) ll
					.findViewById(R.id.detail_loading_linear_layout);
			final XListView detailXListView = (XListView) ll
					.findViewById(R.id.lanmu_detail_xlistview);
			detailXListView.setRecyclerListener(new ImageRecycleListener(
					new int[] { R.id.video_recycling_image_view_1,
							R.id.video_recycling_image_view_2,
							R.id.video_recycling_image_view_3 }));
			// Column pages support only pull-to-refresh, since each column's detail arrives in one
			// response, and onLoadMore below is empty.
			detailXListView.setPullLoadEnable(false);
			detailXListView.setPullRefreshEnable(true);
			// 设置下拉刷新回调方法
			detailXListView.setXListViewListener(new XListView.IXListViewListener() {

				@Override
				public void onRightSlip() {

				}

				@Override
				public void onRefresh() {
					// Uses mCurrentPager rather than the loop index, so the refresh reloads the
					// column that is current when the pull happens.
					LanmuBean.LanmuChildBean lanmuBean = mLanmuFragmentInterface
							.getLanmuRcList().get(mCurrentPager);
					String listUrl = lanmuBean.getListUrl();
					// Passing true forces a network fetch even if the host has this column cached,
					// and it keeps the full loading overlay hidden.
					getLanmuDetailData(listUrl, mCurrentPager, true);
				}

				@Override
				public void onLoadMore() {

				}

				@Override
				public void onLeftSlip() {
				}
			});

			// --------------------------设置listView的广告头部----------------------------------
			LinearLayout headContentLinearLayout = (LinearLayout) mLayoutInflater
					.inflate(R.layout.lanmu_xlistview_head_layout, null);
			// A placeholder header is added now and recorded per page. setupLanmuDetailData
			// removes it and adds a fresh one each time data is bound.
			mHeadContainerLinearLayouts.add(headContentLinearLayout);
			detailXListView.addHeaderView(headContentLinearLayout);

			mViews.add(ll);
			mDetailLoadingLinearLayouts.add(detailLoadingLinearLayout);
			mDetailXListViews.add(detailXListView);
		}
		// The indicator is attached after the adapter, so it can read each tab title from
		// getPageTitle. The offscreen limit keeps up to three pages on each side of the current
		// one alive.
		mMyPagerAdapter = new MyPagerAdapter(mViews);
		mViewPager.setAdapter(mMyPagerAdapter);// 一页显示一种栏目
		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setVisibility(View.VISIBLE);
		mViewPager.setOffscreenPageLimit(3);

		// Each page selection reported through the indicator loads that column. The first column
		// is loaded separately by setupLanmuHeadFilterData.
		mTabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				chooseLanmuClickData(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Pages are prebuilt views held in a fixed list. instantiateItem adds the view at the position
	 * and returns it as its own key, which is why isViewFromObject compares identity. destroyItem
	 * removes it, and no state is saved or restored.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		private List<View> mViews = null;

		public MyPagerAdapter(List<View> views) {
			mViews = views;
		}

		@Override
		public int getCount() {
			// 显示页面的总数量
			return mViews.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The title comes from the host's column list at the same index, which relies on the
			// page count matching that list's size.
			LanmuBean.LanmuChildBean lanmuChildBean = mLanmuFragmentInterface
					.getLanmuRcList().get(position);
			return lanmuChildBean.getTitle();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		// 这个方法用来实例化页面
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

	}

	/**
	 * Fetches the filter key groups from the given URL. On a null result only a toast is shown and
	 * mLanmuFilterAdapter stays unset, so onfilterButtonClicked keeps ignoring taps.
	 */
	private void getFilterData(String url) {

		LanmuKeyCommand command = new LanmuKeyCommand(url);
		command.addCallBack("lanmuKeyCallBack",
				new ICallBack<List<LanmuKeyBean>>() {

					@Override
					public void callBack(
							AbstractCommand<List<LanmuKeyBean>> command,
							List<LanmuKeyBean> result, Exception exception) {
						if (!mIsViewEffective)
							return;
						if (result == null) {
							DialogUtils.getInstance().showToast(getActivity(),
									R.string.network_link_timeout);
							return;
						}
						// A new filter adapter is built per fetch and wired to
						// mLanmuFilterAdapterCallback. initCheckLogs is called after setItems.
						mLanmuFilterAdapter = new LanmuFilterAdapter(
								getActivity(), 2,
								true, mLanmuFilterAdapterCallback);
						mLanmuFilterAdapter.setItems(result);
						mLanmuFilterAdapter.initCheckLogs();
						mLanmuFilterMyListView.setAdapter(mLanmuFilterAdapter);
					}
				});
		MainService.addTaskAtFirst(command);
	}

	/**
	 * 筛选结果的回调用于创建自己的东西
	 */
	private LanmuFilterAdapter.LanmuFilterAdapterCallback mLanmuFilterAdapterCallback = new LanmuFilterAdapter.LanmuFilterAdapterCallback() {

		@Override
		public void onLanmuFilterSelectorCallback(String params,
				String[] mFilterStringsTj) {
			// Builds the tag string from the selected labels: null or empty entries are skipped, a
			// label at index 0 or 1 replaces the string, and later labels are appended with "_".
			// For example, ["a", "", "c", "d"] gives "a_c_d", and ["a", "b", "c"] gives "b_c".
			mSearchParamsTj = "";
			for (int i = 0; i < mFilterStringsTj.length; i++) {
				if (mFilterStringsTj[i] == null
						|| mFilterStringsTj[i].equals(""))
					continue;
				if (i == 0 || i == 1) {
					mSearchParamsTj = mFilterStringsTj[i];
				} else {
					mSearchParamsTj += "_" + mFilterStringsTj[i];
				}
			}
			// A new filter selection always restarts from page 1 with the loading overlay shown.
			mSearchParams = params;
			mVideoPager = 0;
			getSearchDetailData(mSearchDetailAddress + params
					+ "&p=" + 1, true);
		}

	};

	/**
	 * 获取筛选后的数据，填充到搜索结果列表中
	 */
	private void getSearchDetailData(String filterAddress,
			final boolean needToShowLoading) {
		// The pager is hidden before the request so the search views take its place.
		mViewPager.setVisibility(View.GONE);
		// Only a new filter selection shows the overlay. Pull-to-refresh and load-more keep the
		// current results on screen.
		if (needToShowLoading) {
			mSearchLoadingLinearLayout.setVisibility(View.VISIBLE);
			mSearchDetailXListView.setVisibility(View.GONE);
		}

		VodDetailNewCommand command = new VodDetailNewCommand(filterAddress);
		command.addCallBack("VodSearchDetailCallBack",
				new ICallBack<VodDetailNewBean>() {

					@Override
					public void callBack(
							AbstractCommand<VodDetailNewBean> command,
							VodDetailNewBean result, Exception exception) {
						if (!mIsViewEffective)
							return;
						mSearchLoadingLinearLayout.setVisibility(View.GONE);
						// A missing result or item list stops the refresh and stamps the time. An
						// error code gives a "no data" toast, and anything else gives a timeout
						// toast. mVideoPager is unchanged, so a retry requests the same page.
						if (result == null || result.getDetaiItems() == null) {
							if (result != null && result.getErrcode() != null) {
								mSearchDetailXListView.stopRefresh();
								SimpleDateFormat format = new SimpleDateFormat(
										"MM/dd/yyyy HH:mm");
								mSearchDetailXListView
										.setRefreshTime(getString(
												R.string.xlistview_header_last_time,
												format.format(new Date(System
														.currentTimeMillis()))));
								DialogUtils.getInstance().showToast(
										getActivity(),
										R.string.vod_filter_nodata);
								return;
							} else {
								mSearchDetailXListView.stopRefresh();
								SimpleDateFormat format = new SimpleDateFormat(
										"MM/dd/yyyy HH:mm");
								mSearchDetailXListView
										.setRefreshTime(getString(
												R.string.xlistview_header_last_time,
												format.format(new Date(System
														.currentTimeMillis()))));
								DialogUtils.getInstance().showToast(
										getActivity(),
										R.string.network_link_timeout);
								return;
							}
						}
						// The first page of a search sets the result total and builds a new
						// adapter whose item taps open the play screen.
						if (mVideoPager == 0) {
							mVideoTotal = Integer.parseInt(result.getTotal());
							mSearchDetailXListViewAdapter = new LanmuSearchDetailAdapter(
									getActivity());
							mSearchDetailXListViewAdapter
									.setLanmuSearchDetailItemClickCallback(new LanmuSearchDetailAdapter.LanmuSearchDetailItemClickCallback() {

										@Override
										public void lanmuSearchDetailItemClicked(
												View clickView,
												final VodDetailItemBean vodDetailItemBean) {
											LemonAnimationUtils
													.doingClickAnimation(
															clickView,
															new LemonAnimationUtils.DoingAnimationListener() {

																
																@Override
																public void onDoingAnimationEnd() {
																	// The tracked label combines a prefix with
																	// mSearchParamsTj, the tag string built by the
																	// filter callback.
																	MobileAppTracker.trackEvent(vodDetailItemBean.getName(), "筛选_"+mSearchParamsTj, "栏目", 0, getActivity());
																	
																	Intent intent = new Intent();
																	intent.putExtra("vsetid", vodDetailItemBean.getVsid());
																	intent.putExtra("adid", mAdid);
																	intent.putExtra("cid", mCid);
																	intent.putExtra("listUrl", vodDetailItemBean.getUrl());
																	intent.putExtra("category", "2");
																	intent.putExtra("erjiTitle", vodDetailItemBean.getName());
																	intent.putExtra("yijiTitle", getResources().getString(R.string.lanmu_title));
																	// The path extra is built from the current tab's
																	// title even though search mode is active, for
																	// example "栏目~<tab title>~筛选~<item name>".
																	intent.putExtra("wch", "栏目"+"~"+mLanmuFragmentInterface.getLanmuRcList().get(mCurrentPager).getTitle()+"~"+"筛选"+"~"+ vodDetailItemBean.getName());
																	intent.putExtra("tag", mSearchParamsTj);
																	intent.setClass(getActivity(),
																			VodPlayActivity.class);
																	getActivity()
																			.startActivity(
																					intent);
																	getActivity()
																			.overridePendingTransition(
																					R.anim.task_slide_in_right,
																					R.anim.task_slide_out_left);
																}
															});
										}
									});
							mSearchDetailXListViewAdapter.setItems(result
									.getDetaiItems());
							mSearchDetailXListView
									.setAdapter(mSearchDetailXListViewAdapter);
						} else {
							// Later pages are appended to the existing adapter.
							mSearchDetailXListViewAdapter.addItems(result
									.getDetaiItems());
							mSearchDetailXListViewAdapter
									.notifyDataSetChanged();
						}
						// The list is revealed only in filter mode, so a response arriving after
						// the user returned to a tab stays hidden.
						if (!mIsShowViewPager)
							mSearchDetailXListView.setVisibility(View.VISIBLE);
						// The counter must be incremented before the load-more check, because that
						// check uses the number of pages now loaded.
						mVideoPager++;
						setSearchDetailXListViewLoadEnable();
						mSearchDetailXListView
								.stopRefresh();
						SimpleDateFormat format = new SimpleDateFormat(
								"MM/dd/yyyy HH:mm");
						mSearchDetailXListView
								.setRefreshTime(getString(
										R.string.xlistview_header_last_time,
										format.format(new Date(System
												.currentTimeMillis()))));
					}
				});
		MainService.addTaskAtFirst(command);

	}

	private void setSearchDetailXListViewLoadEnable() {
		// Load-more stays on while more results exist than have been fetched. With a total of 45
		// and 20 per page: after page 1, 45 > 20 keeps it on; after page 2, 45 > 40 keeps it on;
		// after page 3, 45 > 60 turns it off.
		if (mVideoTotal > mVideoPager * mPerVideosCount)
			mSearchDetailXListView.setPullLoadEnable(true);
		else
			mSearchDetailXListView.setPullLoadEnable(false);
	}

	/**
	 * 显示标签头部并加载第一个栏目
	 */
	private void setupLanmuHeadFilterData(boolean isDataAlready) {
		// Requires a non-empty column list. Otherwise it shows a "no data" toast and loads no
		// column.
		if (mLanmuFragmentInterface.getLanmuRcList() != null
				&& mLanmuFragmentInterface.getLanmuRcList().size() != 0) {
			mFilterHeadRelativeLayout.setVisibility(View.VISIBLE);
			mLoadingLinearLayout.setVisibility(View.GONE);
			// The slide-down animation plays only for freshly fetched data, not when the cached
			// list is reused.
			if (!isDataAlready) {
				Animation topDown = AnimationUtils.loadAnimation(
						getActivity(), R.anim.top_down);
				mFilterHeadRelativeLayout.startAnimation(topDown);
			}

		} else {
			DialogUtils.getInstance().showToast(getActivity(),
					R.string.no_data);
			return;
		}

		// 填充一下列表
		// 一开始点击第一个tab,标签和viewPager是联动的，所以填充好viewPager后，标签就自动选中了
		chooseLanmuClickData(0);
	}

	/**
	 * 切换到某一个标签的显示数据
	 * 
	 * @param pager
	 */
	private void chooseLanmuClickData(int pager) {
		// 重置筛选单元列表
		if (mLanmuFilterAdapter != null) {
			mLanmuFilterAdapter.resetCheckLogs();
		}

		// 清空图片内存缓存
		FinalBitmap.create(getActivity()).clearMemoryCache();
		// mCurrentPager is set before the fetch, so refresh and click handlers see the newly
		// chosen column.
		mCurrentPager = pager;
		LanmuBean.LanmuChildBean lanmuBean = mLanmuFragmentInterface
				.getLanmuRcList().get(pager);
		MobileAppTracker.trackEvent(lanmuBean.getTitle(), "", "栏目",
				0, getActivity());
		String listUrl = lanmuBean.getListUrl();
		getLanmuDetailData(listUrl, pager, false);
	}

	/**
	 * Maps keyed by page position: the current list adapter, big-image entries, normal entries and
	 * header grid adapter of each loaded column. getLanmuDetailData fills the two data maps and
	 * setupLanmuDetailData fills the two adapter maps.
	 */
	private HashMap<Integer, LanmuDetailAdapter> mLanmuDetailAdapterHashMap = new HashMap<Integer, LanmuDetailAdapter>();
	private HashMap<Integer, List<LanmuDetailBean.LanmuDetailHeadPartBean>> mLanmuDetailHeadPartBeansHashMap = new HashMap<Integer, List<LanmuDetailBean.LanmuDetailHeadPartBean>>();
	private HashMap<Integer, List<LanmuDetailBean.LanmuDetailNormalPartBean>> mLanmuDetailNormalPartBeansHashMap = new HashMap<Integer, List<LanmuDetailBean.LanmuDetailNormalPartBean>>();
	private HashMap<Integer, LanmuHeadGridViewAdapter> mLanmuHeadGridViewHashMap = new HashMap<Integer, LanmuHeadGridViewAdapter>();

	private void getLanmuDetailData(final String listUrl, final int pager,
			boolean fromPulling) {
		// A pull-to-refresh or an uncached column goes to the network. Otherwise the host's cached
		// detail bean is bound immediately.
		if (fromPulling || mLanmuFragmentInterface.getLanmuDetailBean(pager) == null) {
			if (!fromPulling)// 因为是从顶部刷新的，所以不用显示loading动画
				mDetailLoadingLinearLayouts.get(pager).setVisibility(
						View.VISIBLE);
			else
				mDetailLoadingLinearLayouts.get(pager).setVisibility(View.GONE);
			mSearchLoadingLinearLayout.setVisibility(View.GONE);
			mSearchDetailXListView.setVisibility(View.GONE);
			LanmuDetailCommand lanmuDetailCommand = new LanmuDetailCommand(
					listUrl);
			lanmuDetailCommand.addCallBack("lanmuDetailCallback",
					new ICallBack<LanmuDetailBean>() {

						@Override
						public void callBack(
								AbstractCommand<LanmuDetailBean> command,
								LanmuDetailBean lanmuDetailBean, Exception e) {
							if (!mIsViewEffective)
								return;
							if (lanmuDetailBean != null) {
								// The bean is stored in the host first and then read back through
								// it, so the host's cache and the maps here hold the same lists.
								mLanmuFragmentInterface.setLanmuDetailBean(
										lanmuDetailBean, pager);
								// 1.获得大广告头部
								List<LanmuDetailBean.LanmuDetailHeadPartBean> lanmuDetailHeadPartBeans = mLanmuFragmentInterface
										.getLanmuDetailBean(pager).getBigImg();
								mLanmuDetailHeadPartBeansHashMap.put(pager,
										lanmuDetailHeadPartBeans);
								// 2.获得中间栏目数据
								List<LanmuDetailBean.LanmuDetailNormalPartBean> lanmuDetailNormalPartBeans = mLanmuFragmentInterface
										.getLanmuDetailBean(pager)
										.getItemList();
								mLanmuDetailNormalPartBeansHashMap.put(pager,
										lanmuDetailNormalPartBeans);
								setupLanmuDetailData(pager, false);
							} else {
								DialogUtils.getInstance().showToast(
										getActivity(),
										R.string.network_link_timeout);
							}
							mDetailLoadingLinearLayouts.get(pager)
									.setVisibility(View.GONE);
							// The pager is revealed only in pager mode, so a detail reply arriving
							// after the filter button was pressed stays hidden.
							if (mIsShowViewPager) {
								mViewPager.setVisibility(View.VISIBLE);
								mDetailXListViews.get(pager).setVisibility(
										View.VISIBLE);
								mDetailLoadingLinearLayouts.get(pager)
										.setVisibility(View.GONE);
							}
							mDetailXListViews.get(pager).stopRefresh();
							SimpleDateFormat format = new SimpleDateFormat(
									"MM/dd/yyyy HH:mm");
							mDetailXListViews.get(pager).setRefreshTime(
									getString(R.string.xlistview_header_last_time,
											format.format(new Date(System
													.currentTimeMillis()))));
						}
					});
			MainService.addTaskAtFirst(lanmuDetailCommand);
		} else {
			// 已经有了数据，这个时候就不需要等待了。
			// listView会显示新的数据
			mSearchLoadingLinearLayout.setVisibility(View.GONE);
			mSearchDetailXListView.setVisibility(View.GONE);
			// The cached path reveals the pager without checking mIsShowViewPager. It is reached
			// through chooseLanmuClickData, whose callers here act in pager mode.
			mViewPager.setVisibility(View.VISIBLE);
			mDetailXListViews.get(pager).setVisibility(View.VISIBLE);
			mDetailLoadingLinearLayouts.get(pager).setVisibility(View.GONE);
			mDetailXListViews.get(pager).stopRefresh();
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm");
			mDetailXListViews.get(pager).setRefreshTime(
					getString(R.string.xlistview_header_last_time,
							format.format(new Date(System.currentTimeMillis()))));
			// 1.获得大广告头部
			List<LanmuDetailBean.LanmuDetailHeadPartBean> lanmuDetailHeadPartBeans = mLanmuFragmentInterface
					.getLanmuDetailBean(pager).getBigImg();
			mLanmuDetailHeadPartBeansHashMap.put(pager,
					lanmuDetailHeadPartBeans);
			// 2.获得中间栏目数据
			List<LanmuDetailBean.LanmuDetailNormalPartBean> lanmuDetailNormalPartBeans = mLanmuFragmentInterface
					.getLanmuDetailBean(pager).getItemList();
			mLanmuDetailNormalPartBeansHashMap.put(pager,
					lanmuDetailNormalPartBeans);
			setupLanmuDetailData(pager, true);
		}
	}

	// 填充数据
	private void setupLanmuDetailData(final int pager, boolean isDataAlready) {

		// 替换原有的头部布局
		LinearLayout headContentLinearLayout = mHeadContainerLinearLayouts
				.get(pager);
		if (headContentLinearLayout != null) {
			mDetailXListViews.get(pager).removeHeaderView(
					headContentLinearLayout);
			headContentLinearLayout = (LinearLayout) mLayoutInflater.inflate(
					R.layout.lanmu_xlistview_head_layout, null);
			mHeadContainerLinearLayouts.set(pager, headContentLinearLayout);
			mDetailXListViews.get(pager).addHeaderView(headContentLinearLayout);
		}
		// -----------------------大广告头部---------------------------
		final LanmuDetailBean.LanmuDetailHeadPartBean headPartBean = mLanmuDetailHeadPartBeansHashMap
				.get(pager).get(0);
		// Requires at least one big-image entry; only the first one is shown.
		ImageView headImageView = (ImageView) headContentLinearLayout
				.findViewById(R.id.video_recycling_image_view_big);
		mFinalBitmap.display(headImageView, headPartBean.getBigImgUrl());
		TextView headTitleTextView = (TextView) headContentLinearLayout
				.findViewById(R.id.video_title_text_view_big);
		headTitleTextView.setText(headPartBean.getTitle());
		// The title view is filled but hidden, and the same title is shown in the extra-message
		// view.
		headTitleTextView.setVisibility(View.INVISIBLE);
		TextView headExtraTextView = (TextView) headContentLinearLayout
				.findViewById(R.id.video_extra_message_text_view_big);
		headExtraTextView.setText(headPartBean.getTitle());
		// A tap runs the click animation and then opens the play screen with this entry's IDs. The
		// path extra reads "栏目~<tab title>~大图推荐~<title>".
		headImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 进入播放界面
				LemonAnimationUtils.doingClickAnimation(view,
						new LemonAnimationUtils.DoingAnimationListener() {
							
							@Override
							public void onDoingAnimationEnd() {
								MobileAppTracker.trackEvent(headPartBean.getTitle(), "大图推荐", "栏目", 0, getActivity());
								
								Intent intent = new Intent();
								intent.putExtra("vsetid",
										headPartBean.getVsetId());
								intent.putExtra("adid", mAdid);
								intent.putExtra("cid", mCid);
								intent.putExtra("vsetType",
										headPartBean.getVsetType());
								intent.putExtra("erjiTitle",
										headPartBean.getTitle());
								intent.putExtra("columnSo",
										headPartBean.getColumnSo());
								intent.putExtra("vsetPageid",
										headPartBean.getVsetPageid());
								intent.putExtra("yijiTitle",
										getResources().getString(
												R.string.lanmu_title));
								intent.putExtra("wch", "栏目"+"~"+mLanmuFragmentInterface
										.getLanmuRcList().get(mCurrentPager).getTitle()+ "~"+"大图推荐" + "~"+ headPartBean.getTitle());
								intent.setClass(getActivity(),
										VodPlayActivity.class);
								startActivity(intent);
								getActivity()
										.overridePendingTransition(
												R.anim.task_slide_in_right,
												R.anim.task_slide_out_left);
							}
							});
			}
		});
		// ------------------------------------------------------
		List<LanmuDetailBean.LanmuDetailNormalPartBean> lanmuDetailNormalPartBeans = mLanmuDetailNormalPartBeansHashMap
				.get(pager);
		List<LanmuDetailBean.LanmuDetailNormalPartBean> headPartList = new ArrayList<LanmuDetailBean.LanmuDetailNormalPartBean>();// 头部gridView显示的数据
		List<LanmuDetailBean.LanmuDetailNormalPartBean> contentPartList = new ArrayList<LanmuDetailBean.LanmuDetailNormalPartBean>();// 中部listView显示的数据
		// Splits the normal entries: the first LANMU_XLISTVIEW_HEAD_SIZE entries go to the header
		// grid and the rest go to the list. With 7 entries, the grid gets 2 and the list 5; with 1
		// entry, the grid gets 1 and the list is empty.
		int count = lanmuDetailNormalPartBeans.size();
		for (int i = 0; i < count; i++) {
			if (i < LANMU_XLISTVIEW_HEAD_SIZE) {// 头部gridView显示2个
				headPartList.add(lanmuDetailNormalPartBeans.get(i));
				continue;
			} else {// 中部listView显示除了头部之外的所有数据
				contentPartList.add(lanmuDetailNormalPartBeans.get(i));
			}
		}
		// -------------------------中间栏目头部gridView------------------------------
		LanmuHeadGridViewAdapter adapterPre = mLanmuHeadGridViewHashMap
				.get(pager);
		// The replaced grid adapter is told to stop updating its UI before a new one takes its
		// place.
		if (adapterPre != null) {
			adapterPre.setNoNeedToUpdateUI();
		}
		LanmuHeadGridViewAdapter adapter = new LanmuHeadGridViewAdapter(
				getActivity(), mCid);
		adapter.setItems(headPartList);
		mLanmuHeadGridViewHashMap.put(pager, adapter);
		GridView lanmuXListViewHeadGridView = (GridView) headContentLinearLayout
				.findViewById(R.id.lanmu_xlistview_head_right_section_gridview);
		lanmuXListViewHeadGridView.setAdapter(adapter);
		lanmuXListViewHeadGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						// 进入播放
						LemonAnimationUtils.doingClickAnimation(view,
								new LemonAnimationUtils.DoingAnimationListener() {

									@Override
									public void onDoingAnimationEnd() {
										// A grid position is also an index into the full normal
										// list, because the grid holds that list's first two
										// entries in order.
										LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean = mLanmuDetailNormalPartBeansHashMap
												.get(pager).get(position);
										MobileAppTracker
												.trackEvent(
														lanmuDetailNormalPartBean
																.getTitle(),
														"列表",
														"栏目",
														0,
														getActivity());
										Intent intent = new Intent();
										intent.putExtra("vsetid",
												lanmuDetailNormalPartBean
														.getVsetId());
										intent.putExtra("adid", mAdid);
										intent.putExtra("cid", mCid);
										intent.putExtra("category", "2");
										// The current column's list URL is passed as the hotUrl
										// extra.
										intent.putExtra(
												"hotUrl",
												mLanmuFragmentInterface
														.getLanmuRcList()
														.get(mCurrentPager)
														.getListUrl());
										intent.putExtra("vsetType",
												lanmuDetailNormalPartBean
														.getVsetType());
										intent.putExtra("erjiTitle",
												lanmuDetailNormalPartBean
														.getTitle());
										intent.putExtra("columnSo",
												lanmuDetailNormalPartBean
														.getColumnSo());
										intent.putExtra("vsetPageid",
												lanmuDetailNormalPartBean
														.getVsetPageid());
										intent.putExtra("yijiTitle",
												getResources().getString(
														R.string.lanmu_title));
										intent.putExtra(
												"wch",
												"栏目"
														+ "~"
														+ mLanmuFragmentInterface
														.getLanmuRcList().get(mCurrentPager)
																.getTitle()
														+"~" 
														+"列表"+ "~"
														+ lanmuDetailNormalPartBean
																.getTitle());
										intent.setClass(getActivity(),
												VodPlayActivity.class);
										getActivity().startActivity(intent);
										getActivity()
												.overridePendingTransition(
														R.anim.task_slide_in_right,
														R.anim.task_slide_out_left);
									}
								});

					}
				});
		// ----------------------------------------------------------

		// -------------------------listview------------------------
		LanmuDetailAdapter adapterPreCur = mLanmuDetailAdapterHashMap
				.get(pager);
		// As with the grid, the previous list adapter for this page is told to stop updating its
		// UI before it is replaced.
		if (adapterPreCur != null) {
			adapterPreCur.setNoNeedToUpdateUI();
		}
		LanmuDetailAdapter adapterCur = new LanmuDetailAdapter(getActivity(),
				mCid);
		// List rows report the tapped entry directly, so no position lookup is needed. The extras
		// match those of the header grid taps.
		adapterCur
				.setLanmuDetailItemClickCallback(new LanmuDetailAdapter.LanmuDetailItemClickCallback() {

					@Override
					public void lanmuDetailItemClicked(View clickView,
							final LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean) {
						LemonAnimationUtils.doingClickAnimation(clickView,
								new LemonAnimationUtils.DoingAnimationListener() {

									@Override
									public void onDoingAnimationEnd() {
										MobileAppTracker
												.trackEvent(
														lanmuDetailNormalPartBean
																.getTitle(),
														"列表",
														"栏目",
														0,
														getActivity());
										Intent intent = new Intent();
										intent.putExtra("vsetid",
												lanmuDetailNormalPartBean
														.getVsetId());
										intent.putExtra("adid", mAdid);
										intent.putExtra("cid", mCid);
										intent.putExtra("category", "2");
										intent.putExtra(
												"hotUrl",
												mLanmuFragmentInterface
														.getLanmuRcList()
														.get(mCurrentPager)
														.getListUrl());
										intent.putExtra("vsetType",
												lanmuDetailNormalPartBean
														.getVsetType());
										intent.putExtra("erjiTitle",
												lanmuDetailNormalPartBean
														.getTitle());
										intent.putExtra("columnSo",
												lanmuDetailNormalPartBean
														.getColumnSo());
										intent.putExtra("vsetPageid",
												lanmuDetailNormalPartBean
														.getVsetPageid());
										intent.putExtra("yijiTitle",
												getResources().getString(
														R.string.lanmu_title));
										intent.putExtra(
												"wch",
												"栏目"
														+ "~"
														+ mLanmuFragmentInterface
														.getLanmuRcList().get(mCurrentPager)
																.getTitle()
														+"~" 
														+"列表"+ "~"
														+ lanmuDetailNormalPartBean
																.getTitle());
										intent.setClass(getActivity(),
												VodPlayActivity.class);
										getActivity().startActivity(intent);
										getActivity()
												.overridePendingTransition(
														R.anim.task_slide_in_right,
														R.anim.task_slide_out_left);
									}
								});
					}
				});
		adapterCur.setItems(contentPartList);
		mLanmuDetailAdapterHashMap.put(pager, adapterCur);
		// The adapter is set after the fresh header was added above.
		mDetailXListViews.get(pager).setAdapter(adapterCur);
		// -------------------------------------------------------------------------
	}

	/**
	 * Number of leading normal entries shown in each column's header grid instead of its list.
	 */
	private final static int LANMU_XLISTVIEW_HEAD_SIZE = 2;// 栏目详情中head显示的gridView中数据个数

	@Override
	public void onLanmuFragmentRefreshCallback() {
	}

	private void onfilterButtonClicked() {
		// Taps are ignored until there is a non-empty filter URL and the filter adapter has been
		// built from the fetched keys.
		if (mLanmuFragmentInterface.getFilter() == null
				|| mLanmuFragmentInterface.getFilter().equals("")
				|| mLanmuFilterAdapter == null) {
			return;
		}
		// Entering filter mode clears the tab highlight and sets mIsShowViewPager to false, so
		// pending detail replies stop revealing the pager. The same button then toggles the panel.
		mTabPageIndicator.invalidataAllItems();// 取消标签的所有东西
		mIsShowViewPager = false;
		mAllFilterHeadTextView.setTextColor(getResources().getColor(
				R.color.blue));
		if (!mIsFilterDisplayed) {// 如果之前点击的是没有筛选状态的
			openFilter();
		} else {
			closeFilter();
		}
	}

	private void openFilter() {
		// The panel is made visible before the slide-down starts, so the animation has a visible
		// view to draw.
		mIsFilterDisplayed = true;
		mAllFilterHeadTextView.setCompoundDrawablesWithIntrinsicBounds(null,
				null, getResources().getDrawable(R.drawable.saixuan_up_press),
				null);
		mFilterContainerLinearLayout.setVisibility(View.VISIBLE);// 每次打开，它就是可以被点击的
		Animation topDown = AnimationUtils.loadAnimation(getActivity(),
				R.anim.top_down);
		mFilterContainerLinearLayout.startAnimation(topDown);
	}

	private void closeFilter() {
		mIsFilterDisplayed = false;
		mAllFilterHeadTextView.setCompoundDrawablesWithIntrinsicBounds(null,
				null, getResources().getDrawable(R.drawable.saixuan_press),
				null);
		Animation topUp = AnimationUtils.loadAnimation(getActivity(),
				R.anim.top_up);
		topUp.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding happens only when the slide-up ends, so the panel stays on screen while
				// it animates away.
				mFilterContainerLinearLayout.setVisibility(View.GONE);
			}
		});
		mFilterContainerLinearLayout.startAnimation(topUp);
	}

	// 收起筛选面板后切换到指定标签
	private void closeFilter(final int pager) {
		// No icon change here, because onTabSelected already restored the default icon. The tab's
		// data loads only after the panel has finished sliding up.
		mIsFilterDisplayed = false;
		Animation topUp = AnimationUtils.loadAnimation(getActivity(),
				R.anim.top_up);
		topUp.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mFilterContainerLinearLayout.setVisibility(View.GONE);
				chooseLanmuClickData(pager);
				mLanmuFilterAdapter.setIsRestStates(true); // the close animation's draw used the reset
			}
		});
		mFilterContainerLinearLayout.startAnimation(topUp);
	}

	/**
	 * Starts at 0 and is compared against each new first-visible index during a fling.
	 */
	private int lastVisibleItemPosition;// 记录上一次的第一个可见项，方便作比较
	private boolean scrollFlag = false;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the flag makes pending callbacks return without touching views. The column and
		// search list adapters are also told to stop updating their UI.
		mIsViewEffective = false;
		for (int pager = 0; pager < mTotalPager; pager++) {
			if (mLanmuDetailAdapterHashMap.get(pager) != null) {
				mLanmuDetailAdapterHashMap.get(pager).setNoNeedToUpdateUI();
			}
		}
		if (mSearchDetailXListViewAdapter != null) {
			mSearchDetailXListViewAdapter.setNoNeedToUpdateUI();
		}
	}

	/**
	 * Contract the host activity must fulfil. It keeps the column list, the filter URL and each
	 * column's detail bean across view recreation, so this fragment can rebuild from them.
	 */
	public interface LanmuFragmentInterface {
		List<LanmuBean.LanmuChildBean> getLanmuRcList();

		String getFilter();

		void setLanmuRcList(List<LanmuBean.LanmuChildBean> lanmuRcList,
				String lanmuFilterUrl);

		/**
		 * A null result means the column has not been loaded, which getLanmuDetailData treats as
		 * the cue to fetch it.
		 */
		LanmuDetailBean getLanmuDetailBean(int position);

		void setLanmuDetailBean(LanmuDetailBean mLanmuDetailBean, int position);
	}
}
