/*
 * Shows a search popup with two swipeable pages: one searches live channels and one searches video
 * content. Each page offers hot keywords, a saved keyword history and a result list. A keyword
 * typed in the box or picked from a hot or history item is saved through SearchHisDao, URL-encoded
 * into that page's URL and queued on MainService as a command. The command's callback switches the
 * page from its start view to the result list. If the reply flag does not end in "ok", it switches
 * to a recommendation list fetched by getNoReusltList instead. The fields mSearchType, mKeyString,
 * mWch, mPageCount and the two page indexes carry state between these steps.
 */
package cn.solnemex.popupwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.search.RecommendVideoAdapter;
import cn.solnemex.adapter.search.RecommendVideoSetAdapter;
import cn.solnemex.adapter.search.ResultVideosAdapter;
import cn.solnemex.adapter.search.SearchHisAdapter;
import cn.solnemex.adapter.search.SearchHotAdapter;
import cn.solnemex.adapter.search.SearchLiveListViewAdapter;
import cn.solnemex.adapter.search.SearchVideoListViewAdapter;
import cn.solnemex.adapter.search.SearchVideoListViewAdapter.SearchVideoItemClickCallback;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.search.ChannelHotBean;
import cn.solnemex.beans.search.SearchByChannelBean;
import cn.solnemex.beans.search.SearchByContentBean;
import cn.solnemex.beans.search.SearchByRecommendBean;
import cn.solnemex.beans.search.SearchByRecommendBean.RecommendVideoBean;
import cn.solnemex.beans.search.SearchByRecommendBean.RecommendVideoSetBean;
import cn.solnemex.beans.search.SearchVideoListBean;
import cn.solnemex.beans.search.SearchVideosListBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.search.ChannelHotCommand;
import cn.solnemex.command.search.SearchByChannelCommand;
import cn.solnemex.command.search.SearchByContentCommand;
import cn.solnemex.command.search.SearchByRecommendCommand;
import cn.solnemex.constants.Constants;
import cn.solnemex.db.SearchHisDao;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.views.MyGridview;
import cn.solnemex.views.XListView;
import cn.solnemex.views.XListView.IXListViewListener;

import com.alnonia.mobiledissector.MobileAppTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 检索弹出框
 * 
 */
public class SearchPopupwindow extends PopupWindow {

	/**
	 * Used as a Context, and also cast to an Activity in initViewPager and in every click handler,
	 * so the constructor must be given an Activity or those casts throw ClassCastException.
	 */
	private Context context;

	/**
	 * Root of the popup_search layout and the popup's content view; it holds the input box, the
	 * tab buttons and the ViewPager, while the two page layouts are inflated separately in
	 * initViewPager.
	 */
	private View mPopRootView;

	private LayoutInflater mInflater;

	/**
	 * Sent as the pagesize parameter inside mSearchUrl and reused in getSearchByContent to decide
	 * whether another page exists, so both uses read this one value.
	 */
	private int PAGE_SIZE = 20;

	/** 检索输入 **/
	private EditText mSearchEditText;
	/**
	 * Visible only while the input box holds text, through the TextWatcher in initView; clicking
	 * it empties the box.
	 */
	private Button mSearchCloseButton;
	/**
	 * Works as a two-step back button: from a result or recommendation view it returns the current
	 * page to its start view, and from the start view it dismisses the popup.
	 */
	private Button mSearchCancelButton;

	/** 标题tab **/
	private Button mChannelButton;
	/**
	 * The active tab is marked with blue text and the other with white; initAction sets this
	 * first, and selectByChannel and selectByContent swap it.
	 */
	private Button mContentButton;

	/** 检索类型：1--按频道,2--按内容 **/
	private String mSearchType = SEARCH_BY_CHANNEL;

	/** 滑动 **/
	private ViewPager mSearchViewPager;

	/** 按频道检索 ScrollView **/
	private ScrollView mChannelScrollView;
	/** 按频道 热门搜索 **/
	private MyGridview mSearchHotChannelGridView;
	/**
	 * Filled with ChannelHotBean items by getChannelHot; selectByChannel asks for them again only
	 * while the adapter still has no item list.
	 */
	private SearchHotAdapter mChannelSearchHotAdapter;
	/** 按频道 历史搜索 **/
	private MyGridview mSearchHisChannelListView;
	/**
	 * Holds the channel history strings read from SearchHisDao; its delete markers are switched on
	 * by the edit button and off by the cancel button.
	 */
	private SearchHisAdapter mChannelSearchHisAdapter;
	/** 按频道 编辑 **/
	private Button btnHisEditChannel;
	/**
	 * Clear and cancel pair with the edit button: entering edit mode hides edit and shows these
	 * two, and cancel reverses that.
	 */
	private Button btnHisClearChannel;
	private Button btnHisCancelChannel;
	/** 按频道 下拉推荐(根据检索关键字无检索结果时显示) **/
	private XListView mChannelTypeRecommendXListView;
	/**
	 * Lists live channels from a recommendation reply; the header grid of recommended albums and
	 * the footer grid of recommended videos are attached to the same XListView, so all three
	 * scroll as one list.
	 */
	private SearchLiveListViewAdapter mChannelTypeRecommendLiveAdapter;
	/** 按频道listViewHeadView **/
	private View mChannelRecommendHead;
	private MyGridview mChannelRecommendHeadGridView;
	/**
	 * Album grid inside the channel recommendation header; clicks open the album in
	 * VodPlayActivity.
	 */
	private RecommendVideoSetAdapter mChannelRecommendVideoSetAdapter;
	/** 按频道listViewfootView **/
	private View mChannelRecommendFoot;
	/**
	 * Footer grid for single recommended videos on the channel page; clicks open them as single
	 * videos.
	 */
	private MyGridview mChannelRecommendVideoMyGridView;
	private RecommendVideoAdapter mChannelRecommendVideoAdapter;
	/** 按频道 检索结果 **/
	private View mChannelHeadView;
	/**
	 * Header text showing how many channels the last channel search returned, formatted from
	 * R.string.channel_count.
	 */
	private TextView mChannelVideoCount;
	private XListView mSearchVideoListChannel;
	/**
	 * Result adapter of the channel page; each successful channel search replaces its items
	 * instead of appending to them.
	 */
	private SearchLiveListViewAdapter mChannelResultVideosAdapter;

	/** 按内容检索 ScrollView **/
	private ScrollView mContentScrollView;
	/** 按内容 热门搜索 **/
	private MyGridview mSearchHotContentGridView;
	/**
	 * Filled with hot keywords by getContentHot; its items are read as ChannelHotBean even on the
	 * content page.
	 */
	private SearchHotAdapter mContentSearchHotAdapter;
	/** 按内容 历史搜索 **/
	private MyGridview mSearchHisContentListView;
	private SearchHisAdapter mContentSearchHisAdapter;
	/** 按内容 编辑 **/
	private Button btnHisEditContent;
	private Button btnHisClearContent;
	private Button btnHisCancelContent;
	/** 按内容 下拉推荐(根据检索关键字无检索结果时显示) **/
	private XListView mContentTypeRecommendXListView;
	/**
	 * Content-page counterpart of mChannelTypeRecommendLiveAdapter; its header and footer come
	 * from mContentRecommendHead and mContentRecommendFoot.
	 */
	private SearchLiveListViewAdapter mContentTypeRecommendLiveAdapter;
	/** 按内容listViewHeadView **/
	private View mContentRecommendHead;
	/**
	 * Album grid in the content recommendation header, wired like the channel one.
	 */
	private MyGridview mContentRecommendHeadGridView;
	private RecommendVideoSetAdapter mContentRecommendVideoSetAdapter;
	/** 按内容listViewfootView **/
	private View mContentRecommendFoot;
	private MyGridview mContentRecommendVideoMyGridView;
	private RecommendVideoAdapter mContentRecommendVideoAdapter;
	/** 按内容 检索结果 **/
	private View mContentHeadView;
	/**
	 * Header text for the number of video albums; it is taken from the reply's playlist count
	 * rather than from the size of the album list.
	 */
	private TextView mContentVideosCount;
	/**
	 * Album grid placed inside the content result header, so albums sit above the scrolling video
	 * list; when a first page has no albums it is hidden together with its count and divider.
	 */
	private MyGridview mContentResultGridview;
	private ResultVideosAdapter mContentResultVideosAdapter;
	/**
	 * Header text for the total number of videos; the same total drives paging in
	 * getSearchByContent.
	 */
	private TextView mContentVideoCount;
	/**
	 * Divider between the album block and the video count, shown or hidden together with the album
	 * grid.
	 */
	private ImageView mSearchLineImageView;
	private XListView mSearchVideoListContent;
	/**
	 * Video adapter for content results; the first page replaces its items and each later page is
	 * appended.
	 */
	private SearchVideoListViewAdapter mContentResultVideoAdapter;

