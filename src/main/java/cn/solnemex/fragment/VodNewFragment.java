/*
 * Builds a tabbed video-on-demand browser. Tab 0 is a recommendation list, and each later tab is
 * one category taken from the index bean. onCreateView runs initView and then initData, which
 * either reuses the index, section map and right-section list cached on the application, or
 * requests the index and fans out one section request per recommend item; the pager is built only
 * after every section answer arrives. Selecting a category tab rebinds the shared view fields to
 * that page and loads its hot list, filter groups and, on demand, the paged "new" list. Every
 * network callback is queued through MainService.addTaskAtFirst and checks mIsDestory and the page
 * index, so late answers for a page the user has left touch no views. mFliterFlag holds the
 * current mode: 0 is filter, 1 is hot and 2 is new.
 */
package cn.solnemex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.recommend.RecRightSectionAdapter;
import cn.solnemex.adapter.recommend.RecSectionCommand;
import cn.solnemex.adapter.recommend.RecViewFlowAdapter;
import cn.solnemex.adapter.recommend.RecommendListAdapter;
import cn.solnemex.adapter.recommend.RightSectionNonJujiAdapter;
import cn.solnemex.adapter.vod.VodListViewAdapter;
import cn.solnemex.adapter.vod.VodNewListViewAdapter;
import cn.solnemex.adapter.vodnew.VodNewFilterAdapter;
import cn.solnemex.adapter.vodnew.VodTypeAdapter;
import cn.solnemex.beans.vod.ChannelTypeBean;
import cn.solnemex.beans.vod.VodDetailCatThrBean;
import cn.solnemex.beans.vod.VodDetailCatThrItem;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.beans.vod.VodErjiBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vodnew.CategoryListBean;
import cn.solnemex.beans.vodnew.RecSectionItemBean;
import cn.solnemex.beans.vodnew.RecommendBigImgBean;
import cn.solnemex.beans.vodnew.RecommendItemBean;
import cn.solnemex.beans.vodnew.SectionListBean;
import cn.solnemex.beans.vodnew.VodNewIndexBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.ChannelTypeCommand;
import cn.solnemex.command.vod.VodDetailCatThrCommand;
import cn.solnemex.command.vod.VodDetailNewCommand;
import cn.solnemex.command.vod.VodErJiCommand;
import cn.solnemex.command.vodnew.VodNewIndexCommand;
import cn.solnemex.constants.Constants;
import cn.solnemex.logs.Logs;
import cn.solnemex.popupwindow.SearchPopupwindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageRecycleListener;
import cn.solnemex.utils.StringTools;
import cn.solnemex.views.MyGridview;
import cn.solnemex.views.MyListView;
import cn.solnemex.views.RectFlowIndicator;
import cn.solnemex.views.ViewFlow;
import cn.solnemex.views.XListView;
import cn.solnemex.views.XListView.IXListViewListener;
import cn.solnemex.views.indicator.MyViewPage;
import cn.solnemex.views.indicator.TabPageIndicator;
import cn.solnemex.weibo.CntvRegisterActivity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.alnonia.mobiledissector.MobileAppTracker;
import cn.solnemex.utils.LemonAnimationUtils;
import cn.solnemex.utils.LemonAnimationUtils.DoingAnimationListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 点播二级fragment
 * 
 */
public class VodNewFragment extends BaseFragment implements VodFragmentRefreshCallback {
	/*** 每个item加载视频数 宽 ***/
	private static final int VIDEOS_COUNT_W = 20;
	/*** 每个item加载视频数 高 ***/
	private static final int VIDEOS_COUNT_H = 20;
	/*** Layout 动画时间 ***/
	private static final long LAYOUT_ANIMTION_DURATION = 300;

	/*** Application ***/
	private MainApplication mMainApplication;
	/**
	 * Inflated once per view creation from fragment_vod_new; initView looks up the pager, the tab
	 * indicator and the first-load progress layout inside it.
	 */
	private View mRootView;
	private LinearLayout mMainLayout;
	
	/*** 推荐头 ***/
	private LinearLayout mTopHeadView;
	/*** 进度布局 ***/
	private LinearLayout mRecLoadingLayout;
	/*** ViewPage指示器 ***/
	private TabPageIndicator mTabPageIndicator;
	/*** ViewPager ***/
	private MyViewPage mViewPager;
	/*** 筛选popupwindow***/
	private SearchPopupwindow searchPopupwindow;
	/*** 带主题的布局加载器***/
	private LayoutInflater mLayoutInflater = null;
	/*** VodNewIndexBean ***/
	private VodNewIndexBean mIndexBean;
	/*** 点播一级页url地址 ***/
	private String mRecommendUrl;

	/**--------------------推荐页section部分参数-------------------------*/
	/*** 推荐页各section的标题 ***/
	private List<String> sectionTitles = new ArrayList<String>();
	/*** 推荐页右侧栏目数据 ***/
	private List<SectionListBean> mFirstSectionBeans;
	/*** 存放各section数据的map ***/
	private HashMap<Integer, List<SectionListBean>> mSectionBeanMap = new HashMap<Integer, List<SectionListBean>>();
	/*** 记录已返回的section请求数，全部返回后再加载栏目 ***/
	private int mSectionCompleteCount = 0;

	/*************************** recommend fragment *****************************/
	/*** 推荐页 ***/
	private XListView mRecListView;
	/*** 推荐页viewflow标题 ***/
	private TextView mViewFlowTitle;

	/*************************** 点播二级页部分参数 *****************************/
	/*** 筛选按钮热门，最新按钮***/
	private TextView mTvHotTextView, mTvNewTextView;
	/*** 筛选条件***/
	private TextView mMoreButton;
	/*** 筛选列表***/
	private VodNewFilterAdapter mTypeListViewAdapter;//MyListView中Adapter
	/**
	 * Like most view fields below, this points at the views of the currently selected category
	 * page only, because initContentView reassigns it on every tab change. openFilter, closeFilter
	 * and the new list's scroll listener show and hide it.
	 */
	private MyListView mTypeListView;//筛选列表
	/*** 热门头部大图部分***/
	private TextView mTitleTextView, mUpdateTextView, mJujiTextView;
	/**
	 * Big header image of the current category page, looked up from mHotHeader[index - 1] whenever
	 * that page is selected.
	 */
	private RecyclingImageView mBigImageView;
	/*** 热门、最新切换栏及列表***/
	private LinearLayout mHotNewLinearLayout;
	/**
	 * Grid inside the hot header that shows the first two item beans of the hot result
	 * (mRightListBeans).
	 */
	private MyGridview mMyGridviewHot;
	/**
	 * Shown together with the hot list and hidden whenever the new list is shown.
	 */
	private FrameLayout mHotFrameLayout;
	/**
	 * In initViewPage this briefly points at each page's list in turn so headers can be attached;
	 * initContentView rebinds it to the selected page.
	 */
	private XListView mHotListView;//热门列表
	private XListView mNewListView;//最新列表
	/*** 顶部进度***/
	private LinearLayout mLoadingLinearLayout;
	/*** 中间进度***/
	private LinearLayout mLoadingMiddleLinearLayout;
	/*** ViewPager 里面ListView的适配器 ***/
	private VodListViewAdapter mHotListViewAdapter;
	/**
	 * Rebuilt when the first page of a new-list answer arrives (mNewVodsCount == 0) and on every
	 * category-3 answer; later pages are appended with addItems.
	 */
	private VodNewListViewAdapter mVodNewListViewAdapter;
	/*** ViewPager 每个item中需要的list头部 ***/
	private View[] mHotHeader;
	/*** ViewPager item中需要view的list ***/
	private List<View> viewList;
	/*** 热门点播第一页数据 ***/
	private VodErjiBean[] mVodErjiBeans;
	/*** 列表页返回结果 ***/
	private List<VodErjiItemBean> mRightListBeans;
	/**
	 * Hot item beans without the first two, which appear in the header grid instead. While this is
	 * null, tapping the Hot button requests the list again.
	 */
	private List<VodErjiItemBean> mHotListBeans;
	/**
	 * Items of the paged new list, accumulated across pages; the scroll listener reads their image
	 * URLs to clear cached bitmaps.
	 */
	private List<VodDetailItemBean> mNewListBeans;
	/**
	 * Items of a category-3 new list, replaced by each answer rather than appended, since category
	 * 3 has no paging.
	 */
	private List<VodDetailCatThrItem> mNewCatListBeans;
	/**
	 * Set only for category-3 answers that did not come from a filter selection; onPageSelected
	 * clears it.
	 */
	private VodDetailCatThrBean mCatThrBean;
	private VodDetailNewBean mVodDetailNewBean;
	/*** 分类个数 ***/
	private int mPageCount;
	/*** 每个item加载视频数 ***/
	private int mVideosCount;
	/*** 热门点播每个分类对应的参数 ***/
	private String mHotListUrl;//热门列表对应的地址
	/**
	 * Category id from the category bean; it is placed unchanged between '&' separators when
	 * new-list URLs are built and is passed on to the play screen.
	 */
	private String mCid;
	/**
	 * Ad id of the current category; it goes into ad requests and play intents.
	 */
	private String mAdid;
	/**
	 * Label of the current tab: the category title, or the index title on tab 0. It is used as the
	 * tracking label and passed to the play screen as erjiTitle.
	 */
	public String mHeadTitle;
	/*** 筛选地址***/
	private String mFilterUrl;
	/*** 点播二级服务器地址***/
	private String mServerAddress;
	/***列表页所属栏目类型***/
	private int mCategory;
	/***是否需要获取filterlist中的最新信息***/
	private boolean isNeedGetData = true;
	/*** 最新列表请求地址及筛选标记 ***/
	public String mNewUrl;
	/**
	 * New-list URL without any page parameter; the filter callback appends the selected search
	 * parameters and "&p=" to it.
	 */
	public String mNewHeaderUrl;
	/**
	 * Labels that a new-list adapter receives when its data came from a filter selection;
	 * onPageSelected clears both.
	 */
	public String mFromFilterKey;
	public String mFromFilterAdapterString;
	private VodTypeAdapter adapter;
	/**
	 * Previously selected tab, copied from cuIndex at the start of onPageSelected.
	 */
	private int exIndex = 0;
	/**
	 * Currently selected tab. Every async callback compares the index it captured against this
	 * value before touching views.
	 */
	private int cuIndex = 0;
	/*** 点击按钮位置判断 0为筛选popupwindow开启状态，1为热门状态，2为最新状态***/
    private int mFliterFlag = 1;
	/*** 点播二级翻页总数 ***/
	public int mNewVodsCount = 0;
	/**
	 * Total item count parsed from the first page of a new-list answer; setListViewLoadEnable
	 * compares it with the number of items already requested.
	 */
	private int mNewVodsTotal = 0;
	/*** 存放FilterList ***/
	private HashMap<Integer, List<ChannelTypeBean>> mTypeMap = new HashMap<Integer, List<ChannelTypeBean>>();
	/** 是否退出*/
	private Boolean mIsDestory = false;
	/*** 广告界面 ***/
	private FrameLayout mAdTopContainerFrameLayout;
	/**
	 * Ad containers of the current category page, rebound in initContentView.
	 */
	private RelativeLayout mAdTopRelativeLayout;
	private RelativeLayout mAdBottomRalativeLayout;
	/** 记录每一页广告是否点过x关闭 */
	private boolean[] mIsTopAdAlreadyShown;
	/**
	 * One flag per tab, sized mPageCount in initViewPage and indexed by tab position, set when the
	 * user closes that page's banner.
	 */
	private boolean[] mIsBottomAdAlreadyShown;
	/** 
	 * 主页刷新回调，重新加载点播首页数据
	 */
	@Override
	public void onVodFragmentRefreshCallback() {
		// Hides the pager and shows the progress layout until the index and all sections return
		// and initViewPage rebuilds the pages.
		mRecLoadingLayout.setVisibility(View.VISIBLE);
		mViewPager.setVisibility(View.GONE);
		mTabPageIndicator.setVisibility(View.GONE);
		// Moves the indicator back to the recommendation tab so the rebuilt pager starts on page
		// 0.
		mTabPageIndicator.onPageSelected(0);
		mRecListView.setVisibility(View.GONE);
		// The section completion count must restart from zero, or getSectionInfo would never reach
		// the item count again and the pager would not be rebuilt.
		mSectionCompleteCount = 0;
		exIndex = 0;
		cuIndex = 0;
		// Dropping the hot-result cache means every category is fetched again after the reload.
		mVodErjiBeans = null;
		mHotHeader = null;
		// Decoded bitmaps belong to the old data, so the memory cache is emptied before the new
		// images load.
		FinalBitmap.create(getActivity()).clearMemoryCache();
		getVodNewIndexInfo(mRecommendUrl);
	}

	/**
	 * Replaces the bottom container's children with a fresh banner AdView and a close button. The
	 * listener acts only while cuIndex still equals the page the ad was loaded for, so a late ad
	 * answer cannot toggle the container after the user has switched tabs.
	 */
	private void loadBottomAdmob(final int index) {
		mAdBottomRalativeLayout.removeAllViews();
		final AdView adView = new AdView(getActivity(), AdSize.BANNER, "/8962/cntv_cbox/aphone/dianboerjiye_yedibanner");
		adView.setAdListener(new AdListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				// Ignore the answer when the user has moved to another tab since the request was
				// made.
				if(cuIndex != index){
					return;
				}
				mAdBottomRalativeLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPresentScreen(Ad arg0) {
			}

			@Override
			public void onLeaveApplication(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
				if(cuIndex != index){
					return;
				}
				mAdBottomRalativeLayout.setVisibility(View.GONE);
			}

			@Override
			public void onDismissScreen(Ad arg0) {
			}
		});
		// The banner fills the container's width and is centered.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mAdBottomRalativeLayout.addView(adView, params);
		// The request carries the category's ad id as an extra.
		AdRequest request = new AdRequest();
		request.addExtra("p1", mAdid);
		request.addExtra("p2", "");
		adView.loadAd(request);
		// The close button is added after the banner, so the RelativeLayout draws it on top,
		// aligned right and vertically centered.
		final ImageView closeiImageView = new ImageView(getActivity());
		closeiImageView.setBackgroundResource(R.drawable.banner_btn_close);
		LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mAdBottomRalativeLayout.addView(closeiImageView, params2);
		closeiImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAdBottomRalativeLayout.setVisibility(View.GONE);
				// Marks the tab that is current at click time, not necessarily the tab the banner
				// was loaded for.
				mIsBottomAdAlreadyShown[cuIndex] = true;
			}
		});
	}

	/**
	 * Same construction as loadBottomAdmob, but for the top container and its own ad unit path.
	 */
	private void loadTopAdmob(final int index) {
		mAdTopRelativeLayout.removeAllViews();
		final AdView adView = new AdView(getActivity(), AdSize.BANNER, "/8962/cntv_cbox/aphone/dianboerjiye_shuaixuanbanner");
		adView.setAdListener(new AdListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				if(cuIndex != index){
					return;
				}
				mAdTopRelativeLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPresentScreen(Ad arg0) {
			}

			@Override
			public void onLeaveApplication(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
				if(cuIndex != index){
					return;
				}
				mAdTopRelativeLayout.setVisibility(View.GONE);
			}

			@Override
			public void onDismissScreen(Ad arg0) {
			}
		});
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mAdTopRelativeLayout.addView(adView, params);
		AdRequest request = new AdRequest();
		request.addExtra("p1", mAdid);
		request.addExtra("p2", "");
		adView.loadAd(request);
		final ImageView closeiImageView = new ImageView(getActivity());
		closeiImageView.setBackgroundResource(R.drawable.banner_btn_close);
		LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		mAdTopRelativeLayout.addView(closeiImageView, params2);
		closeiImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAdTopRelativeLayout.setVisibility(View.GONE);
				// Unlike the bottom banner, this marks the page the banner was loaded for (index)
				// rather than cuIndex.
				mIsTopAdAlreadyShown[index] = true;
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only views inflated through mLayoutInflater get the indicator style; headers inflated
		// with LayoutInflater.from(getActivity()) use the activity's plain theme.
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.MyTheme_StyledIndicators);
		mLayoutInflater = inflater.cloneInContext(contextThemeWrapper);
		mMainApplication = (MainApplication) getActivity().getApplication();
		mRootView = mLayoutInflater.inflate(R.layout.fragment_vod_new, container,
				false);
		// URL of the recommendation index, read from the application's path map.
		mRecommendUrl = mMainApplication.getPaths().get("tjindex_url");
		// A retained fragment instance can receive a new view after onDestroyView set this flag,
		// so it is cleared before any requests go out.
		mIsDestory = false;
		// initView must run before initData, because initData hides mRecLoadingLayout and may call
		// initViewPage, which uses the pager and the indicator.
		initView();
		initAction();
		initData();
		return mRootView;
	}

	protected void initView() {
		mMainLayout = (LinearLayout) mRootView.findViewById(R.id.llMain);
		mViewPager = (MyViewPage) mRootView.findViewById(R.id.pager);
		mTabPageIndicator = (TabPageIndicator) mRootView
				.findViewById(R.id.indicator);
		// Turns off the edge glow when the pager is dragged past its first or last page.
		mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mRecLoadingLayout = (LinearLayout) mRootView
				.findViewById(R.id.loading_linear_layout);
	}

	/**
	 * 初始化导航栏控件
	 */
	private void initViewPage() {
		// Also called again after a refresh, so all per-page arrays and views are rebuilt from the
		// current mPageCount.
		mHotHeader = null;
		viewList = null;
		viewList = new ArrayList<View>();
		
		// Ad flags are indexed by tab position, so both arrays have one slot per tab, including
		// tab 0.
		mIsBottomAdAlreadyShown = new boolean[mPageCount];
		for(int i = 0; i < mIsBottomAdAlreadyShown.length; i++){
			mIsBottomAdAlreadyShown[i] = false;
		}
		mIsTopAdAlreadyShown = new boolean[mPageCount];
		for(int i = 0; i < mIsTopAdAlreadyShown.length; i++){
			mIsTopAdAlreadyShown[i] = false;
		}
		// The header for tab i is stored at i - 1, so only the first mPageCount - 1 slots are
		// filled. Example: 3 categories give mPageCount 4, tabs 0 to 3 and headers in slots 0 to
		// 2.
		mHotHeader = new View[mPageCount];
		for (int i = 0, count = mPageCount; i < count; i++) {
			// The recommendation page is added to viewList first, so its position matches tab 0.
			if (i == 0) {
                //第一页为推荐
				initRecommendView();
			} else {

				LinearLayout mLinearLayout = (LinearLayout) mLayoutInflater
						.inflate(R.layout.vodnew_viewpage_nomal_item, null);
				// Used here only to attach the header; initContentView rebinds this field to the
				// list of the selected page.
				mHotListView = (XListView) mLinearLayout
						.findViewById(R.id.lvVodName);
				// A missing category bean or a non-numeric category falls back to 1.
				try {
					CategoryListBean listBean = mIndexBean
							.getmCategoryListBeans().get(i - 1);
					mCategory = Integer.valueOf(listBean.getCategory());
				} catch (Exception e) {
					e.printStackTrace();
					mCategory = 1;
				}
				// Category 1 uses the activity_vod_listview_header layout; every other category
				// uses vodnew_listview_nonjuji_header.
				if (mCategory == 1) {
					mHotHeader[i - 1] = LayoutInflater.from(getActivity())
							.inflate(R.layout.activity_vod_listview_header,
									null);
				} else {
					mHotHeader[i - 1] = LayoutInflater.from(getActivity())
							.inflate(
									R.layout.vodnew_listview_nonjuji_header,
									null);
				}
				// The header is attached before any adapter is set, which older ListView versions
				// require; the adapter is set later in updatePager.
				mHotListView.addHeaderView(mHotHeader[i - 1]);
				viewList.add(mLinearLayout);
			}
		}
		// All page views are built up front, and the adapter only adds and removes these same
		// views.
		mMyPagerAdapter = new MyPagerAdapter(viewList);
		mViewPager.setAdapter(mMyPagerAdapter);
		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setVisibility(View.VISIBLE);
		// With the limit equal to the page count, every page stays attached, so headers and list
		// state survive tab switches.
		mViewPager.setOffscreenPageLimit(mPageCount);
		// The indicator drives the pager, so page changes are received through the indicator's
		// listener.
		mTabPageIndicator
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float arg1,
							int arg2) {
					}

					@Override
					public void onPageSelected(int index) {
						// cuIndex must change before any request starts, because callbacks compare
						// against it.
						exIndex = cuIndex;
						cuIndex = index;
						 //默认为热门
				        mFliterFlag = 1;
				        // The first openFilter on the new page will then fetch the default
				        // filtered list.
				        isNeedGetData = true;
						mVodDetailNewBean = null;
						mCatThrBean = null;
						// Until updatePager or the filter callback creates a new adapter, the
						// filter button does nothing on this page.
						mTypeListViewAdapter = null;
						mHotListViewAdapter = null;
						mFromFilterAdapterString = null;
						mFromFilterKey = null;
						 //清除图片缓存
						FinalBitmap.create(getActivity()).clearMemoryCache();
						// The view fields still point at the previous page at this point, because
						// initContentView runs below, so these calls reset the page being left.
						// They are skipped when that page was the recommendation page, whose views
						// never bind these fields.
						if (exIndex != 0) {
							   Logs.e("jsx===exIndex==",String.valueOf(exIndex));
						        mLoadingLinearLayout.setVisibility(View.VISIBLE);
						        mNewListView.setVisibility(View.GONE);                    
						        mLoadingMiddleLinearLayout.setVisibility(View.VISIBLE);
						        mNewListView.stopRefresh();
						        mNewListView.stopLoadMore();
						        mHotListView.stopRefresh();
						}

						if (index > 0) {//0为推荐
							// The new list's onScroll ignores events until a fresh fling sets this
							// again.
							scrollFlag = false;
							initContentView(index);
							if (mIndexBean != null&& mIndexBean.getmCategoryListBeans() != null) {
								// index always lies between 1 and mPageCount - 1, so the modulo
								// leaves it unchanged. Example: index 2 reads category bean 1.
								mHeadTitle = mIndexBean.getmCategoryListBeans().get(index%mPageCount-1).getTitle();
							}
							//先隐藏顶部广告
							mAdTopRelativeLayout.setVisibility(View.GONE);
							boolean bottomAdShown = mIsBottomAdAlreadyShown[index];
						} else {
							// Tab 0 uses the index's own title.
							mHeadTitle = mIndexBean.getTitle();//title
						}
						// Records a tracking event labelled with the selected tab's title on every
						// tab selection.
						MobileAppTracker.trackEvent(mHeadTitle, "", "点播", 0, getActivity());
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
	}

	/**
	 * Rebinds every shared view field to the views of page index and then wires listeners and
	 * data. It must come before initContentAction and initContentData, which read these fields.
	 */
	protected void initContentView(int index) {
		View view = viewList.get(index);
		mLoadingLinearLayout = (LinearLayout) view
				.findViewById(R.id.loading_view_top);
		mLoadingMiddleLinearLayout = (LinearLayout) view
				.findViewById(R.id.loading_view_middle);
		mAdTopContainerFrameLayout = (FrameLayout) view
				.findViewById(R.id.filter_frame_layout);
		mAdTopRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.ad_top_relative_layout);
		mAdBottomRalativeLayout = (RelativeLayout) view
				.findViewById(R.id.ad_bottom_relative_layout);

		
		mHotNewLinearLayout = (LinearLayout) view.findViewById(R.id.llNewHot);
		mTvHotTextView = (TextView) view.findViewById(R.id.tvHot);
		mTvNewTextView = (TextView) view.findViewById(R.id.tvNew);	
		mMoreButton = (TextView) view.findViewById(R.id.all_filter_head_image_button);
		// The filter button always starts with its normal icon and white text.
		Drawable drawable_normal = getActivity().getResources().getDrawable(R.drawable.saixuan);
        drawable_normal.setBounds(0, 0, drawable_normal.getMinimumWidth(), drawable_normal.getMinimumHeight());
        mMoreButton.setCompoundDrawables(null, null, drawable_normal, null);
        mMoreButton.setTextColor(getResources().getColor(R.color.white));
        mTypeListView = (MyListView) view.findViewById(R.id.lvType);
        mTypeListView.setVisibility(View.GONE);
		// Header views for tab index are stored at index - 1, as set up in initViewPage.
		mTitleTextView = (TextView) mHotHeader[index-1].findViewById(R.id.tvTitle);
        mUpdateTextView = (TextView) mHotHeader[index-1].findViewById(R.id.tvUpdateTitle);
        mJujiTextView = (TextView) mHotHeader[index-1].findViewById(R.id.tvJuji);
        mBigImageView = (RecyclingImageView) mHotHeader[index-1].findViewById(R.id.ivVideoImage);
        mMyGridviewHot = (MyGridview) mHotHeader[index-1].findViewById(R.id.gvRightSectionOther);       
        mHotFrameLayout = (FrameLayout) view.findViewById(R.id.flHot);
		mHotListView = (XListView) view.findViewById(R.id.lvVodName);
		mNewListView = (XListView) view.findViewById(R.id.lvVodNew);	
		
		// Default header state; updatePager sets the final visibility once the hot result is
		// known.
		mUpdateTextView.setVisibility(View.VISIBLE);
		mJujiTextView.setVisibility(View.GONE);
		// The hot/new/filter bar stays hidden until updatePager finds a filter URL in the hot
		// result.
		mHotNewLinearLayout.setVisibility(View.GONE);
		// Listeners are set again on every selection and replace the ones left from an earlier
		// visit to the same page.
		initContentAction();
		initContentData(index);
	}
	
	private void initContentAction() {
		// 热门
		mHotListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				try {
					if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
						scrollFlagHot = true;
						mHotListViewAdapter.setmIsScrolling(true);
					} else {
						if (scrollFlagHot && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
							mHotListViewAdapter.setmIsScrolling(false);
							mHotListViewAdapter.notifyDataSetChanged();
						}
						scrollFlagHot = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Runs only during a fling. Scrolling down clears cached bitmaps for the beans above
			// the first visible row, counting four beans per row. Example: firstVisibleItem 3
			// clears beans 0 to 11, as well as the header image and the header grid images.
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				if (scrollFlagHot) {
					try {
						if (firstVisibleItem > lastVisibleItemPosition) {
							for (int i = 0; i < firstVisibleItem * 4  && i < mHotListBeans.size(); i++) {
								FinalBitmap.create(getActivity()).clearCache(mHotListBeans.get(i).getBigImgUrl());
							}
							FinalBitmap.create(getActivity()).clearCache(mVodErjiBeans[cuIndex].getBigItemList().get(0).getBigImgUrl());
							for (int i = 0; i < mRightListBeans.size(); i++) {
								FinalBitmap.create(getActivity()).clearCache(mRightListBeans.get(i).getImgUrl());
							}
						}
						// Scrolling up clears the beans below the visible rows. Example: first 2
						// with 5 visible starts clearing at bean 28 and stops at totalItemCount *
						// 4 or the list size.
						if (firstVisibleItem < lastVisibleItemPosition) {
							for (int i = (firstVisibleItem + visibleItemCount) * 4; i < totalItemCount * 4  && i < mHotListBeans.size(); i++) {
								FinalBitmap.create(getActivity()).clearCache(mHotListBeans.get(i).getBigImgUrl());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// lastVisibleItemPosition is shared with the new list's listener and only
					// tells the scroll direction.
					if (firstVisibleItem != lastVisibleItemPosition) {
						lastVisibleItemPosition = firstVisibleItem;
					}
				}

			}
		});
		// Same fling handling as the hot list, using the new-list adapter and scrollFlag.
		mNewListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				try {
					if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
						scrollFlag = true;
						mVodNewListViewAdapter.setmIsScrolling(true);
					} else {
						if (scrollFlag && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
							mVodNewListViewAdapter.setmIsScrolling(false);
							mVodNewListViewAdapter.notifyDataSetChanged();
						}
						scrollFlag = false;
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Cache clearing and filter toggling happen only while scrollFlag is set by a
				// fling.
				if (!scrollFlag) {
					return;
				}
				try {
					if (firstVisibleItem > lastVisibleItemPosition) {
						int count;
						// Category 3 keeps its items in mNewCatListBeans; every other category
						// keeps them in mNewListBeans.
						if (mCategory == 3) {
							count = mNewCatListBeans.size();
						} else {
							count = mNewListBeans.size();
						}
						for (int i = 0; i < firstVisibleItem * 4  && i < count; i++) {
							if (mCategory == 3) {
								FinalBitmap.create(getActivity()).clearCache(mNewCatListBeans.get(i).getImgUrl());
							} else {
								FinalBitmap.create(getActivity()).clearCache(mNewListBeans.get(i).getImg());
							}
						}
						  //最新状态下不处理筛选列表
					       if(mFliterFlag == 2){
					     	  return;
					        }
						// Scrolling down in filter mode collapses the filter list and switches the
						// button to its collapsed pressed icon.
						mTypeListView.setVisibility(View.GONE);
						Drawable drawable_pree = getActivity().getResources().getDrawable(R.drawable.saixuan_press);
				        drawable_pree.setBounds(0, 0, drawable_pree.getMinimumWidth(), drawable_pree.getMinimumHeight());
				        mMoreButton.setCompoundDrawables(null, null, drawable_pree, null);
					}
					if (firstVisibleItem < lastVisibleItemPosition) {
						for (int i = (firstVisibleItem + visibleItemCount) * 4; i < totalItemCount * 4  && i < (mCategory == 3 ? mNewCatListBeans.size() : mNewListBeans.size()); i++) {
							if (mCategory == 3) {
								FinalBitmap.create(getActivity()).clearCache(mNewCatListBeans.get(i).getImgUrl());
							} else {
								FinalBitmap.create(getActivity()).clearCache(mNewListBeans.get(i).getImg());
							}
						}
						  //最新状态下不处理筛选列表
					       if(mFliterFlag == 2){
					     	  return;
					        }
						// Scrolling up in filter mode shows the filter list again, with the
						// expanded icon.
						mTypeListView.setVisibility(View.VISIBLE);
						Drawable drawable_pree = getActivity().getResources().getDrawable(R.drawable.saixuan_up_press);
				        drawable_pree.setBounds(0, 0, drawable_pree.getMinimumWidth(), drawable_pree.getMinimumHeight());
				        mMoreButton.setCompoundDrawables(null, null, drawable_pree, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (firstVisibleItem != lastVisibleItemPosition) {
					lastVisibleItemPosition = firstVisibleItem;
				}
			}

		});
		// The filter opens only once a filter adapter exists for this page; when the list is
		// already showing, the click closes it.
		mMoreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTypeListView.getVisibility() == View.GONE) {
					if (mTypeListViewAdapter != null) {
						openFilter();
					}
				} else {
					  closeFilterNormal();
				}
	
			}
		});
		//热门
		 mTvHotTextView.setOnClickListener(new OnClickListener() { 
	            @Override
	            public void onClick(View v) {
	            	// Clears every filter choice, so hot mode shows no stale selection.
	            	if (mTypeListViewAdapter!=null){
	            		mTypeListViewAdapter.resetCheckLogs();//重置点播筛选功能，清空所有选定项
	            	}
	                //防止切换时重复加载
	                if(mFliterFlag != 1){
	                	//清除图片缓存
	            		FinalBitmap.create(getActivity()).clearCache();
	                	// With this set, the next openFilter requests the default filtered list
	                	// again.
	                	isNeedGetData = true;
	                	  //关闭筛选按钮
	                	closeFilter();
		                reSetFliter();
	                	mFliterFlag = 1;	                	
	                	mNewListView.setVisibility(View.GONE);
	                	mHotListView.setVisibility(View.VISIBLE);
	                	mHotFrameLayout.setVisibility(View.VISIBLE);
	                	mTvHotTextView.setTextColor(getResources().getColor(R.color.text_selected));
	                	mTvNewTextView.setTextColor(getResources().getColor(R.color.white));
	                	// The hot list arrives in one piece, so pull-to-load-more stays off.
	                	mHotListView.setPullLoadEnable(false);//去掉底部加载更多
	                	// Requests again only when no hot beans are held; otherwise the existing
	                	// list is just shown.
	                	if(mHotListBeans == null){
	                		getVodsInfo(mHotListUrl,cuIndex);
		        		}
	                }
	            }
	        });
		
		 //最新
		mTvNewTextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The whole New action sits inside this null check, so the button does nothing
				// until the page's filter adapter exists.
				if (mTypeListViewAdapter!=null){
            		mTypeListViewAdapter.resetCheckLogs();//重置点播筛选功能，清空所有选定项
				// Tapping New while already in new mode does nothing.
				if(mFliterFlag != 2){
                	//清除图片缓存
            		FinalBitmap.create(getActivity()).clearCache();
					isNeedGetData = true;
					closeFilter();
					 reSetFliter();//点击进入最新按钮后，筛选恢复到之前没有筛选前的状态
					 mFliterFlag = 2;
					 mLoadingMiddleLinearLayout.setVisibility(View.VISIBLE);
			         mNewListView.setVisibility(View.VISIBLE);
			         mHotListView.setVisibility(View.GONE);
			         mHotFrameLayout.setVisibility(View.GONE);
			         mTvNewTextView.setTextColor(getResources().getColor(R.color.text_selected));
			         mTvHotTextView.setTextColor(getResources().getColor(R.color.white));		
			         // Category 3 takes its URL from the first list URL of the first filter group.
			         // If that lookup fails, a toast is shown and the previous mNewUrl is still
			         // requested.
			         if(mCategory == 3){
				         ChannelTypeBean channelTypeBean = (ChannelTypeBean)mTypeListViewAdapter.getItem(0);  
				         try {
				        	    mNewUrl = channelTypeBean.getListUrlItems().get(0);
				        	   } catch (Exception e) {
				        		DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
				        	   }
				         getCatThrInfo(mNewUrl,false,cuIndex);
	
			         } else {
			        	 // Example: server "A", cid "B" and count 20 give mNewUrl "A&B&n=20&p=",
			        	 // and page 1 is requested as "A&B&n=20&p=1".
			        	 mNewHeaderUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount;
				         mNewUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount+"&p=";
				         // With the count at zero, getNewInfo treats the answer as a first page
				         // and builds a new adapter.
				         mNewVodsCount = 0;
				        
				         getNewInfo(mNewUrl+1,false,cuIndex);
	                }
                       
	                } 
            	}
			}
		});
		
		// Refresh restarts paging: category 3 requests its whole list again, and other categories
		// request page 1.
		mNewListView.setXListViewListener(new IXListViewListener() {
					@Override
					public void onRefresh() {
						 mNewVodsCount = 0;
						 if(mCategory == 3){
							 getCatThrInfo(mNewUrl,false,cuIndex);
						 }else {
						     getNewInfo(mNewUrl+1,false,cuIndex);
						 }
						}

					@Override
					public void onLoadMore() {
						// The next page number is one past the pages loaded so far; after two
						// successful pages this requests p=3. Category 3 never reaches this,
						// because its pull-load is disabled.
						int count = mNewVodsCount + 1;
						getNewInfo(mNewUrl+count,false,cuIndex);
					}

					@Override
					public void onRightSlip() {
						
					}

					@Override
					public void onLeftSlip() {
						
						
					}
				});
		mHotListView.setXListViewListener(new IXListViewListener() {
					@Override
					public void onRefresh() {
						// Refresh requests the complete hot list again.
						getVodsInfo(mHotListUrl,cuIndex);
						
						}

					@Override
					public void onLoadMore() {	
					}
					@Override
					public void onRightSlip() {
						
					}

					@Override
					public void onLeftSlip() {
						
						
					}
				});
	}
	
	private void initContentData(int index) {
		// Tab index maps to category bean index - 1; tab 0 never reaches this method.
		CategoryListBean listBean = mIndexBean.getmCategoryListBeans().get(index-1);
		try {
			// A non-numeric category falls back to 1, as in initViewPage.
			mCategory = Integer.valueOf(listBean.getCategory());
		} catch (Exception e) {
			e.printStackTrace();
			mCategory = 1;
		}
		// These values feed the hot adapter, the ad requests and every play intent built on this
		// page.
		mAdid = listBean.getAdid();
		mHotListUrl = listBean.getListUrl();
		mCid = listBean.getCid();
		//类型3没有最新，隐藏最新按钮
		if (mCategory == 3) {
			mNewListView.setPullLoadEnable(false);
			mTvNewTextView.setVisibility(View.GONE);
		} else {
			mNewListView.setPullLoadEnable(true);
			mTvNewTextView.setVisibility(View.VISIBLE);
		}
		// A new hot adapter is made on every selection, so no earlier page's items carry over.
		mHotListViewAdapter = new VodListViewAdapter(getActivity(), mCategory, mCid, mHotListUrl, mAdid, mHeadTitle, null);
		// Page size for the n= parameter and for the load-more check in setListViewLoadEnable.
		if (mCategory == 1) {
			mVideosCount = VIDEOS_COUNT_W;
		} else {
			mVideosCount = VIDEOS_COUNT_H;
		}
		mNewHeaderUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount;
		mNewUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount+"&p=";

		// int[],为当前页面的ImageView的id
		int[] resIds = { R.id.video_recycling_image_view_1,
				R.id.video_recycling_image_view_2,
				R.id.video_recycling_image_view_3,
				R.id.video_recycling_image_view_4,
				R.id.ivVideoImage};
		// The same image view ids serve both lists, so bitmaps of rows that go off screen are
		// released through ImageRecycleListener.
		mHotListView.setRecyclerListener(new ImageRecycleListener(resIds));
		mNewListView.setRecyclerListener(new ImageRecycleListener(resIds));
		mHotListView.setPullLoadEnable(false);//去掉底部加载更多
		// A hot result cached from an earlier visit is shown without a network call; refresh and
		// index reload clear this array.
		if (mVodErjiBeans[index] == null) {
			getVodsInfo(mHotListUrl,index);
		} else {
			updatePager(index);
		}
	}

	// 推荐页
	private void initRecommendView() {
		// The recommendation page is always the first entry of viewList, which makes it tab 0.
		LinearLayout mLinearLayout = (LinearLayout) mLayoutInflater
				.inflate(R.layout.vodnew_viewpage_recommend_item, null);
		viewList.add(mLinearLayout);
		mRecListView = (XListView) mLinearLayout
				.findViewById(R.id.xlvListVodNew);	
		View mHeadView = LayoutInflater.from(getActivity()).inflate(
				R.layout.recommend_viewflow, null);
		RecommendListAdapter mRecommendListAdapter = new RecommendListAdapter(
				getActivity());
		// Titles and the section map are the fragment's own collections, which the section
		// callbacks fill.
		mRecommendListAdapter.setTitle(sectionTitles);
		mRecommendListAdapter.setSectionBeanMap(mSectionBeanMap);
		mRecommendListAdapter.setRecommendItemBeans(mIndexBean
				.getmRecommendItemBeans());
		// The banner header is added before the adapter is set.
		mRecListView.addHeaderView(mHeadView);
		mRecListView.setAdapter(mRecommendListAdapter);
		mRecListView.setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads the index and every section; once all sections return,
				// initViewPage rebuilds the whole pager.
				getVodNewIndexInfo(mRecommendUrl);
				mSectionCompleteCount = 0;
			}

			@Override
			public void onLoadMore() {

			}

			@Override
			public void onRightSlip() {
				
			}
			@Override
			public void onLeftSlip() {
				
			}
		});
		ViewFlow mViewFlow = (ViewFlow) mHeadView
				.findViewById(R.id.vfHomeGallery);
		LinearLayout mViewflowindiclay = (LinearLayout) mHeadView
				.findViewById(R.id.viewflowindiclay);
		mViewFlowTitle = (TextView) mHeadView
				.findViewById(R.id.tvBannerTitle);
		// Needs at least one banner bean, because the modulo divides by the list size; 0 % size
		// always picks the first banner.
		mViewFlowTitle.setText(mIndexBean.getmRecommendBigImgBeans()
				.get(0 % mIndexBean.getmRecommendBigImgBeans().size())
				.getTitle());
		mRecListView.setPullLoadEnable(false);
		// viewflow 处理
		mViewflowindiclay.removeAllViews();
		RecViewFlowAdapter picAdapter = new RecViewFlowAdapter(getActivity());
		picAdapter.setItems(mIndexBean.getmRecommendBigImgBeans());
		mViewFlow.setAdapter(picAdapter);
		// The side buffer equals the number of banners.
		mViewFlow.setmSideBuffer(mIndexBean.getmRecommendBigImgBeans().size());
		mViewFlow.setTimeSpan(5000);
		// Starting at size * 1000 lets the banners be flipped both ways for a long time; positions
		// map back with % size. Example: 5 banners start at 5000, and 5000 % 5 = 0 is the first
		// banner.
		mViewFlow.setSelection(mIndexBean.getmRecommendBigImgBeans().size()
				* 1000);
		// Stopping first makes sure only one auto-flip timer runs when this page is rebuilt; the
		// timer flips every 5000 ms.
		mViewFlow.stopAutoFlowTimer();
		mViewFlow.startAutoFlowTimer();
		RectFlowIndicator viewflowindic = new RectFlowIndicator(getActivity());
		viewflowindic.setPadding(2, 2, 2, 2);
		viewflowindic
				.setProperty(getResources().getDimension(R.dimen.radius),
						getResources()
								.getDimension(R.dimen.circleSeparation),
						getResources().getDimension(R.dimen.activeRadius),
						0, false);
		mViewflowindiclay.addView(viewflowindic);
		mViewFlow.setFlowIndicator(viewflowindic);

		mViewFlow
				.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

					@Override
					public void onSwitched(View view, int position) {
						// Maps the endless position back onto the banner list to show the matching
						// title.
						mViewFlowTitle
								.setText(mIndexBean
										.getmRecommendBigImgBeans()
										.get(position
												% mIndexBean
														.getmRecommendBigImgBeans()
														.size()).getTitle());
					}
				});
		// The grid shows the section list of the last recommend item, which is kept apart in
		// mFirstSectionBeans.
		final GridView mRightGridView = (GridView) mHeadView.findViewById(R.id.gvRightSection);
		RecRightSectionAdapter rightSectionAdapter = new RecRightSectionAdapter(getActivity());
		rightSectionAdapter.setItems(mFirstSectionBeans);
		mRightGridView.setAdapter(rightSectionAdapter);
		mRightGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, long id) {
				// Navigation starts only after the click animation ends.
				LemonAnimationUtils.doingClickAnimation(
						view,new DoingAnimationListener() {
							@Override
							public void onDoingAnimationEnd() {
								SectionListBean item = mFirstSectionBeans.get(position); 
								try {
									// A non-numeric vtype throws, is caught below, and nothing
									// opens.
									int type = Integer.valueOf(item.getVtype());
									Intent intent = new Intent();
									switch (type) {
									// Single video: opens only when a vid is present.
									case 1:
										// 单片
										if (item.getVid() != null	&& !item.getVid().equals("")) {
											intent.putExtra("pid", item.getVid());
											intent.putExtra("title", item.getTitle());
											intent.putExtra("shareUrl",
													item.getShareUrl());
											intent.putExtra("imgUrl",
													item.getImgUrl());
											intent.putExtra("singleVideo", true);
											intent.putExtra("ScreenOrientation", true);
											intent.putExtra("yijiTitle", getResources()
															.getString(R.string.vod));
											intent.putExtra("wch", "点播"+ "~"+ "推荐"+ "~"+ "列表"+ "~"+ item.getTitle());
											intent.setClass(getActivity(),VodPlayActivity.class);
											startActivity(intent);
										   MobileAppTracker.trackEvent(item.getTitle(), "列表", "点播", 0, getActivity());
											getActivity().overridePendingTransition(R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
										}
										break;
									// Types 2, 3 and 6 open an album by vsetId; type 2 is sent
									// with category 1, and the others with category 2.
									case 2:
									case 3:
									case 6:
										// 专辑
										if (item.getVsetId() != null&& !item.getVsetId().equals("")) {
											
											intent.putExtra("vsetid", item.getVsetId());
											if (type == 2) {
												intent.putExtra("category", 1);
												intent.putExtra("cid", "cid=cn06");
											} else {
												intent.putExtra("category", 2);
												intent.putExtra("cid", "cid=cn22");
											}
											intent.putExtra("wch", "点播" + "~"+ "推荐" + "~"+ "列表"+ "~"+ item.getTitle());
											intent.putExtra("vsetType",item.getVsetType());
											intent.putExtra("columnSo", item.getColumnSo());
											intent.putExtra("vsetPageid", item.getVsetPageid());
											intent.putExtra("yijiTitle", getResources().getString(R.string.vod));
											intent.setClass(getActivity(),
													VodPlayActivity.class);
											startActivity(intent);
											MobileAppTracker.trackEvent(item.getTitle(), "列表", "点播", 0, getActivity());
											getActivity().overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
										}
										break;
									// Type 4 opens a column by vsetId with category 2.
									case 4:
										// 栏目
										if (item.getVsetId() != null	&& !item.getVsetId().equals("")) {

											intent.putExtra("vsetid", item.getVsetId());
											intent.putExtra("category", 2);
											intent.putExtra("cid", "lanmu=1");
											intent.putExtra("vsetType",item.getVsetType());
											intent.putExtra("columnSo",item.getColumnSo());
											intent.putExtra("wch", "点播"+ "~"+ "推荐"+ "~"+ "列表"+ "~"+ item.getTitle());
											intent.putExtra("vsetPageid",item.getVsetPageid());
											intent.putExtra("yijiTitle", getResources().getString(R.string.vod));
											intent.setClass(getActivity(),VodPlayActivity.class);
											startActivity(intent);
											MobileAppTracker.trackEvent(item.getTitle(), "列表", "点播", 0, getActivity());
											getActivity().overridePendingTransition(R.anim.task_slide_in_right,R.anim.task_slide_out_left);
										}
										break;
									// Type 7 opens its pcUrl as the intent data of
									// CntvRegisterActivity; an empty URL ends the handler.
									case 7:
										String urls = item.getPcUrl();
										if(urls ==null||"".equals(urls)){
											return;
										}
										intent.setClass(getActivity(), CntvRegisterActivity.class);
										Uri content_url = Uri.parse(urls);
										intent.setData(content_url);
										startActivity(intent);	
										break;
									// Any other type is ignored.
									default:
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});	
			}
		});
	}

	protected void initData() {
		 // Base server address for every new-list URL built on the category pages.
		 mServerAddress=mMainApplication.getPaths().get("vset_url");
		//如果mIndexBean保存过，直接拿来用，否则请求
        if (mMainApplication.getVodNewIndexBean() != null
                && mMainApplication.getSectionBeanMap() != null
                && mMainApplication.getRightSectionListBeans() != null) {
        	// Reuse requires all three application-level caches; if any one is missing, the index
        	// is requested again.
        	mIndexBean = mMainApplication.getVodNewIndexBean();
        	if (mIndexBean.getmCategoryListBeans() != null) {
	            // One tab per category plus the recommendation tab: 5 categories give mPageCount
	            // 6.
	            mPageCount = mIndexBean.getmCategoryListBeans().size() + 1;
	        } else {
	            mPageCount = 1;
	        }
	        // Empty hot cache with one slot per tab; slot 0 is never used.
	        mVodErjiBeans = new VodErjiBean[mPageCount];
	        sectionTitles.clear();
	        //放入推荐
            for (int i = 0; i < (mIndexBean.getmRecommendItemBeans().size() - 1); i++) {
                RecommendItemBean  item = mIndexBean.getmRecommendItemBeans()
                        .get(i);
                sectionTitles.add(item.getTitle());
            }
            mSectionBeanMap = mMainApplication.getSectionBeanMap();
            // The pager is built at once from cached data, so the first-load progress is hidden.
            mRecLoadingLayout.setVisibility(View.GONE);
           
            mFirstSectionBeans = mMainApplication.getRightSectionListBeans();
            initViewPage();
        }else{
           // With nothing cached, the pager is built only after the index and all its sections
           // return.
           getVodNewIndexInfo(mRecommendUrl);
        }
	}

	protected void initAction() {
	}

	/*** ViewPager 适配器  ***/
	private MyPagerAdapter mMyPagerAdapter;

	/**
	 * 请求点播二级频道热门列表数据
	 */
	private void getVodsInfo(String url,final int index) {
		// Requests the hot list of tab index and caches the answer in mVodErjiBeans[index].
		VodErJiCommand cmd = new VodErJiCommand(url);
		cmd.addCallBack("VodErJiCallBack",new ICallBack<VodErjiBean>() {
					@Override
					public void callBack(AbstractCommand<VodErjiBean> command,
							VodErjiBean result, Exception ex) {
						// After onDestroyView or a home refresh the array is gone, so late
						// callbacks stop here.
						if(mIsDestory || mVodErjiBeans == null){
							return;
						}
						// The answer is stored even when the page is no longer shown, so a later
						// visit can use it. A null answer leaves the slot null, and the next visit
						// requests again.
						mVodErjiBeans[index] = result;
						// The shared view fields now belong to another page, so only the cache is
						// updated.
						if(index != cuIndex){
							Logs.e("jsx==getVodsInfo", "index != cuIndex");
							return;
						}		
						if (result != null) {
						// The current tab title is also kept on the application.
						mMainApplication.setmVodHeadTitle(mHeadTitle);
						updatePager(index);
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"MM/dd/yyyy HH:mm");
						mHotListView.setRefreshTime(getString(
								R.string.xlistview_header_last_time,
								dateFormat.format(new Date(System
										.currentTimeMillis()))));
						} else {
							DialogUtils.getInstance().showToast(
									getActivity(), R.string.network_link_timeout);
						}
						mHotListView.stopRefresh();
						
					}
				});
		// Queued at the front, ahead of tasks already waiting.
		MainService.addTaskAtFirst(cmd);
	}
	/**
	 * 跳过前i条（已在头部显示），返回其余条目
	 * */
	private List<VodErjiItemBean> modifyResultBeans(VodErjiBean result, int i) {
		// Example: 6 items with i = 2 give items 2 to 5. A list with i or fewer items gives an
		// empty list.
		List<VodErjiItemBean> arrayListBeans = new ArrayList<VodErjiItemBean>();
		for (int j = i, count = result.getItemList().size(); j < count; j++) {
			arrayListBeans.add(result.getItemList().get(j));
		}
		return arrayListBeans;
	}
	
	/**
	 * 更新热门list适配器数据
	 * 
	 * @param index 页面位置
	 */
	protected void updatePager(final int index) {
		// Needs a non-null hot result for index; both callers ensure this.
		VodErjiBean result = mVodErjiBeans[index];
		mFilterUrl = result.getFilterUrl();
		Logs.e("jsx==filterurl==",String.valueOf(mFilterUrl));
		// Without a filter URL the hot/new/filter bar stays hidden, and the page offers only the
		// hot list.
		if(result.getFilterUrl()== null||result.getFilterUrl().equals("")){
			mHotNewLinearLayout.setVisibility(View.GONE);
		}else{
		mHotNewLinearLayout.setVisibility(View.VISIBLE);
	    // Filter groups are cached per tab in mTypeMap; only a missing entry triggers a request.
	    if(mTypeMap.get(index)!= null){
			mTypeListViewAdapter = new VodNewFilterAdapter(getActivity(),mCategory,mVodNewFilterAdapterCallback);
			mTypeListViewAdapter.setItems(mTypeMap.get(index));
			mTypeListViewAdapter.initCheckLogs();
			mTypeListView.setAdapter(mTypeListViewAdapter);
		}else{
		getFilterListInfo(result.getFilterUrl(),index);
		}
		}
		// The hot result is ready, so the top progress bar is hidden.
		mLoadingLinearLayout.setVisibility(View.GONE);
		// Both branches skip the first two items, because those are shown in the header grid built
		// below.
		if (mCategory == 1) {
			mHotListBeans = modifyResultBeans(mVodErjiBeans[index], 2);
		} else {
			mHotListBeans = modifyResultBeans(mVodErjiBeans[index], 2);
		}
		// Removes only the first bean that is not a real item; break stops the loop right after
		// the removal, so the shifted indexes are never reread.
		for (int i = 0; i < mHotListBeans.size(); i++) {
			if (!mHotListBeans.get(i).ismIsRealBean()) {
				mHotListBeans.remove(i);
				break;
			}
		}
		// The adapter is set after the header was added in initViewPage.
		mHotListViewAdapter.setItems(mHotListBeans);
		mHotListView.setAdapter(mHotListViewAdapter);	
		
		mHotListView.setVisibility(View.VISIBLE);
     	mHotFrameLayout.setVisibility(View.VISIBLE);
     	mNewListView.setVisibility(View.GONE);
		mTvNewTextView.setTextColor(getResources().getColor(R.color.white));
		mTvHotTextView.setTextColor(getResources().getColor(R.color.text_selected));
	
		
		// 热门，顶部大图和点击事件
			if (mVodErjiBeans[index].getBigItemList() != null
					&& mVodErjiBeans[index].getBigItemList().size() > 0) {
				mBigImageView.setVisibility(View.VISIBLE);
				final VodErjiItemBean bigBean = mVodErjiBeans[index].getBigItemList().get(0);
				mUpdateTextView.setText(bigBean.getTitle());
				// Category 1 shows the item title in the title view and the set type in the juji
				// view; other categories show the title in the juji view and hide the title view.
				if(mCategory==1){
					mUpdateTextView.setVisibility(View.GONE);
					if(bigBean.getVsetType()!=null)
					{mJujiTextView.setVisibility(View.VISIBLE);
					mJujiTextView.setText(bigBean.getVsetType());}
					else
					{mJujiTextView.setVisibility(View.GONE);}
					if (!StringTools.isEmpty(bigBean.getTitle())) {
						mTitleTextView.setVisibility(View.VISIBLE);
						mTitleTextView.setText(bigBean.getTitle());
					} else {
						mTitleTextView.setVisibility(View.INVISIBLE);
					}
				}else{
					mTitleTextView.setVisibility(View.INVISIBLE);
					mUpdateTextView.setVisibility(View.GONE);
					if (bigBean.getTitle() != null&& !bigBean.getTitle().equals("")) {
						mJujiTextView.setVisibility(View.VISIBLE);
						mJujiTextView.setText(bigBean.getTitle());
					} else {
						mJujiTextView.setVisibility(View.GONE);
					}
				}
				
				FinalBitmap.create(getActivity()).display(mBigImageView,bigBean.getBigImgUrl());
				mBigImageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(final View v) {
						LemonAnimationUtils.doingClickAnimation(
								v,new DoingAnimationListener() {
									@Override
									public void onDoingAnimationEnd() {
										// The play screen receives the item ids together with this
										// page's category, cid, hot URL and ad id.
										Intent intent = new Intent();
										intent.putExtra("vsetid", bigBean.getVsetId());
										intent.putExtra("adid", mAdid);
										intent.putExtra("listUrl", bigBean.getListUrl());
										intent.putExtra("category", mCategory);
										intent.putExtra("cid", mCid);
										intent.putExtra("hotUrl", mHotListUrl);
										intent.putExtra("vsetType",	bigBean.getVsetType());
										intent.putExtra("erjiTitle", mHeadTitle);
										intent.putExtra("yijiTitle", getResources()
												.getString(R.string.vod));
										intent.putExtra("wch", "点播" + "~"
												+ mHeadTitle + "~" + "大图推荐"
												+ "~" + bigBean.getTitle());
										intent.putExtra("columnSo",
												bigBean.getColumnSo());
										intent.putExtra("vsetPageid",
												bigBean.getVsetPageid());
										intent.setClass(getActivity(), VodPlayActivity.class);
										startActivity(intent);
										getActivity().overridePendingTransition(
												R.anim.task_slide_in_right,
												R.anim.task_slide_out_left);
										String trackPara = "大图推荐";
										String trackRet = "点播";
										MobileAppTracker.trackEvent(bigBean.getTitle(), trackPara, trackRet, 0,getActivity());
									}
								});
					}
				});
			} else {
				mBigImageView.setVisibility(View.GONE);
			}
			// Rebuilt on every call from the first two items of the hot result (fewer if the list
			// is shorter); both branches of the count use 2.
			mRightListBeans = null;//避免缓存的影响，重新赋值为null
			mRightListBeans = new ArrayList<VodErjiItemBean>();		
			for (int i = 0,count =  mCategory == 1 ? 2 : 2; i < count
					&& mVodErjiBeans[index].getItemList().size() > i; i++) {
				mRightListBeans.add(mVodErjiBeans[index].getItemList().get(i));
			}
			RightSectionNonJujiAdapter rightSectionNonJujiAdapter = new RightSectionNonJujiAdapter(getActivity(),mCategory);
			rightSectionNonJujiAdapter.setItems(mRightListBeans);
			mMyGridviewHot.setAdapter(rightSectionNonJujiAdapter);
			mMyGridviewHot.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					VodErjiItemBean bean = ((RightSectionNonJujiAdapter) mMyGridviewHot.getAdapter()).getItems().get(position);
					// With no network, a toast is shown instead of opening the play screen.
					if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
						DialogUtils.getInstance().showToast(getActivity(), R.string.dialog_network_msg);
					} else {
						Intent intent = new Intent();
						intent.putExtra("vsetid", bean.getVsetId());
						intent.putExtra("adid", mAdid);
						intent.putExtra("listUrl", bean.getListUrl());
						intent.putExtra("category", mCategory);
						intent.putExtra("cid", mCid);
						intent.putExtra("hotUrl", mHotListUrl);
						intent.putExtra("vsetType", bean.getVsetType());
						intent.putExtra("erjiTitle", mHeadTitle);
						String titlesString = "~最热~";
						intent.putExtra("wch", mHeadTitle + titlesString	+ bean.getTitle());
						intent.putExtra("columnSo", bean.getColumnSo());
						intent.putExtra("vsetPageid", bean.getVsetPageid());
						intent.putExtra("yijiTitle", getResources().getString(R.string.vod));
						intent.setClass(getActivity(), VodPlayActivity.class);
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
						String trackPara = "列表";
						String trackRet = "点播";
						MobileAppTracker.trackEvent(bean.getTitle(), trackPara, trackRet, 0, getActivity());
					}

				}
			});
		}

	/** 
	 * FilterList API
	 */
	private void getFilterListInfo(String url,final int index) {
		// Loads the filter groups for tab index and caches them in mTypeMap.
		ChannelTypeCommand cmd = new ChannelTypeCommand(url);
		cmd.addCallBack("typeCallBack",
				new ICallBack<List<ChannelTypeBean>>() {
					@Override
					public void callBack(
							AbstractCommand<List<ChannelTypeBean>> command,
							List<ChannelTypeBean> result, Exception ex) {
						// After onDestroyView no views may be touched.
						if(mIsDestory){
							return;
						}
						// An answer for a page that is no longer shown is dropped without caching,
						// so the next visit requests it again.
						if(cuIndex != index){
							Logs.e("jsx==getFilterListInfo==", "cuIndex != index");
							return;
						}
						// A null answer is cached as null, so mTypeMap.get still fails on the next
						// visit and the request is repeated.
						mTypeMap.put(index, result);
						if (result != null) {
							mTypeListViewAdapter = new VodNewFilterAdapter(getActivity(),mCategory,mVodNewFilterAdapterCallback);
							mTypeListViewAdapter.setItems(result);
							mTypeListViewAdapter.initCheckLogs();
							// The logging reads the first group's first entries; the try keeps an
							// empty result from interrupting setup.
							try {
								Logs.e("jsx==getFilterListInfo", ""+result.get(0).getItems().get(0));
								Logs.e("jsx==saixuan===",String.valueOf(result.get(0).getListUrlItems().get(0)));
							} catch (Exception e) {
								e.printStackTrace();
							}
							mTypeListView.setAdapter(mTypeListViewAdapter);
							// The bar is shown only once filter groups exist.
							mHotNewLinearLayout.setVisibility(View.VISIBLE);
						} else {
							mHotNewLinearLayout.setVisibility(View.GONE);
						}
					}
				});
		MainService.addTaskAtFirst(cmd);
	}
	
	/**
	 * 点播一级首页
	 */
	private void getVodNewIndexInfo(String url) {
		// Loads the recommendation index, which sets the tab count and the recommend items whose
		// sections are fetched next.
		VodNewIndexCommand cmd = new VodNewIndexCommand(url);
		cmd.addCallBack("VodErJiCallBack",
				new ICallBack<VodNewIndexBean>() {

					@Override
					public void callBack(
							AbstractCommand<VodNewIndexBean> command,
							VodNewIndexBean result, Exception ex) {
						if(mIsDestory){
							return;
						}
						// The application-level copy is replaced even by a null answer, which
						// makes initData's cache check fail next time.
						mMainApplication.setVodNewIndexBean(result);
						if (result != null) {
							mIndexBean = result;
							if (mIndexBean.getmCategoryListBeans() != null) {
								mPageCount = mIndexBean
										.getmCategoryListBeans().size() + 1;
							} else {
								mPageCount = 1;
							}
							// A new index discards all cached hot results, because tab positions
							// may have changed.
							mVodErjiBeans = new VodErjiBean[mPageCount];
							sectionTitles.clear();
							if (mIndexBean.getmRecommendItemBeans() != null
									&& mIndexBean.getmRecommendItemBeans()
											.size() != 0) {
								// One section request per recommend item, keyed by its position;
								// every item except the last also adds a title.
								for (int i = 0; i < mIndexBean
										.getmRecommendItemBeans().size(); i++) {
									RecommendItemBean item = mIndexBean
											.getmRecommendItemBeans().get(i);
									if (i != mIndexBean
											.getmRecommendItemBeans().size() - 1) {
										sectionTitles.add(item.getTitle());
									}
									getSectionInfo(item.getListUrl(), i);
								}
							} else {
								// With no recommend items there are no sections to wait for, so
								// the pager is built at once.
								mRecLoadingLayout.setVisibility(View.GONE);
								mViewPager.setVisibility(View.VISIBLE);
								initViewPage();
								mMainApplication.setSectionBeanMap(mSectionBeanMap);
								mRecListView.stopRefresh();
								SimpleDateFormat dateFormat = new SimpleDateFormat(
										"MM/dd/yyyy HH:mm");
								mRecListView.setRefreshTime(getString(
										R.string.xlistview_header_last_time,
										dateFormat.format(new Date(System
												.currentTimeMillis()))));
							}
						} else {
							// On the first load mRecListView is still null, because the pager has
							// not been built yet.
							DialogUtils.getInstance().showToast(
									getActivity(),
									R.string.network_link_timeout);
							if (mRecListView != null) {
								mRecListView.stopRefresh();
							}
						}
					}
				});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * 点播首页推荐section数据
	 * 
	 * @param url
	 * @param order
	 */
	public void getSectionInfo(String url, final int order) {
		// Fetches one recommend section. The last order feeds the header grid; every other order
		// is stored in mSectionBeanMap under its order.
		RecSectionCommand cmd = new RecSectionCommand(url);
		cmd.addCallBack("RecSectionItemBeanCallBack",
				new ICallBack<RecSectionItemBean>() {
					@Override
					public void callBack(
							AbstractCommand<RecSectionItemBean> command,
							RecSectionItemBean result, Exception ex) {
						if(mIsDestory){
							return;
						}
						// The last recommend item's section goes to the header grid; any other
						// section is stored under its order.
						if (result != null) {
							if (order == (mIndexBean.getmRecommendItemBeans().size() - 1)) {
								mFirstSectionBeans = result.getSectionListBeans();
							} else {
								mSectionBeanMap.put(order,result.getSectionListBeans());
							}
						} else {
							DialogUtils.getInstance().showToast(getActivity(),R.string.network_link_timeout);
							if (order == (mIndexBean.getmRecommendItemBeans().size() - 1)) {
								mFirstSectionBeans = new ArrayList<SectionListBean>();
							} else {
								mSectionBeanMap.put(order,new ArrayList<SectionListBean>());
							}
						}
						// Answers may arrive in any order; the pager is built only when the count
						// reaches the item count. Example: 4 items, orders 0 to 3, built after the
						// fourth answer.
						mSectionCompleteCount++;
						if (mSectionCompleteCount == mIndexBean.getmRecommendItemBeans().size()) {
							mRecLoadingLayout.setVisibility(View.GONE);
							mViewPager.setVisibility(View.VISIBLE);
							initViewPage();
							// The sections are cached on the application so initData can skip the
							// network next time.
							mMainApplication.setSectionBeanMap(mSectionBeanMap);
							mMainApplication.setRightSectionListBeans(mFirstSectionBeans);
							mRecListView.stopRefresh();
							SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
							mRecListView.setRefreshTime(getString(R.string.xlistview_header_last_time,
									dateFormat.format(new Date(System.currentTimeMillis()))));
						}
					}
				});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * 点播2级list最新信息请求
	 */
	public void getCatThrInfo(String url,final boolean isShowDialog,final int Index) {
		// Loads the unpaged category-3 new list and always replaces the list's adapter.
		Logs.e("jsx==getCatThrInfo==url",String.valueOf(url));
		VodDetailCatThrCommand cmd = new VodDetailCatThrCommand(url);
		cmd.addCallBack("VodErJiCatThrCallBack",new ICallBack<VodDetailCatThrBean>() {
					@Override
					public void callBack(
							AbstractCommand<VodDetailCatThrBean> command,
							VodDetailCatThrBean result, Exception ex) {	
						 // Drops answers after onDestroyView or after the user has left the page
						 // the request was made for.
						 if(mIsDestory||cuIndex != Index){
							   return;
							}
						 Logs.e("jsx==getCatThrInfo==url", "11111111");
						    // Any answer ends the middle progress.
						    if(mLoadingMiddleLinearLayout.getVisibility() != View.GONE){
							    mLoadingMiddleLinearLayout.setVisibility(View.GONE);
							    }
							if ((result != null && result.getItems() != null)) {

							mVodNewListViewAdapter = new VodNewListViewAdapter(getActivity(),mCategory, mCid, mHotListUrl, mAdid, null);
							// Filter labels are passed only when this request came from a filter
							// selection.
							mVodNewListViewAdapter.setNewInfoDataFromAdapter(mIsGetNewInfoFromChannleTypeAdapter);
							if (mIsGetNewInfoFromChannleTypeAdapter) {
								mVodNewListViewAdapter.setFromFilterAdapterString(mFromFilterAdapterString);
								mVodNewListViewAdapter.setFromFilterKey(mFromFilterKey);
							}
							else mCatThrBean = result;
							// Cleared so the next request that does not come from the filter is
							// not labelled as filtered.
							mIsGetNewInfoFromChannleTypeAdapter = false;
							
							
							mNewCatListBeans = result.getItems();						
						    mVodNewListViewAdapter.setItems(result.getItems());	
						    mVodNewListViewAdapter.setHeadTitle(mHeadTitle);
						    mNewListView.setAdapter(mVodNewListViewAdapter);
						       
							//非热门状态时显示最新列表，隐藏热门列表
		                        if(mFliterFlag != 1){
		                        	mNewListView.setVisibility(View.VISIBLE);                                 
		                        	mHotListView.setVisibility(View.GONE);
		                        	mHotFrameLayout.setVisibility(View.GONE);  
		                        }	
							mNewListView.stopRefresh();
							SimpleDateFormat dateFormat = new SimpleDateFormat(
									"MM/dd/yyyy HH:mm");
							mNewListView.setRefreshTime(getString(
									R.string.xlistview_header_last_time,
									dateFormat.format(new Date(System
											.currentTimeMillis()))));
							
							}else{
								mNewListView.stopRefresh();
								DialogUtils.getInstance().showToast(
										getActivity(),
										R.string.network_link_timeout);
							}	
		}});
		MainService.addTaskAtFirst(cmd);
	}
	
	/**
	 * 点播2级list最新信息请求
	 */
	public void getNewInfo(String url,final boolean isShowDialog,final int Index) {
		// Loads one page of the new list: page 1 when mNewVodsCount is 0, otherwise the next page.
		VodDetailNewCommand cmd = new VodDetailNewCommand(url);
		cmd.addCallBack("VodErJiCallBack",new ICallBack<VodDetailNewBean>() {
					@Override
					public void callBack(
							AbstractCommand<VodDetailNewBean> command,
							VodDetailNewBean result, Exception ex) {	
						 if(mIsDestory||cuIndex != Index){
							   return;
							}
						    if(mLoadingMiddleLinearLayout.getVisibility() != View.GONE){
							    mLoadingMiddleLinearLayout.setVisibility(View.GONE);
							    }
							if ((result != null && result.getDetaiItems() != null)) {
								// First page: the total is read, and a new adapter and item list
								// replace the old ones.
								if(mNewVodsCount == 0){
									mNewVodsTotal = Integer.parseInt(result.getTotal());
									mVodNewListViewAdapter = new VodNewListViewAdapter(getActivity(),mCategory, mCid, mHotListUrl, mAdid, null);
									mVodNewListViewAdapter.setNewInfoDataFromAdapter(mIsGetNewInfoFromChannleTypeAdapter);

									if (mIsGetNewInfoFromChannleTypeAdapter) {
										mVodNewListViewAdapter.setFromFilterAdapterString(mFromFilterAdapterString);
										mVodNewListViewAdapter.setFromFilterKey(mFromFilterKey);
									}
									
									mIsGetNewInfoFromChannleTypeAdapter = false;
									
	
									mNewListBeans = null;
									mNewListBeans = new ArrayList<VodDetailItemBean>();
									mNewListBeans.addAll(result.getDetaiItems());
								    mVodNewListViewAdapter.setItems(result.getDetaiItems());	
								    mVodNewListViewAdapter.setHeadTitle(mHeadTitle);
								    mNewListView.setAdapter(mVodNewListViewAdapter);
	
									
								}else{
									// A later page is appended to both the local list and the
									// adapter.
									mNewListBeans.addAll(result.getDetaiItems());
									mVodNewListViewAdapter.addItems(result.getDetaiItems());
									mVodNewListViewAdapter.notifyDataSetChanged();
								}

								//非热门状态时显示最新列表，隐藏热门列表
				                        if(mFliterFlag != 1){
				                        	mNewListView.setVisibility(View.VISIBLE);                                 
				                        	mHotListView.setVisibility(View.GONE);
				                        	mHotFrameLayout.setVisibility(View.GONE);  
				                        }	
								// The count rises only on success, so a failed load-more retries
								// the same page number.
								mNewVodsCount++;
								setListViewLoadEnable();
								mNewListView.stopRefresh();
								SimpleDateFormat dateFormat = new SimpleDateFormat(
										"MM/dd/yyyy HH:mm");
								mNewListView.setRefreshTime(getString(
										R.string.xlistview_header_last_time,
										dateFormat.format(new Date(System
												.currentTimeMillis()))));
								
							} else if(result != null && result.getErrcode() != null) {
								mNewListView.stopRefresh();
								DialogUtils.getInstance().showToast(getActivity(),R.string.vod_filter_nodata);
							} else {
								mNewListView.stopRefresh();
								DialogUtils.getInstance().showToast(
										getActivity(),
										R.string.network_link_timeout);
							}	
		}});
		MainService.addTaskAtFirst(cmd);
	}
	/**
     * 判断是否显示XlistView的加载更多。
     */
    private void setListViewLoadEnable() {
        // Example: total 45 with 20 per page enables load-more after 2 pages (40 < 45) and
        // disables it after 3 (60 >= 45).
        if (mNewVodsTotal > mNewVodsCount * mVideosCount) {
            mNewListView.setPullLoadEnable(true);
        } else {
            mNewListView.setPullLoadEnable(false);
        }

    }

	@Override
	public void onDestroyView() {
		// With the flag set, every pending callback returns before touching views; the per-page
		// arrays are released as well.
		super.onDestroyView();
		mIsDestory = true;
		mViewPager = null;
		mTabPageIndicator = null;
		mVodErjiBeans = null;
		mHotHeader = null;
		mIsBottomAdAlreadyShown = null;
		mIsTopAdAlreadyShown = null;
		Logs.e("jsx==vodnewfragment","onDestroyView");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		  Logs.e("jsx==vodnewfragment","onDestroy");
	}
	/*** 供ViewPager使用适配器 ***/
	private class MyPagerAdapter extends PagerAdapter {
		/**
		 * The prebuilt page views from initViewPage, in tab order.
		 */
		private List<View> mViews = null;

		public MyPagerAdapter(List<View> views) {
			mViews = views;
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position is always below mPageCount, so the modulo leaves it unchanged. Position 0
			// shows the index title, and position p shows category bean p - 1.
			return position % mPageCount == 0 ? mIndexBean.getTitle()
					: mIndexBean.getmCategoryListBeans()
							.get(position % mPageCount -1).getTitle();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
			Logs.e("jsx===destroyItem==",String.valueOf(position));
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			Logs.e("jsx===instantiateItem==",String.valueOf(position));
			((ViewPager) container).addView(mViews.get(position));
			
			return mViews.get(position);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores what it receives.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}
	/**
	 * Shows the filter list with a drop animation and switches to filter mode. Unless a filter
	 * choice already loaded data, it also requests the default filtered list.
	 */
	private void openFilter(){
					/*** 设置筛选颜色***/
			Drawable drawable_press = getActivity().getResources().getDrawable(R.drawable.saixuan_up_press);
			drawable_press.setBounds(0, 0, drawable_press.getMinimumWidth(), drawable_press.getMinimumHeight());
			mMoreButton.setCompoundDrawables(null, null, drawable_press,null);
			mMoreButton.setTextColor(getResources().getColor(R.color.text_selected));
		    mTvNewTextView.setTextColor(getResources().getColor(R.color.white));
		    mTvHotTextView.setTextColor(getResources().getColor(R.color.white));	
		    // Filter mode leaves both Hot and New unhighlighted.
		    mFliterFlag = 0;
		    mTypeListView.setVisibility(View.VISIBLE);
		    Animation broadropenout = AnimationUtils.loadAnimation(getActivity(), R.anim.top_down);
			mTypeListView.startAnimation(broadropenout);	  	 
			// Marks the next new-list answer as coming from the filter, so the adapter receives
			// the filter labels.
			mIsGetNewInfoFromChannleTypeAdapter = true;
			mTvNewTextView.setTextColor(getResources().getColor(R.color.white));
		    mTvHotTextView.setTextColor(getResources().getColor(R.color.white));	
		    mFliterFlag = 0;
		    
			boolean topAdShown = mIsTopAdAlreadyShown[cuIndex];
			// The default key joins the first entry of each filter group with "_". Example: first
			// entries "A", "B" and "C" give "A_B_C", and the adapter string becomes "筛选_A_B_C".
			// mTypeMap holds this tab's groups, because the filter adapter exists only after they
			// were stored.
			if(isNeedGetData){
				/*** 筛选的时候清除图片缓存***/
				FinalBitmap.create(getActivity()).clearCache();
				List<ChannelTypeBean> result = mTypeMap.get(cuIndex);
				String tjString = "";
				for (int j = 0; j < result.size(); j++) {
					ChannelTypeBean channelTypeBean = result.get(j);
					if(j == 0){
						tjString = channelTypeBean.getItems().get(0).toString();
					}else {
						tjString = tjString +"_"+ channelTypeBean.getItems().get(0).toString();
					}
					
				}
				mFromFilterAdapterString = "筛选"+"_"+tjString;
				mFromFilterKey = tjString;
				// Category 3 uses the first list URL of the first group; other categories rebuild
				// the paged URL and restart at page 1.
				if (mCategory == 3) {
					mNewUrl = ((ChannelTypeBean) mTypeListViewAdapter
							.getItems().get(0)).getListUrlItems().get(0);
					getCatThrInfo(mNewUrl,true,cuIndex);
				} else {
					mNewHeaderUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount;
				     mNewUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount+"&p=";
				     mNewVodsCount = 0;
					getNewInfo(mNewUrl+1,false,cuIndex);
				}
			}
	}

	/**
	 * Plays the slide-up animation and hides the list only when it ends, so the list stays visible
	 * while it slides. The button icon is left as it is.
	 */
	private void closeFilter(){
		if(mTypeListView.getVisibility() != View.GONE){
			Animation broadropenout = AnimationUtils.loadAnimation(getActivity(), R.anim.top_up);
			broadropenout.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					mTypeListView.setVisibility(View.GONE);
				}
			});
			mTypeListView.startAnimation(broadropenout);
		}
	}
	
	/**
	 * Same as closeFilter, but it also sets the button to its collapsed pressed icon and the
	 * selected text color.
	 */
	private void closeFilterNormal(){
		if(mTypeListView.getVisibility() != View.GONE){
			/*** 设置筛选颜色***/
			Drawable drawable_press = getActivity().getResources().getDrawable(R.drawable.saixuan_press);
			drawable_press.setBounds(0, 0, drawable_press.getMinimumWidth(), drawable_press.getMinimumHeight());
			mMoreButton.setCompoundDrawables(null, null, drawable_press,null);
			mMoreButton.setTextColor(getResources().getColor(R.color.text_selected));
			Animation broadropenout = AnimationUtils.loadAnimation(getActivity(), R.anim.top_up);
			broadropenout.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					mTypeListView.setVisibility(View.GONE);			
				}
			});
			mTypeListView.startAnimation(broadropenout);
		}
	}
		
	/*** filter adapter选择回调 ***/
	private VodNewFilterAdapter.VodNewFilterAdapterCallback mVodNewFilterAdapterCallback = new VodNewFilterAdapter.VodNewFilterAdapterCallback() {
		@Override
		public void onVodNewFilterSelectorCallback(String mSearchParams, String tjString,String key) {
			// A filter choice always starts the new list again from page 1.
			mNewVodsCount = 0;
			  //已经通过filter获取了最新的信息
			   isNeedGetData = false;
			 
			// Non-empty parameters switch to filter mode and load the filtered list. Empty
			// parameters only hide the top progress.
			if (mSearchParams != null && !mSearchParams.equals("")) {
				mIsGetNewInfoFromChannleTypeAdapter = true;
				Log.e("jsx==","onLanmuFilterSelectorCallback : mSearchParams = " + mSearchParams);
				mFromFilterAdapterString = tjString;
				mFromFilterKey = key;
				mTvNewTextView.setTextColor(getResources().getColor(R.color.white));
			    mTvHotTextView.setTextColor(getResources().getColor(R.color.white));	
			    mFliterFlag = 0;
				if (mCategory == 3) {
					mNewUrl = mSearchParams;
					getCatThrInfo(mNewUrl,true,cuIndex);
					
				} else {
					 // Example: header URL "A&B&n=20" and parameters "X" give "A&B&n=20X&p=", and
					 // page 1 is requested.
					 mNewUrl = mNewHeaderUrl + mSearchParams+"&p=";
				    getNewInfo(mNewUrl+1,true,cuIndex);	
				}
			}else {
				 mLoadingLinearLayout.setVisibility(View.GONE);
			}

		}
	};
	/*** 重置筛选按钮状态***/
	private void reSetFliter(){
		 // Restores the filter button to its normal icon and white text.
		 Drawable drawable_normal = getActivity().getResources().getDrawable(R.drawable.saixuan);
	     drawable_normal.setBounds(0, 0, drawable_normal.getMinimumWidth(), drawable_normal.getMinimumHeight());
	     mMoreButton.setCompoundDrawables(null, null, drawable_normal, null);
	     mMoreButton.setTextColor(getResources().getColor(R.color.white));
	}
	 /**
	  * Shared by the new list's scroll listener and onPageSelected; set only during a fling.
	  */
	 private boolean  scrollFlag = false;//标记是否滑动
	 private boolean scrollFlagHot = false;// 标记是否滑动
	 /**
	  * Shared by both scroll listeners and used only to tell whether scrolling went up or down.
	  */
	 private int lastVisibleItemPosition;// 标记上次滑动位置
	 /**
	  * Read and cleared by getNewInfo and getCatThrInfo when they build a new adapter.
	  */
	 public boolean mIsGetNewInfoFromChannleTypeAdapter = false;//标记是否从点播二级筛选列表中获取最新数据
	
}