	/** 搜索关键字 **/
	private String mKeyString;

	/** 按频道检索链接 **/
	private String mChannelTvSoUrl;

	/** 按频道检索链接 **/
	private String mSearchByChannelUrl;

	/** 按内容检索链接 **/
	private String mSearchByContentUrl;

	/** 视频总数 **/
	private int mVideoTotal = 0;

	/** 频道返回加载处理 **/
	private LinearLayout mFirstLoadingLinearLayout;

	/** 内容返回加载处理 **/
	private LinearLayout mLastLoadingLinearLayout;
	/** 检索url **/
	private String mSearchUrl;

	/** 当前listview 分页页数 **/
	private int mPageCount = 1;

	/** 统计来源路径 **/
	private String mWch;

	/** 按频道检索code **/
	public static String SEARCH_BY_CHANNEL = "1";
	/** 按内容检索code **/
	public static String SEARCH_BY_CONTENT = "2";

	/** 热门搜索url **/
	private String mContentHotURl = "http://search.example/json/sousuo/yidongkehuduan/nrrc/index.json";

	/**
	 * The order of steps matters: mMainApplication is set before mSearchUrl reads its paths, the
	 * root view exists before initView looks up children, and views exist before initAction
	 * attaches listeners to them.
	 */
	public SearchPopupwindow(Context ctx) {
		super(ctx);
		this.context = ctx;
		// The application object supplies the URL map from getPaths and the network mode that is
		// checked before each request.
		mMainApplication = (MainApplication) context.getApplicationContext();

		mInflater = LayoutInflater.from(ctx);
		mPopRootView = mInflater.inflate(R.layout.popup_search, null);
		// Base content search URL: the so_url path followed by the page size and an empty qtext,
		// giving so_url + "pagesize=20&qtext="; the encoded keyword and "&page=" are appended per
		// search.
		mSearchUrl = mMainApplication.getPaths().get("so_url")+ "pagesize=" + PAGE_SIZE + "&qtext=";
		// 设置语言
		initLocale();
		setContentView(mPopRootView);

		// Focusable, so the EditText can take keyboard input; outside touches do not dismiss the
		// popup, which leaves the cancel button as the way out.
		setFocusable(true);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.popupAnimationAlpha);

		// initData runs last because it starts the hot keyword requests, whose callbacks write to
		// adapters and loading views that initView creates.
		initView();
		initAction();
		initData();
	}

	/**
	 * 第一个Tab布局
	 */
	private int mFirstPageIndex = 0;

	/**
	 * 第二个Tab布局
	 */
	private int mLastPageIndex = 0;

	/**
	 * Declared here, but assigned in the constructor before any method that reads it runs.
	 */
	private MainApplication mMainApplication;

	/**
	 * 是否停留在第一个tab
	 */
	private boolean mIsFirstTab = true;

	/**
	 * 设置语言
	 **/
	private void initLocale() {
		// Reads the setting_on_off preference and rewrites the Configuration of this context's
		// Resources in place, so the change applies to every later resource lookup through them,
		// not just to this popup.
		SharedPreferences sp = context.getSharedPreferences("setting_on_off",
				Activity.MODE_PRIVATE);
		String localeSet = sp.getString("locale_on_off", "");

		// Only the exact value "1" selects English; a missing key reads as the empty string and
		// falls through to simplified Chinese.
		if (localeSet.equals("1")) {
			Resources resources = context.getResources();
			Configuration config = resources.getConfiguration();
			config.locale = Locale.ENGLISH;
			DisplayMetrics dm = resources.getDisplayMetrics();
			resources.updateConfiguration(config, dm);
		} else {
			Resources resources = context.getResources();
			Configuration config = resources.getConfiguration();
			config.locale = Locale.SIMPLIFIED_CHINESE;
			DisplayMetrics dm = resources.getDisplayMetrics();
			resources.updateConfiguration(config, dm);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		/** 检索输入 **/
		mSearchEditText = (EditText) mPopRootView
				.findViewById(R.id.search_edit_text);
		// The listener reads mSearchCloseButton only when the text changes, and by then the lookup
		// below has assigned it.
		mSearchEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text makes the close button INVISIBLE rather than GONE, so it keeps its
				// space in the layout.
				if (s == null || 0 == s.length()) {
					mSearchCloseButton.setVisibility(View.INVISIBLE);
				} else {
					mSearchCloseButton.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		// Both top buttons share btnListener, which tells them apart by view id.
		mSearchCloseButton = (Button) mPopRootView
				.findViewById(R.id.search_close_button);
		mSearchCancelButton = (Button) mPopRootView
				.findViewById(R.id.search_cancel_button);

		/** 标题tab **/
		mChannelButton = (Button) mPopRootView.findViewById(R.id.channel_button);
		mContentButton = (Button) mPopRootView.findViewById(R.id.content_button);

		/** 按钮滑动 **/
		mSearchViewPager = (ViewPager) mPopRootView.findViewById(R.id.search_view_pager);

		// initResultView must run first, because initViewPager passes the header and footer views
		// it inflates to addHeaderView and addFooterView.
		initResultView();
		initViewPager();

	}

	/**
	 * 初始化滑动
	 */
	private void initViewPager() {
		// 填充滑动
		LayoutInflater lf = ((Activity) context).getLayoutInflater();
		// Views are added channel first and content second, which is why index 0 means channel and
		// index 1 means content in the tab buttons and in MyOnPageChangeListener.
		List<View> viewList = new ArrayList<View>();

		// 按频道布局
		LinearLayout channelLinearLayout = (LinearLayout) lf.inflate(
				R.layout.pager_search_item, null);
		// 频道返回加载处理
		mFirstLoadingLinearLayout = (LinearLayout) channelLinearLayout.findViewById(R.id.loding_view_top);

		/** 按频道 热门搜索 **/
		mSearchHotChannelGridView = (MyGridview) channelLinearLayout.findViewById(R.id.mgvSearchHot);
		mChannelSearchHotAdapter = new SearchHotAdapter(context);
		mSearchHotChannelGridView.setAdapter(mChannelSearchHotAdapter);

		/** 按频道 历史搜索 **/
		mSearchHisChannelListView = (MyGridview) channelLinearLayout.findViewById(R.id.mlvSearchHis);
		mChannelSearchHisAdapter = new SearchHisAdapter(context);
		mSearchHisChannelListView.setAdapter(mChannelSearchHisAdapter);
		/** 按频道 编辑 **/
		btnHisEditChannel = (Button) channelLinearLayout.findViewById(R.id.btnHisEdit);
		// These lookups use the same ids as on the content page, because both pages are inflated
		// from pager_search_item.
		btnHisClearChannel = (Button) channelLinearLayout.findViewById(R.id.btnHisClear);
		btnHisCancelChannel = (Button) channelLinearLayout.findViewById(R.id.btnHisCancel);

		/** 按频道 下拉推荐 **/
		mChannelTypeRecommendXListView = (XListView) channelLinearLayout.findViewById(R.id.search_recommend_x_list_view);
		mChannelTypeRecommendLiveAdapter = new SearchLiveListViewAdapter(context);
		// Clicking a recommended live channel opens LivePlayActivity with the channel's URLs,
		// title and id, the stored channel list URL and the current keyword.
		mChannelTypeRecommendLiveAdapter.setSearchLiveItemClickCallback(new SearchLiveListViewAdapter.SearchLiveItemClickCallback() {

			@Override
			public void onSearchLiveItemClickCallback(View clickView, LiveChannelBean bean) {
				Intent intent = new Intent();
				intent.putExtra("liveUrl", bean.getLiveUrl());
				intent.putExtra("p2pUrl", bean.getP2pUrl());
				intent.putExtra("shareURL", bean.getShareUrl());
				intent.putExtra("channelTitle", bean.getTitle());

				// The channel list URL comes from the cntvlisturl preference; if it was never
				// stored, the extra is an empty string.
				String tempUrl = context
						.getSharedPreferences("cntvlisturl",
								Activity.MODE_PRIVATE).getString("url", "");
				intent.putExtra("ChannelUrl", tempUrl);
				intent.putExtra("ChannelId", bean.getChannelId());
				// For recommendations, the source string is a fixed recommendation prefix plus the
				// channel title, not mWch.
				intent.putExtra("wch", "搜索~按推荐~"+ bean.getTitle());
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, LivePlayActivity.class);
				context.startActivity(intent);
				MobileAppTracker.trackEvent(bean.getTitle(), "按推荐", "搜索结果页", 0, context);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
			}
		});
		// 添加headerview
		mChannelTypeRecommendXListView.addHeaderView(mChannelRecommendHead);
		// 添加foottview
		mChannelTypeRecommendXListView.addFooterView(mChannelRecommendFoot);
		// 添加adapter
		mChannelTypeRecommendXListView.setAdapter(mChannelTypeRecommendLiveAdapter);
		// Recommendations arrive in one reply, so both pull-to-refresh and pull-to-load are turned
		// off for this list.
		mChannelTypeRecommendXListView.setPullLoadEnable(false);
		mChannelTypeRecommendXListView.setPullRefreshEnable(false);

		/** 按频道 检索结果 **/
		mSearchVideoListChannel = (XListView) channelLinearLayout.findViewById(R.id.lvSearchVideoList);
		mChannelResultVideosAdapter = new SearchLiveListViewAdapter(context);
		// Unlike the recommendation callback, this uses mWch, the source string set by whichever
		// entry path (typed, hot or history) last assigned it.
		mChannelResultVideosAdapter.setSearchLiveItemClickCallback(new SearchLiveListViewAdapter.SearchLiveItemClickCallback() {

			@Override
			public void onSearchLiveItemClickCallback(View clickView, LiveChannelBean bean) {
				Intent intent = new Intent();
				intent.putExtra("liveUrl", bean.getLiveUrl());
				intent.putExtra("p2pUrl", bean.getP2pUrl());
				intent.putExtra("shareURL", bean.getShareUrl());
				intent.putExtra("channelTitle", bean.getTitle());

				String tempUrl = context
						.getSharedPreferences("cntvlisturl",
								Activity.MODE_PRIVATE).getString("url", "");
				intent.putExtra("ChannelUrl", tempUrl);
				intent.putExtra("ChannelId", bean.getChannelId());
				intent.putExtra("wch", mWch);
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, LivePlayActivity.class);
				context.startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
				MobileAppTracker.trackEvent(bean.getTitle(), "按频道", "搜索结果页", 0, context);
			}
		});
		// 添加headerview
		mSearchVideoListChannel.addHeaderView(mChannelHeadView);
		// 添加adapter
		mSearchVideoListChannel.setAdapter(mChannelResultVideosAdapter);
		// Channel results come in one reply with no paging, so only pull-to-refresh stays enabled.
		mSearchVideoListChannel.setPullLoadEnable(false);
		mSearchVideoListChannel.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRightSlip() {
			}

			@Override
			public void onRefresh() {
				// Refresh repeats the last channel URL with isRefresh true, so the full-page
				// loading overlay is not drawn over the pulled list.
				getSearchByChannel(mSearchByChannelUrl, true);
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onLeftSlip() {
			}
		});

		// 查询查询前内容
		mChannelScrollView = (ScrollView) channelLinearLayout.findViewById(R.id.svFirstView);

		// 使滑动控件填充视图
		viewList.add(channelLinearLayout);

		// 按内容布局
		LinearLayout contentLinearLayout = (LinearLayout) lf.inflate(
				R.layout.pager_search_item, null);
		// 内容返回加载处理
		mLastLoadingLinearLayout = (LinearLayout) contentLinearLayout
				.findViewById(R.id.loding_view_top);

		/** 按内容 热门搜索 **/
		mSearchHotContentGridView = (MyGridview) contentLinearLayout.findViewById(R.id.mgvSearchHot);
		mContentSearchHotAdapter = new SearchHotAdapter(context);
		mSearchHotContentGridView.setAdapter(mContentSearchHotAdapter);

		/** 按内容 历史搜索 **/
		mSearchHisContentListView = (MyGridview) contentLinearLayout.findViewById(R.id.mlvSearchHis);
		mContentSearchHisAdapter = new SearchHisAdapter(context);
		mSearchHisContentListView.setAdapter(mContentSearchHisAdapter);

		/** 按内容 编辑 **/
		btnHisEditContent = (Button) contentLinearLayout.findViewById(R.id.btnHisEdit);
		btnHisClearContent = (Button) contentLinearLayout.findViewById(R.id.btnHisClear);
		btnHisCancelContent = (Button) contentLinearLayout.findViewById(R.id.btnHisCancel);

		/** 按内容 下拉推荐 **/
		mContentTypeRecommendXListView = (XListView) contentLinearLayout.findViewById(R.id.search_recommend_x_list_view);
		// Same recommendation click flow as on the channel page; only the adapter differs.
		mContentTypeRecommendLiveAdapter = new SearchLiveListViewAdapter(context);
		mContentTypeRecommendLiveAdapter.setSearchLiveItemClickCallback(new SearchLiveListViewAdapter.SearchLiveItemClickCallback() {

			@Override
			public void onSearchLiveItemClickCallback(View clickView, LiveChannelBean bean) {
				Intent intent = new Intent();
				intent.putExtra("liveUrl", bean.getLiveUrl());
				intent.putExtra("p2pUrl", bean.getP2pUrl());
				intent.putExtra("shareURL", bean.getShareUrl());
				intent.putExtra("channelTitle", bean.getTitle());

				String tempUrl = context
						.getSharedPreferences("cntvlisturl",
								Activity.MODE_PRIVATE).getString("url", "");
				intent.putExtra("ChannelUrl", tempUrl);
				intent.putExtra("ChannelId", bean.getChannelId());
				intent.putExtra("wch", "搜索~按推荐~"+ bean.getTitle());
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, LivePlayActivity.class);
				context.startActivity(intent);
				MobileAppTracker.trackEvent(bean.getTitle(), "按推荐", "搜索结果页", 0, context);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
			}
		});
		// 添加headerview
		mContentTypeRecommendXListView.addHeaderView(mContentRecommendHead);
		// 添加foottview
		mContentTypeRecommendXListView.addFooterView(mContentRecommendFoot);
		// 添加adapter
		mContentTypeRecommendXListView.setAdapter(mContentTypeRecommendLiveAdapter);
		mContentTypeRecommendXListView.setPullLoadEnable(false);
		mContentTypeRecommendXListView.setPullRefreshEnable(false);

		/** 按内容 检索结果 **/
		mSearchVideoListContent = (XListView) contentLinearLayout.findViewById(R.id.lvSearchVideoList);
		mContentResultVideoAdapter = new SearchVideoListViewAdapter(context);
		// Opens a single video in VodPlayActivity; the extras carry the video id, title, share and
		// image links, the keyword and the mWch source.
		mContentResultVideoAdapter.setSearchLiveItemClickCallback(new SearchVideoItemClickCallback() {

			@Override
			public void onSearchVideoItemClickCallback(View clickView,
					SearchVideoListBean bean) {
				Intent intent = new Intent();
				intent.putExtra("pid", bean.getDETAILSIDl());
				intent.putExtra("title", bean.getDretitle());
				intent.putExtra("shareUrl", bean.getPAGELINK());
				intent.putExtra("imgUrl", bean.getIMAGELINK());
				intent.putExtra("singleVideo", true);
				intent.putExtra("wch", mWch);
				intent.putExtra("tag", mKeyString);
				// singleVideo and ScreenOrientation are set for single videos but not for album
				// clicks, which pass vsetid and cid instead.
				intent.putExtra("ScreenOrientation", true);
				intent.setClass(context, VodPlayActivity.class);
				context.startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
				MobileAppTracker.trackEvent(bean.getDretitle(), "按内容", "搜索结果页", 0, context);
			}
		});
		// 添加headerview
		mSearchVideoListContent.addHeaderView(mContentHeadView);
		// 添加adapter
		mSearchVideoListContent.setAdapter(mContentResultVideoAdapter);
		// 查询前内容
		mContentScrollView = (ScrollView) contentLinearLayout.findViewById(R.id.svFirstView);
		// Paging state for this list lives in mPageCount, which getSearchByContent advances after
		// each successful page.
		mSearchVideoListContent.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRightSlip() {
			}

			@Override
			public void onRefresh() {
				// Refresh restarts at page 1, so the callback replaces the list and rebuilds the
				// header instead of appending.
				mPageCount = 1;
				getSearchByContent(mSearchByContentUrl + mPageCount, true);
				
			}

			@Override
			public void onLoadMore() {
				// mPageCount already points at the next page because the previous successful reply
				// incremented it; after page 1 loads it is 2, so this requests the URL ending in
				// "&page=2".
				getSearchByContent(mSearchByContentUrl + mPageCount, true);
			}

			@Override
			public void onLeftSlip() {
			}
		});

		// 使滑动控件填充视图
		viewList.add(contentLinearLayout);

		// 设定adapter
		mSearchViewPager.setAdapter(new MyPagerAdapter(viewList));
		// 设定ViewPager滑动监听
		mSearchViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 初始化检索结果填充
	 */
	private void initResultView() {
		/** 按频道 检索结果 headerView **/
		mChannelHeadView = LayoutInflater.from(context).inflate(
				R.layout.search_result_listview_header_channel, null);
		// 视频总数
		mChannelVideoCount = (TextView) mChannelHeadView
				.findViewById(R.id.tvResultVideoCount);

		/** 按内容 检索结果 headerView **/
		mContentHeadView = LayoutInflater.from(context).inflate(
				R.layout.search_result_listview_header, null);
		// 显示视频专辑总数
		mContentVideosCount = (TextView) mContentHeadView
				.findViewById(R.id.tvResultVideosCount);
		// 视频专辑列表
		mContentResultGridview = (MyGridview) mContentHeadView
				.findViewById(R.id.mgvResultVideos);

		// Both count texts live in the same header view, which sits above the album grid and the
		// video list.
		mContentVideoCount = (TextView) mContentHeadView
				.findViewById(R.id.tvResultVideoCount);
		// "分割线"
		mSearchLineImageView = (ImageView) mContentHeadView
				.findViewById(R.id.search_line_image_view);

		mContentResultVideosAdapter = new ResultVideosAdapter(context);
		mContentResultGridview.setAdapter(mContentResultVideosAdapter);

		// 跳转到视频专辑详细界面
		mContentResultGridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The grid is inside the header rather than being rows of the XListView, so
				// position indexes the adapter's list directly with no header offset.
				List<SearchVideosListBean> list = mContentResultVideosAdapter.getItems();
				SearchVideosListBean bean = list.get(position);
				
				Intent intent = new Intent();
				// Album clicks pass the album's source id as vsetid and a fixed cid value.
				intent.putExtra("vsetid", bean.getSOURCEDB_ID());
				intent.putExtra("cid", "lanmu=1");
				intent.putExtra("wch", mWch);
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, VodPlayActivity.class);
				context.startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
				MobileAppTracker.trackEvent(bean.getDRETITLE(), "按内容", "搜索结果页", 0, context);
			}
		});

		/** 按频道 推荐页 headerview **/
		mChannelRecommendHead = LayoutInflater.from(context).inflate(
				R.layout.search_result_listview_recommend_header, null);
		// 图片视频
		mChannelRecommendHeadGridView = (MyGridview) mChannelRecommendHead
				.findViewById(R.id.mgvResultVideos);
		mChannelRecommendVideoSetAdapter = new RecommendVideoSetAdapter(context);
		mChannelRecommendHeadGridView.setAdapter(mChannelRecommendVideoSetAdapter);

		// 跳转到视频专辑详细界面
		mChannelRecommendHeadGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// A recommended album click sends the same extras as a result album, but the
				// source string is built from the recommendation prefix and the album title.
				List<RecommendVideoSetBean> list = mChannelRecommendVideoSetAdapter
						.getItems();
				RecommendVideoSetBean bean = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("vsetid", bean.getVsetId());
				intent.putExtra("cid", "lanmu=1");
				intent.putExtra("wch", "搜索~按推荐~"+bean.getTitle());
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, VodPlayActivity.class);
				context.startActivity(intent);

				MobileAppTracker.trackEvent(bean.getTitle(), "按推荐", "搜索结果页", 0, context);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
			}
		});

		/** 按频道 推荐页 footview **/
		mChannelRecommendFoot = LayoutInflater.from(context).inflate(
				R.layout.search_recommend_listview_foot, null);
		// 预展示视频
		mChannelRecommendVideoMyGridView = (MyGridview) mChannelRecommendFoot
				.findViewById(R.id.recommend_video_my_list_view);
		mChannelRecommendVideoAdapter = new RecommendVideoAdapter(context);
		mChannelRecommendVideoMyGridView.setAdapter(mChannelRecommendVideoAdapter);

		// 跳转到视频详细界面
		mChannelRecommendVideoMyGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// A recommended single video click reads position straight from the footer grid's
				// own adapter, which has no header offset.
				List<RecommendVideoBean> list = mChannelRecommendVideoAdapter.getItems();
				RecommendVideoBean bean = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("pid", bean.getPid());
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("shareUrl", bean.getShareUrl());
				intent.putExtra("imgUrl", bean.getImgUrl());
				intent.putExtra("singleVideo", true);
				intent.putExtra("ScreenOrientation", true);
				intent.putExtra("wch", "搜索~按推荐~"+bean.getTitle());
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, VodPlayActivity.class);
				context.startActivity(intent);
				MobileAppTracker.trackEvent(bean.getTitle(), "按推荐", "搜索结果页", 0, context);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
			}
		});

		/** 按内容 推荐页 headerview **/
		mContentRecommendHead = LayoutInflater.from(context).inflate(
				R.layout.search_result_listview_recommend_header, null);
		// 图片视频
		mContentRecommendHeadGridView = (MyGridview) mContentRecommendHead
				.findViewById(R.id.mgvResultVideos);
		mContentRecommendVideoSetAdapter = new RecommendVideoSetAdapter(context);
		mContentRecommendHeadGridView.setAdapter(mContentRecommendVideoSetAdapter);

		// 跳转到视频专辑详细界面
		mContentRecommendHeadGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				List<RecommendVideoSetBean> list = mContentRecommendVideoSetAdapter
						.getItems();
				RecommendVideoSetBean bean = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("vsetid", bean.getVsetId());
				intent.putExtra("cid", "lanmu=1");
				intent.putExtra("wch", "搜索~按推荐~"+bean.getTitle());
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, VodPlayActivity.class);
				context.startActivity(intent);

				MobileAppTracker.trackEvent(bean.getTitle(), "按推荐", "搜索结果页", 0, context);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
			}
		});

		/** 按内容 推荐页 footview **/
		mContentRecommendFoot = LayoutInflater.from(context).inflate(
				R.layout.search_recommend_listview_foot, null);
		// 预展示视频
		mContentRecommendVideoMyGridView = (MyGridview) mContentRecommendFoot
				.findViewById(R.id.recommend_video_my_list_view);
		mContentRecommendVideoAdapter = new RecommendVideoAdapter(context);
		mContentRecommendVideoMyGridView.setAdapter(mContentRecommendVideoAdapter);

		// 跳转到视频详细界面
		mContentRecommendVideoMyGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Content-page counterpart of the channel footer handler; only the adapter it
				// reads from differs.
				List<RecommendVideoBean> list = mContentRecommendVideoAdapter.getItems();
				RecommendVideoBean bean = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("pid", bean.getPid());
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("shareUrl", bean.getShareUrl());
				intent.putExtra("imgUrl", bean.getImgUrl());
				intent.putExtra("singleVideo", true);
				intent.putExtra("ScreenOrientation", true);
				intent.putExtra("wch", "搜索~按推荐~"+bean.getTitle());
				intent.putExtra("tag", mKeyString);
				intent.setClass(context, VodPlayActivity.class);
				context.startActivity(intent);
				MobileAppTracker.trackEvent(bean.getTitle(), "按推荐", "搜索结果页", 0, context);
				((Activity)context).overridePendingTransition(R.anim.task_slide_in_right,
						R.anim.task_slide_out_left);
			}
		});
	}

	/**
	 * 初始化事件监听
	 */
	private void initAction() {
		// Channel-page history buttons and the shared top buttons go to btnListener, while the
		// content page's history buttons go to btnViewPagerListener. Both pages share view ids, so
		// one id comparison could not tell the two pages apart.
		mSearchCloseButton.setOnClickListener(btnListener);
		mSearchCancelButton.setOnClickListener(btnListener);

		mChannelButton.setOnClickListener(btnListener);
		mContentButton.setOnClickListener(btnListener);

		/** 按频道 编辑 **/
		btnHisEditChannel.setOnClickListener(btnListener);
		btnHisClearChannel.setOnClickListener(btnListener);
		btnHisCancelChannel.setOnClickListener(btnListener);

		/** 按内容 编辑 **/
		btnHisEditContent.setOnClickListener(btnViewPagerListener);
		btnHisClearContent.setOnClickListener(btnViewPagerListener);
		btnHisCancelContent.setOnClickListener(btnViewPagerListener);

		// Starts with the channel tab highlighted, matching the initial mSearchType and ViewPager
		// page 0.
		mChannelButton.setTextColor(context.getResources().getColor(R.color.blue));

		// 点击键盘上检索按钮
		mSearchEditText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME_NULL is what an Enter key reports, so pressing Enter searches just as the
				// keyboard's search action does.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_NULL) {
					// 判断网络是否连接
					if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
						DialogUtils.getInstance().showToast(context,
								R.string.dialog_network_msg);
						// The action is consumed even when offline, so no other handler receives
						// it.
						return true;
					}

					// An empty box does nothing beyond consuming the action; otherwise the keyword
					// is saved to history under the current search type before the keyboard is
					// hidden and the request is sent.
					if (0 < mSearchEditText.getText().toString().length()) {
						mKeyString = mSearchEditText.getText().toString();
						saveKeyString(mSearchType);// 保存历史记录
						((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
								.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

						// 按内容查询
						if (mSearchType.endsWith(SEARCH_BY_CONTENT)) {
							// 初始化为第一页
							mPageCount = 1;
							// 检索url
							mSearchByContentUrl = mSearchUrl + encodeKey(mKeyString) + "&page=";
							// 设置统计来源
							mWch = "搜索~按内容~输入搜索";

							// With isRefresh false, the loading overlay covers the content page
							// while page 1 loads.
							getSearchByContent(mSearchByContentUrl + mPageCount, false);

							MobileAppTracker.trackEvent(mKeyString, "输入搜索", "搜索_按内容", 0, context);

							// 按频道查询
						} else if (mSearchType.endsWith(SEARCH_BY_CHANNEL)) {
							// 检索url
							mSearchByChannelUrl = mChannelTvSoUrl + "qtext=" + encodeKey(mKeyString);

							// The channel URL is built from the sotv_url path read in initData,
							// with the key URL-encoded.
							getSearchByChannel(mSearchByChannelUrl, false);

							// The channel branch leaves mWch unchanged, so live clicks on these
							// results carry whatever source string was set last.
							MobileAppTracker.trackEvent(mKeyString, "输入搜索", "搜索_按频道", 0, context);
						}
					}
					return true;
				}
				return false;
			}
		});

		// A hot channel click fills the box with the item title, saves it to the channel history
		// and runs a channel search directly, whatever mSearchType is.
		mSearchHotChannelGridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// 判断网络是否连接
				if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
					DialogUtils.getInstance().showToast(context,
							R.string.dialog_network_msg);

				} else {
					mKeyString = ((ChannelHotBean) mChannelSearchHotAdapter.getItem(position)).getTitle();
					mSearchEditText.setText(mKeyString);
					saveKeyString(SEARCH_BY_CHANNEL);// 保存历史记录

					// 检索url
					mSearchByChannelUrl = mChannelTvSoUrl + "qtext=" + encodeKey(mKeyString);
					// 设置统计来源
					mWch = "搜索~按频道~热门搜索";

					getSearchByChannel(mSearchByChannelUrl, false);

					MobileAppTracker.trackEvent(mKeyString, "热门搜索", "搜索_按频道", 0, context);
				}
			}
		});

		mSearchHisChannelListView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// 判断网络是否连接
				if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
					DialogUtils.getInstance().showToast(context,
							R.string.dialog_network_msg);

				} else {
					// History items are plain strings; saving the chosen item again makes
					// saveKeyString re-query and refresh the channel history grid.
					mKeyString = (String) mChannelSearchHisAdapter.getItem(position);
					mSearchEditText.setText(mKeyString);
					saveKeyString(SEARCH_BY_CHANNEL);// 保存历史记录

					// 检索url
					mSearchByChannelUrl = mChannelTvSoUrl + "qtext=" + encodeKey(mKeyString);
					// 设置统计来源
					mWch = "搜索~按频道~历史搜索";

					getSearchByChannel(mSearchByChannelUrl, false);

					MobileAppTracker.trackEvent(mKeyString, "历史搜索", "搜索_按频道", 0, context);
				}
			}
		});

		mSearchHotContentGridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// 判断网络是否连接
				if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
					DialogUtils.getInstance().showToast(context,
							R.string.dialog_network_msg);

				} else {
					// A content hot click resets to page 1, so the reply rebuilds the result
					// header and replaces the video list.
					mKeyString = ((ChannelHotBean) mContentSearchHotAdapter.getItem(position)).getTitle();
					mSearchEditText.setText(mKeyString);
					saveKeyString(SEARCH_BY_CONTENT);// 保存历史记录

					// 初始化为第一页
					mPageCount = 1;
					// 检索url
					mSearchByContentUrl = mSearchUrl + encodeKey(mKeyString) + "&page=";
					// 设置统计来源
					mWch = "搜索~按内容~热门搜索";

					getSearchByContent(mSearchByContentUrl + mPageCount, false);

					MobileAppTracker.trackEvent(mKeyString, "热门搜索", "搜索_按内容", 0, context);
				}
			}
		});

		mSearchHisContentListView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// 判断网络是否连接
				if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
					DialogUtils.getInstance().showToast(context,
							R.string.dialog_network_msg);

				} else {
					// Same flow as the hot content click, but the keyword comes from the content
					// history adapter.
					mKeyString = (String) mContentSearchHisAdapter.getItem(position);
					mSearchEditText.setText(mKeyString);
					saveKeyString(SEARCH_BY_CONTENT);// 保存历史记录

					// 初始化为第一页
					mPageCount = 1;
					// 检索url
					mSearchByContentUrl = mSearchUrl + encodeKey(mKeyString) + "&page=";
					// 设置统计来源
					mWch = "搜索~按内容~历史搜索";

					getSearchByContent(mSearchByContentUrl + mPageCount, false);

					MobileAppTracker.trackEvent(mKeyString, "历史搜索", "搜索_按内容", 0, context);
				}
			}
		});

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 查询热门搜索
		String channelhotUrl = mMainApplication.getPaths().get("channelhot_url");
		// The two hot keyword requests are queued one after the other here; each callback also
		// loads its saved history, sets mIsFirstTab and resets its page index.
		getChannelHot(channelhotUrl);

		// Must be read before any channel search, because channel URLs are built as
		// mChannelTvSoUrl + "qtext=" + the encoded keyword.
		mChannelTvSoUrl = mMainApplication.getPaths().get("sotv_url");

		// 内容热门
		mContentHotURl = mMainApplication.getPaths().get("hotwords_url");
		// The paths value replaces the field's initial hot words URL, and selectByContent reuses
		// it when it asks again.
		getContentHot(mContentHotURl);
	}

	/**
	 * Dispatches by view id across the close, cancel and tab buttons and the channel history
	 * buttons.
	 */
	private OnClickListener btnListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// 清空输入框
			if (v.getId() == mSearchCloseButton.getId()) {
				// Clearing the text also hides the close button through the TextWatcher.
				mSearchEditText.setText(null);

				// 关闭检索框
			} else if (v.getId() == mSearchCancelButton.getId()) {
				// 第一个tab，按频道
				if (mIsFirstTab) {
					// 如果在查询前返回上一级
					if (0 == mFirstPageIndex) {
						// mFirstPageIndex 0 means the channel page still shows its start view, so
						// cancel closes the popup.
						dismiss();

						// 如果在查询结果中返回到第一页
					} else {
						// Returns to the start view by showing the start ScrollView and hiding the
						// recommendation list, the loading overlay and the result list; the next
						// cancel then dismisses.
						mFirstPageIndex = 0;

						// 主界面填充
						mChannelScrollView.setVisibility(View.VISIBLE);
						// 界面填充
						mChannelTypeRecommendXListView.setVisibility(View.GONE);
						// 频道返回加载处理
						mFirstLoadingLinearLayout.setVisibility(View.GONE);
						// 查询结果
						mSearchVideoListChannel.setVisibility(View.GONE);
					}
					// 第二个Tab 按内容
				} else {
					// 如果在查询前返回上一级
					if (0 == mLastPageIndex) {
						// The content page follows the same two-step rule using mLastPageIndex.
						dismiss();

						// 如果在查询结果中返回到第一页
					} else {
						mLastPageIndex = 0;

						// 查询结果
						mSearchVideoListContent.setVisibility(View.GONE);
						// 界面填充
						mContentTypeRecommendXListView.setVisibility(View.GONE);
						// 主界面填充
						mContentScrollView.setVisibility(View.VISIBLE);
						// 内容返回加载处理
						mLastLoadingLinearLayout.setVisibility(View.GONE);
					}
				}
				// 按频道
			} else if (v.getId() == mChannelButton.getId()) {
				// setCurrentItem fires onPageSelected when the page actually changes, and that
				// updates mSearchType and the tab colors.
				mSearchViewPager.setCurrentItem(0);
				// 按内容
			} else if (v.getId() == mContentButton.getId()) {
				mSearchViewPager.setCurrentItem(1);
				
				/** 按频道 编辑 **/
			} else if (v.getId() == btnHisEditChannel.getId()) {
				// Edit mode is entered only if the channel history has at least one entry, checked
				// by a fresh DAO query.
				SearchHisDao dao = new SearchHisDao(context);
				List<String> itemsList = dao.queryInfos(SEARCH_BY_CHANNEL);
				dao.close();

				if (itemsList.size() >= 1) {
					btnHisEditChannel.setVisibility(View.GONE);
					btnHisClearChannel.setVisibility(View.VISIBLE);
					btnHisCancelChannel.setVisibility(View.VISIBLE);
					mChannelSearchHisAdapter.setDelVisible(true);
					mChannelSearchHisAdapter.setSearchType(mSearchType);
					mChannelSearchHisAdapter.notifyDataSetChanged();
				}
			} else if (v.getId() == btnHisCancelChannel.getId()) {
				// Leaving edit mode only hides the delete markers; stored history is untouched.
				btnHisEditChannel.setVisibility(View.VISIBLE);
				btnHisCancelChannel.setVisibility(View.GONE);
				btnHisClearChannel.setVisibility(View.GONE);
				mChannelSearchHisAdapter.setDelVisible(false);
				mChannelSearchHisAdapter.notifyDataSetChanged();
			} else if (v.getId() == btnHisClearChannel.getId()) {
				// Clearing asks for confirmation first, and setDialog then deletes only the
				// channel history.
				setDialog(SEARCH_BY_CHANNEL);
			}
		}
	};

	// 按内容Tab下编辑
	private OnClickListener btnViewPagerListener = new OnClickListener() {

		// Same edit, cancel and clear flow as in btnListener, applied to the content history.
		@Override
		public void onClick(View v) {
			/** 按内容 编辑 **/
			if (v.getId() == btnHisEditContent.getId()) {
				SearchHisDao dao = new SearchHisDao(context);
				List<String> itemsList = dao.queryInfos(SEARCH_BY_CONTENT);
				dao.close();

				// With no stored content history, the click is ignored and the buttons stay as
				// they are.
				if (itemsList.size() >= 1) {
					btnHisEditContent.setVisibility(View.GONE);
					btnHisClearContent.setVisibility(View.VISIBLE);
					btnHisCancelContent.setVisibility(View.VISIBLE);
					mContentSearchHisAdapter.setDelVisible(true);
					mContentSearchHisAdapter.setSearchType(mSearchType);
					mContentSearchHisAdapter.notifyDataSetChanged();
				}
			} else if (v.getId() == btnHisCancelContent.getId()) {
				btnHisEditContent.setVisibility(View.VISIBLE);
				btnHisCancelContent.setVisibility(View.GONE);
				btnHisClearContent.setVisibility(View.GONE);
				mContentSearchHisAdapter.setDelVisible(false);
				mContentSearchHisAdapter.notifyDataSetChanged();
			} else if (v.getId() == btnHisClearContent.getId()) {
				setDialog(SEARCH_BY_CONTENT);
			}
		}
	};

	/**
	 * 查询热门搜索(按频道查询)
	 * 
	 * @param channelhot_url
	 */
	private void getChannelHot(String channelhot_url) {
		// The hot list and the saved history are loaded in one callback, so the history still
		// appears when the hot request fails and shows the timeout toast.
		ChannelHotCommand cmd = new ChannelHotCommand(channelhot_url);
		cmd.addCallBack("VodErJiCallBack", new ICallBack<List<ChannelHotBean>>() {

					@Override
					public void callBack(AbstractCommand<List<ChannelHotBean>> command,
							List<ChannelHotBean> result, Exception ex) {

						// 看是否返回空
						if (result != null) {
							mChannelSearchHotAdapter.setItems(result);
							mChannelSearchHotAdapter.notifyDataSetChanged();
						} else {
							// 工具类
							DialogUtils.getInstance().showToast(context,
									R.string.network_link_timeout);
						}

						// 设置历史记录
						SearchHisDao dao = new SearchHisDao(context);
						// A DAO is opened and closed around each query here, as in every other
						// history access in this class.
						List<String> itemsList = dao.queryInfos(SearchPopupwindow.SEARCH_BY_CHANNEL);
						dao.close();
						mChannelSearchHisAdapter.setItems(itemsList);
						mChannelSearchHisAdapter.notifyDataSetChanged();

						// 初始化为按频道
						mIsFirstTab = true;
						// 按频道检索页码
						mFirstPageIndex = 0;
						// 使加载页消失
						mFirstLoadingLinearLayout.setVisibility(View.GONE);
					}
				});
		// The command is handed to MainService through addTaskAtFirst, and the result comes back
		// later through the callback registered above.
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * 内容热门查询
	 * 
	 * @param channelhot_url
	 */
	private void getContentHot(String channelhot_url) {
		// Content counterpart of getChannelHot: hot words fill mContentSearchHotAdapter, and the
		// history is read under the content code.
		ChannelHotCommand cmd = new ChannelHotCommand(channelhot_url);
		cmd.addCallBack("VodErJiCallBack", new ICallBack<List<ChannelHotBean>>() {

					@Override
					public void callBack(AbstractCommand<List<ChannelHotBean>> command,
							List<ChannelHotBean> result, Exception ex) {

						// 看是否返回空
						if (result != null) {
							mContentSearchHotAdapter.setItems(result);
							mContentSearchHotAdapter.notifyDataSetChanged();
						} else {
							// 工具类
							DialogUtils.getInstance().showToast(context,
									R.string.network_link_timeout);
						}

						// 设置历史记录
						SearchHisDao dao1 = new SearchHisDao(context);
						List<String> itemsList1 = dao1.queryInfos(SearchPopupwindow.SEARCH_BY_CONTENT);
						dao1.close();
						mContentSearchHisAdapter.setItems(itemsList1);
						mContentSearchHisAdapter.notifyDataSetChanged();

						// 初始化为按内容
						mIsFirstTab = false;
						// 按内容检索页码
						mLastPageIndex = 0;
						// 使加载页消失
						mLastLoadingLinearLayout.setVisibility(View.GONE);
					}
				});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * 按频道检索
	 * 
	 * @param searchByChannelUrl
	 *            按频道检索url
	 * @param isRefresh
	 *            启动刷新状态
	 */
	private void getSearchByChannel(String searchByChannelUrl, boolean isRefresh) {
		// A refresh pull shows its own header progress, so the full loading overlay is shown only
		// for fresh searches.
		if (!isRefresh) {
			mFirstLoadingLinearLayout.setVisibility(View.VISIBLE);
		}
		// 判断网络是否连接
		if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
			DialogUtils.getInstance().showToast(context, R.string.dialog_network_msg);
		} else {
			// When offline, the method only shows a toast and queues no command.
			SearchByChannelCommand searchByChannelCommand = new SearchByChannelCommand(
					searchByChannelUrl);
			searchByChannelCommand.addCallBack("searchByChannelCallBack",
					new ICallBack<SearchByChannelBean>() {

						@Override
						public void callBack(AbstractCommand<SearchByChannelBean> command,
								SearchByChannelBean result, Exception ex) {
							// 看是否返回空
							if (result != null) {
								// 判断是否有数据
								if (result.getFlag().endsWith("ok")) {
									// 主界面填充
									mChannelScrollView.setVisibility(View.GONE);
									// 界面填充
									mChannelTypeRecommendXListView.setVisibility(View.GONE);
									// 使加载页消失
									mFirstLoadingLinearLayout.setVisibility(View.GONE);
									// 查询结果
									mSearchVideoListChannel.setVisibility(View.VISIBLE);

									// 标识在第一个Page
									mIsFirstTab = true;
									// Page index 1 records that results are showing; the cancel
									// button uses it to return to the start view before it
									// dismisses.
									mFirstPageIndex = 1;

									if (result.getmTvChannelList() != null) {
										// The count is the size of the returned channel list, so
										// three channels show the channel_count text with 3; a
										// null list leaves the earlier items and count in place.
										mVideoTotal = result.getmTvChannelList().size();
										mChannelVideoCount.setText(String.format(
												context.getString(R.string.channel_count),
												mVideoTotal));
										mChannelResultVideosAdapter.setItems(result.getmTvChannelList());
										mChannelResultVideosAdapter.notifyDataSetChanged();
									}

									// 返回没有结果
								} else {
									// A reply whose flag does not end in "ok" triggers the
									// recommendation request, which swaps in the recommendation
									// list.
									getNoReusltList();
								}
							} else {
								// 工具类
								DialogUtils.getInstance().showToast(context,
										R.string.network_link_timeout);
							}
							// 停止刷新
							mSearchVideoListChannel.stopRefresh();
							// 刷新时间
							SimpleDateFormat format = new SimpleDateFormat(
									"MM/dd/yyyy HH:mm");
							// Stopping the refresh and stamping the time run after every reply in
							// this callback, including null replies and empty results.
							mSearchVideoListChannel.setRefreshTime(context.getString(
									R.string.xlistview_header_last_time,
									format.format(new Date(System.currentTimeMillis()))));
						}
					});

			MainService.addTaskAtFirst(searchByChannelCommand);
		}
	}

	/**
	 * 按内容检索
	 * 
	 * @param searchByContentUrl
	 *            按内容检索url
	 * @param isRefresh
	 *            启动刷新状态
	 */
	private void getSearchByContent(String searchByContentUrl, boolean isRefresh) {
		// The same overlay rule as the channel search: it is shown only when this is not a pull
		// refresh.
		if (!isRefresh) {
			mLastLoadingLinearLayout.setVisibility(View.VISIBLE);
		}

		// 判断网络是否连接
		if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
			DialogUtils.getInstance().showToast(context, R.string.dialog_network_msg);
		} else {

			SearchByContentCommand searchByChannelCommand = new SearchByContentCommand(
					searchByContentUrl);
			searchByChannelCommand.addCallBack(
					"searchbycontentCallBack",
					new ICallBack<SearchByContentBean>() {

						@Override
						public void callBack(AbstractCommand<SearchByContentBean> command,
								SearchByContentBean result, Exception ex) {

							// 看是否返回空
							if (result != null) {
								// 判断是否有数据
								if (result.getFlag().endsWith("ok")) {
									// 查询结果
									mSearchVideoListContent.setVisibility(View.VISIBLE);
									// 界面填充
									mContentTypeRecommendXListView.setVisibility(View.GONE);
									// 主界面填充
									mContentScrollView.setVisibility(View.GONE);
									// 使加载页消失
									mLastLoadingLinearLayout.setVisibility(View.GONE);

									// 标识在第二个Page
									mIsFirstTab = false;
									// The first page rebuilds the header and replaces the video
									// list; later pages only append videos and keep the header and
									// counts from page 1.
									mLastPageIndex = 1;

									// 第一页时设置VIEW
									if (1 == mPageCount) {
										// A reply without an album list hides the album count,
										// grid and divider together.
										if (result.getVideosItem() != null) {
											// 视频专辑数
											mContentVideosCount
													.setText(String
															.format(context
																	.getString(R.string.videos_count),
																	result.getPlaylist_num()));

											mContentVideosCount
													.setVisibility(View.VISIBLE);
											mContentResultGridview
													.setVisibility(View.VISIBLE);
											mSearchLineImageView
													.setVisibility(View.VISIBLE);

											mContentResultVideosAdapter
													.setItems(result.getVideosItem());
											mContentResultVideosAdapter
													.notifyDataSetChanged();
										} else {
											mContentVideosCount
													.setVisibility(View.GONE);
											mContentResultGridview
													.setVisibility(View.GONE);
											mSearchLineImageView
													.setVisibility(View.GONE);
										}
										// 视频列表
										if (result.getVideoItems() != null) {
											// 视频总数
											mVideoTotal = Integer.parseInt(result
													.getTotal());
											// mVideoTotal comes from Integer.parseInt on the
											// reply's total string, so that string must be a
											// decimal integer or the callback throws
											// NumberFormatException.
											mContentVideoCount
													.setVisibility(View.VISIBLE);
											mContentVideoCount
													.setText(String
															.format(context
																	.getString(R.string.video_count),
																	mVideoTotal));
											mContentResultVideoAdapter
													.setItems(result.getVideoItems());
											mContentResultVideoAdapter
													.notifyDataSetChanged();
										} else {
											mContentVideoCount
													.setVisibility(View.GONE);
											// A first page without videos sets an empty list, so
											// the videos of an earlier keyword do not remain.
											mContentResultVideoAdapter
													.setItems(new ArrayList<SearchVideoListBean>());
										}

									} else {
										// 列表始终显示
										mContentResultVideoAdapter
												.addItems(result.getVideoItems());
										mContentResultVideoAdapter
												.notifyDataSetChanged();
									}

									// 停止刷新
									mSearchVideoListContent.stopRefresh();
									// 刷新时间
									SimpleDateFormat format = new SimpleDateFormat(
											"MM/dd/yyyy HH:mm");
									// This is reached only for an "ok" reply. After a failure or
									// an empty result, the content list's pull-down header is
									// stopped in those branches instead.
									mSearchVideoListContent.setRefreshTime(context
											.getString(
													R.string.xlistview_header_last_time,
													format.format(new Date(System
															.currentTimeMillis()))));

									/**
									 * PAGE_SIZE*mPageCount < mVideoTotal 则还有下一页
									 * mVideoTotal:视频总数
									 */
									if (PAGE_SIZE * mPageCount < mVideoTotal) {
										// Worked example with PAGE_SIZE 20 and a total of 45:
										// after page 1, 20 < 45 enables loading more; after page
										// 2, 40 < 45 keeps it on; after page 3, 60 is not below
										// 45, so loading more is turned off.
										mSearchVideoListContent.setPullLoadEnable(true);
										// 没有下一页
									} else {
										mSearchVideoListContent.setPullLoadEnable(false);
									}
									// Incremented only after an "ok" reply, so a failed load-more
									// requests the same page number again.
									mPageCount++;
									// 返回没有结果
								} else {
									// An empty result still stops the header refresh before
									// switching to recommendations.
									mSearchVideoListContent.stopRefresh();
									getNoReusltList();
								}
								// 工具类
							} else {
								// A null reply stops the refresh and shows the timeout toast; the
								// list and mPageCount stay as they were.
								mSearchVideoListContent.stopRefresh();
								DialogUtils.getInstance().showToast(context,
										R.string.network_link_timeout);
							}
						}
					});

			MainService.addTaskAtFirst(searchByChannelCommand);
		}
	}

	/**
	 * 根据检索关键字无检索结果搜素推荐
	 */
	private void getNoReusltList() {
		// 获取无结果列表的Url
		String sotjuUrl = mMainApplication.getPaths().get("sotj_url");

		// 无检索结果展示推荐
		SearchByRecommendCommand searchByRecommendCommand = new SearchByRecommendCommand(
				sotjuUrl);
		// The recommendation URL is the fixed sotj_url path and the keyword is not sent, so the
		// same recommendations come back whatever was searched.
		searchByRecommendCommand.addCallBack(
				"searchByRecommend",
				new ICallBack<SearchByRecommendBean>() {

					@Override
					public void callBack(
							AbstractCommand<SearchByRecommendBean> command,
							SearchByRecommendBean result, Exception ex) {
						// A null reply only shows the timeout toast, and the page keeps whatever
						// view it had, including a visible loading overlay.
						if (result == null) {
							// 工具类
							DialogUtils.getInstance().showToast(context,
									R.string.network_link_timeout);
						} else {

							// The target page is chosen from mSearchType when the reply arrives,
							// not from which search triggered the request.
							if (SEARCH_BY_CHANNEL.equals(mSearchType)) {
								// 主界面填充
								mChannelScrollView.setVisibility(View.GONE);
								// 查询结果
								mSearchVideoListChannel.setVisibility(View.GONE);
								// 使加载页消失
								mFirstLoadingLinearLayout.setVisibility(View.GONE);
								// 界面填充
								mChannelTypeRecommendXListView.setVisibility(View.VISIBLE);

								// 标识在第一个Page
								mIsFirstTab = true;
								// Setting the index to 1 lets the cancel button step back from
								// recommendations to the start view.
								mFirstPageIndex = 1;

								if (result.getmRecommendVideoSetBeansList() != null) {
									int recommendCount = result.getmRecommendVideoSetBeansList().size();
									mChannelRecommendVideoSetAdapter
											.setItems(result
													.getmRecommendVideoSetBeansList());
									mChannelRecommendVideoSetAdapter
											.notifyDataSetChanged();

								}

								// Each of the three lists is set only when present; a missing list
								// leaves that adapter's earlier items in place.
								if (result.getmLiveChannelBeansList() != null) {
									mChannelTypeRecommendLiveAdapter
											.setItems(result
													.getmLiveChannelBeansList());
									mChannelTypeRecommendLiveAdapter
											.notifyDataSetChanged();
								}

								if (result.getmRecommendVideoBeansList() != null) {
									mChannelRecommendVideoAdapter
											.setItems(result
													.getmRecommendVideoBeansList());
									mChannelRecommendVideoAdapter
											.notifyDataSetChanged();
								}

							} else if (SEARCH_BY_CONTENT.equals(mSearchType)) {
								// 主界面填充
								mContentScrollView
										.setVisibility(View.GONE);
								// 查询结果
								mSearchVideoListContent.setVisibility(View.GONE);
								// 使加载页消失
								mLastLoadingLinearLayout
										.setVisibility(View.GONE);

								// 界面填充
								mContentTypeRecommendXListView
										.setVisibility(View.VISIBLE);

								// 标识在第二个Page
								mIsFirstTab = false;
								// Same marker as on the channel side, applied to the content
								// page's back handling.
								mLastPageIndex = 1;

								if (result.getmRecommendVideoSetBeansList() != null) {
									int recommendCount = result
											.getmRecommendVideoSetBeansList()
											.size();
									mContentRecommendVideoSetAdapter
											.setItems(result
													.getmRecommendVideoSetBeansList());
									mContentRecommendVideoSetAdapter
											.notifyDataSetChanged();
								}

								if (result.getmLiveChannelBeansList() != null) {
									mContentTypeRecommendLiveAdapter
											.setItems(result
													.getmLiveChannelBeansList());
									mContentTypeRecommendLiveAdapter
											.notifyDataSetChanged();

								}

								if (result.getmRecommendVideoBeansList() != null) {

									mContentRecommendVideoAdapter
											.setItems(result
													.getmRecommendVideoBeansList());
									mContentRecommendVideoAdapter
											.notifyDataSetChanged();
								}

							}

						}
					}
				});
		MainService.addTaskAtFirst(searchByRecommendCommand);
	}

	/**
	 * 关键字编码
	 */
	private String encodeKey(String key) {
		// URL-encodes the keyword as UTF-8: spaces become + and non-ASCII characters become
		// percent-encoded bytes, so "a b" becomes "a+b"; if the charset is unsupported, the raw
		// key is returned.
		try {
			return URLEncoder.encode(key, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return key;
		}
	}

	/**
	 * 保存历史记录
	 */
	private void saveKeyString(String searchType) {
		// Stores mKeyString under the given type, so callers must set mKeyString first; it then
		// re-reads that type's history and shows the list as the DAO returns it.
		SearchHisDao dao = new SearchHisDao(context);
		dao.addInfos(mKeyString, searchType);
		List<String> itemList = dao.queryInfos(searchType);
		dao.close();

		// Any type other than the channel code refreshes the content history grid.
		if (searchType.endsWith(SearchPopupwindow.SEARCH_BY_CHANNEL)) {
			// 展示历史记录
			mChannelSearchHisAdapter.setItems(itemList);
			mChannelSearchHisAdapter.notifyDataSetChanged();
		} else {
			// 展示历史记录
			mContentSearchHisAdapter.setItems(itemList);
			mContentSearchHisAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 * 
	 */
	private class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Only two pages exist, so other positions are ignored.
			if (position == 0) {
				selectByChannel();
			} else if (position == 1) {
				selectByContent();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * pop 关闭
	 */
	protected void release() {
	}

	/**
	 * 填充ViewPager的数据适配器
	 * 
	 */
	private static class MyPagerAdapter extends PagerAdapter {
		/**
		 * Serves the two prebuilt page layouts; instantiateItem re-attaches the same view objects
		 * rather than inflating new ones.
		 */
		private List<View> mViews = null;

		public MyPagerAdapter(List<View> mViews) {
			this.mViews = mViews;
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView(mViews.get(position));

		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));

			// The returned view is the key that isViewFromObject compares against.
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
			// No state is saved, so the adapter restores nothing after a configuration change.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/** 显示清空提示 **/
	private void setDialog(final String type) {
		// Confirming deletes every history entry of the given type and reloads the now-empty list
		// into its grid; cancelling just closes the dialog.
		new AlertDialog.Builder(context)
				.setTitle(R.string.quit_hit)
				.setMessage(R.string.search_clear)
				.setPositiveButton(R.string.clear,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								SearchHisDao dao = new SearchHisDao(context);
								if (type.endsWith(SearchPopupwindow.SEARCH_BY_CHANNEL)) {
									dao.deleteAll(SearchPopupwindow.SEARCH_BY_CHANNEL);
									mChannelSearchHisAdapter.setItems(dao.queryInfos(SearchPopupwindow.SEARCH_BY_CHANNEL));
									mChannelSearchHisAdapter.notifyDataSetChanged();
								} else if (type.endsWith(SearchPopupwindow.SEARCH_BY_CONTENT)) {
									dao.deleteAll(SearchPopupwindow.SEARCH_BY_CONTENT);
									mContentSearchHisAdapter.setItems(dao.queryInfos(SearchPopupwindow.SEARCH_BY_CONTENT));
									mContentSearchHisAdapter.notifyDataSetChanged();
								}

								// The DAO is closed after either branch, and also when type
								// matches neither code.
								dao.close();
							}
						})
				.setNegativeButton(R.string.quit_cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})

				.show();
	}

	/**
	 * 按内容检索
	 */
	public void selectByContent() {
		// Switching to the content tab re-runs the typed keyword as a content search from page 1,
		// without saving history, changing mWch or sending a tracker event.
		mSearchType = SEARCH_BY_CONTENT;
		mContentButton.setTextColor(context.getResources().getColor(R.color.blue));
		mChannelButton.setTextColor(context.getResources().getColor(R.color.white));

		if (0 < mSearchEditText.getText().toString().length()) {
			String key = mSearchEditText.getText().toString();
			// 初始化为第一页
			mPageCount = 1;
			// 检索url
			mSearchByContentUrl = mSearchUrl + encodeKey(key) + "&page=";
			getSearchByContent(mSearchByContentUrl + mPageCount, false);

		} else {
			// With an empty box, hot words are fetched again only while the adapter reports no
			// item list, so a loaded list is not requested twice.
			if (mContentSearchHotAdapter == null
					|| mContentSearchHotAdapter.getItems() == null)
				getContentHot(mContentHotURl);
		}
	}

	/**
	 * 按频道检索
	 */
	public void selectByChannel() {
		// Channel counterpart of selectByContent; it reads channelhot_url from the paths map again
		// for the retry instead of keeping it in a field.
		mSearchType = SEARCH_BY_CHANNEL;
		mChannelButton.setTextColor(context.getResources().getColor(R.color.blue));
		mContentButton.setTextColor(context.getResources().getColor(R.color.white));

		if (0 < mSearchEditText.getText().toString().length()) {
			String key = mSearchEditText.getText().toString();
			// 检索url
			mSearchByChannelUrl = mChannelTvSoUrl + "qtext=" + encodeKey(key);

			// With isRefresh false, the channel loading overlay stays up until the reply arrives.
			getSearchByChannel(mSearchByChannelUrl, false);

		} else {
			if (mChannelSearchHotAdapter == null
					|| mChannelSearchHotAdapter.getItems() == null) {
				String channelhotUrl = mMainApplication.getPaths().get(
						"channelhot_url");
				getChannelHot(channelhotUrl);
			}
		}
	}
}
