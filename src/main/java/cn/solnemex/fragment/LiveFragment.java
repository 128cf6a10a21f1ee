/*
 * Shows live TV channels on three swipeable pages, each a grid with its own adapter, and opens the
 * play screen when a channel is tapped. Data comes through LiveFragmentListener, which caches the
 * home list and each page's channel list. When that cache is empty, commands are queued at the
 * front of MainService, and their callbacks fill both the cache and the adapters. Callbacks touch
 * views only while mIsViewEffective is true. The tab buttons and page swipes keep mCurrentGridView
 * and mIndex in step, and the sort buttons and the refresh callback use them to pick the page to
 * load.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.adapter.live.LiveGridViewAdapter;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.LiveHomeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelCammand;
import cn.solnemex.command.live.LiveHomeCommand;
import cn.solnemex.constants.Constants;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageRecycleListener;

import com.alnonia.mobiledissector.MobileAppTracker;
import cn.solnemex.utils.LemonAnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-list entries are read by position: entry 0 feeds the CCTV page, 1 the TV page and 2 the
 * local page. The home data must therefore hold at least three entries before every page can load
 * its channels.
 */
public class LiveFragment extends BaseFragment implements View.OnClickListener,
		LiveFragmentRefreshCallback {

	/**
	 * Inflated once in onCreateView; initView and initViewPager look up every control inside it.
	 */
	private View mRootContainer;

	/**
	 * Holds the three pages in fixed order 0, 1, 2. This order matches the index that onClick
	 * passes to setCurrentItem and the positions handled in onPageSelected.
	 */
	private ViewPager mTvViewPager;

	/**
	 * Top row of each page. It is made visible while that page's channel command runs and hidden
	 * in the command's callback, or when there is no home data to load from.
	 */
	private LinearLayout mCctvLoadingLinearLayout;
	private LinearLayout mTvLoadingLinearLayout;
	private LinearLayout mLocalLoadingLinearLayout;

	/**
	 * The three grids come from copies of the same layout, so each one is looked up in its own
	 * inflated page rather than in the fragment root.
	 */
	private GridView mCctvGridView;
	private GridView mTvGridView;
	private GridView mLocalGridView;
	/**
	 * Grid of the selected page, set only by the select*Channel methods. Refresh and the sort
	 * buttons compare it by identity against the three grids; while it matches none of them they
	 * load no page.
	 */
	private GridView mCurrentGridView;

	/**
	 * One adapter per grid. Item clicks read the tapped channel from the adapter's current items,
	 * so whatever list was set last, the default one or a hot/name result, decides what plays.
	 */
	private LiveGridViewAdapter mCctvListViewAdapter;
	private LiveGridViewAdapter mTvListViewAdapter;
	private LiveGridViewAdapter mLocalListViewAdapter;

	/**
	 * Page tabs; selecting one recolors it and sets the other two to white.
	 */
	private Button mCCTVButton;
	private Button mTVButton;
	private Button mLocalButton;

	/**
	 * Sort toggles for the current page. The blue one marks the active choice, which is remembered
	 * per page in the three *HotChoose flags.
	 */
	private Button mByHotDataButton;
	private Button mByNameDataButton;

	// 判断当前View是否有效
	private boolean mIsViewEffective = false;

	/**
	 * The hosting activity, cast in onAttach; it holds every cached list this fragment reads and
	 * writes.
	 */
	private LiveFragmentListener mLiveFragmentListener;

	/**
	 * Runs before onCreateView, so the listener is in place before initData reads the cache. An
	 * activity that does not implement LiveFragmentListener makes the cast throw
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mLiveFragmentListener = (LiveFragmentListener) activity;
	}

	/**
	 * Home-list position of the selected page (0, 1 or 2), kept in step with mCurrentGridView.
	 * Item clicks use it to fill the ChannelUrl extra.
	 */
	private int mIndex = 0;

	/**
	 * Order matters here. initView builds the grids and adapters that initData's callbacks fill,
	 * and selectCctvChannel runs last so that page 0 starts as the current page and its tab shows
	 * as selected.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 初始化View的有效性
		mIsViewEffective = true;
		// 初始化容器视图
		mRootContainer = inflater.inflate(R.layout.fragment_live, container, false);
		// 初始化View
		initView();
		// 初始化数据
		initData();
		// 初始化选中CCTV
		selectCctvChannel();
		return mRootContainer;
	}

	/**
	 * Fills the inherited application field that the item click handlers read. It then looks up
	 * the five buttons, sends all their clicks to onClick and builds the pager pages.
	 */
	private void initView() {
		// 初始化MainApplication
		application = (MainApplication) getActivity().getApplication();
		// 初始化Button
		mCCTVButton = (Button) mRootContainer.findViewById(R.id.cctv_button);
		mCCTVButton.setOnClickListener(this);
		mTVButton = (Button) mRootContainer.findViewById(R.id.tv_button);
		mTVButton.setOnClickListener(this);
		mLocalButton = (Button) mRootContainer.findViewById(R.id.local_button);
		mLocalButton.setOnClickListener(this);
		mByHotDataButton = (Button) mRootContainer.findViewById(R.id.by_hot_search_button);
		mByHotDataButton.setOnClickListener(this);
		mByNameDataButton = (Button) mRootContainer.findViewById(R.id.by_name_search_button);
		mByNameDataButton.setOnClickListener(this);
		// 初始化ViewPager
		mTvViewPager = (ViewPager) mRootContainer.findViewById(R.id.tv_view_pager);
		// 初始化ViewPager视图
		initViewPager();
	}

	/**
	 * Inflates the same page layout three times and wires each copy's loading row, grid, adapter
	 * and click handler. The three pages go to MyPagerAdapter in order. The three click handlers
	 * differ only in the adapter they read and the category labels they send.
	 */
	private void initViewPager() {
		// 初始化LayoutInflater
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// 初始化ViewList
		List<View> viewList = new ArrayList<View>();
		// 初始化CCTV布局
		LinearLayout cctvLinearLayout = (LinearLayout) inflater.inflate(R.layout.pager_tv_item, null);
		// CCTV ImageGridView初始化
		mCctvLoadingLinearLayout = (LinearLayout) cctvLinearLayout.findViewById(R.id.pager_item_top);
		// Grid of this copy of the page. The recycler listener set next is given the ids of the
		// two image views in each cell.
		mCctvGridView = (GridView) cctvLinearLayout.findViewById(R.id.tv_channel_listview);
		// 设置GridView的监听
		mCctvGridView.setRecyclerListener(new ImageRecycleListener(new int[] { R.id.tv_picture_image_view,
				R.id.tv_channel_picture_image_view}));

		// Each adapter starts empty; items arrive later from the cache or from a command callback.
		mCctvListViewAdapter = new LiveGridViewAdapter(getActivity());
		mCctvGridView.setAdapter(mCctvListViewAdapter);
		// 设置监听
		mCctvGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The handler body runs only when the press animation's end callback fires, so the
			// play screen opens after the animation finishes.
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				// 播放按钮点击动画
				LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener() {
					@Override
					public void onDoingAnimationEnd() {
						// With no network, only a toast is shown and nothing else in the handler
						// runs.
						if (application.getNetworkMode() == Constants.NETWORK_NONE) {
							DialogUtils.getInstance().showToast(getActivity(), R.string.dialog_network_msg);
						} else {
							// When the area string is null or empty, the main activity is asked to
							// fetch it, if that static reference is set. Play starts right after
							// this call in either case.
							if (MainApplication.getIpArea() == null || "".equals(MainApplication.getIpArea())) {
								if (Constants.MAINACTIVITY != null) {
									Constants.MAINACTIVITY.getIpArea();
								}
							}
							// 获取直播权限限制
							if ((MainApplication.getLiveRestrictBeans() == null || MainApplication
									.getLiveRestrictBeans().size() < 1) && Constants.MAINACTIVITY != null) {
								// The restriction list is requested only when it is null or empty,
								// using the papad_url entry of the application's path map.
								Constants.MAINACTIVITY.getLiveRestrict(application.getPaths().get(
										"papad_url"));
							}

							// Extras for the play screen come from the tapped bean. ChannelUrl is
							// the list URL of home entry mIndex, the page last selected, not a
							// value read from this grid.
							Intent intent = new Intent();
							// 获取Adapter中的LiveChannelBean
							List<LiveChannelBean> beans = mCctvListViewAdapter.getItems();
							// position indexes the adapter's current items, which may be a
							// hot/name search result rather than the cached list.
							LiveChannelBean bean = beans.get(position);

							intent.putExtra("liveUrl", bean.getLiveUrl());
							intent.putExtra("p2pUrl", bean.getP2pUrl());
							intent.putExtra("shareURL", bean.getShareUrl());
							intent.putExtra("channelTitle", bean.getTitle());
							intent.putExtra("ChannelUrl",
									mLiveFragmentListener.getLiveHomeData().get(mIndex).getListUrl());
							intent.putExtra("ChannelId", bean.getChannelId());
							// Category label, also passed as the tracking category below; the
							// other two pages send their own labels.
							intent.putExtra("ChannelCat", "央视频道");

							intent.putExtra("wch", "直播_普通~央视频道~频道列表");
							intent.setClass(getActivity(), LivePlayActivity.class);
							startActivity(intent);
							// 设置切换动画,从右边进入，左边退出
							getActivity().overridePendingTransition(R.anim.task_slide_in_right,
									R.anim.task_slide_out_left);
							// Reports the play to the tracker with the channel title and this
							// page's category.
							MobileAppTracker.trackEvent(bean.getTitle(), "央视频道", "直播", 0, getActivity());
						}
					}
				});
			}
		});
		// Added first, so this page is pager position 0.
		viewList.add(cctvLinearLayout);

		// 初始化卫视布局
		LinearLayout tvLinearLayout = (LinearLayout) inflater.inflate(R.layout.pager_tv_item, null);
		// TV ImageGridView初始化
		mTvLoadingLinearLayout = (LinearLayout) tvLinearLayout.findViewById(R.id.pager_item_top);
		// Second copy of the page: pager position 1, fed from home entry 1.
		mTvGridView = (GridView) tvLinearLayout.findViewById(R.id.tv_channel_listview);
		// 设置GridView的监听
		mTvGridView.setRecyclerListener(new ImageRecycleListener(new int[] { R.id.tv_picture_image_view,
				R.id.tv_channel_picture_image_view}));

		mTvListViewAdapter = new LiveGridViewAdapter(getActivity());
		mTvGridView.setAdapter(mTvListViewAdapter);
		// 设置监听
		mTvGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				// 播放按钮点击动画
				LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener() {
					@Override
					public void onDoingAnimationEnd() {
						if (application.getNetworkMode() == Constants.NETWORK_NONE) {
							DialogUtils.getInstance().showToast(getActivity(), R.string.dialog_network_msg);
						} else {
							if (MainApplication.getIpArea() == null || "".equals(MainApplication.getIpArea())) {
								if (Constants.MAINACTIVITY != null) {
									Constants.MAINACTIVITY.getIpArea();
								}
							}
							// 获取直播权限限制
							if ((MainApplication.getLiveRestrictBeans() == null || MainApplication
									.getLiveRestrictBeans().size() < 1) && Constants.MAINACTIVITY != null) {
								Constants.MAINACTIVITY.getLiveRestrict(application.getPaths().get(
										"papad_url"));
							}

							Intent intent = new Intent();
							// 获取Adapter中的LiveChannelBean
							List<LiveChannelBean> beans = mTvListViewAdapter.getItems();
							LiveChannelBean bean = beans.get(position);

							intent.putExtra("liveUrl", bean.getLiveUrl());
							intent.putExtra("p2pUrl", bean.getP2pUrl());
							intent.putExtra("shareURL", bean.getShareUrl());
							intent.putExtra("channelTitle", bean.getTitle());
							intent.putExtra("ChannelUrl",
									mLiveFragmentListener.getLiveHomeData().get(mIndex).getListUrl());
							intent.putExtra("ChannelId", bean.getChannelId());
							intent.putExtra("ChannelCat", "卫视频道");

							intent.putExtra("wch", "直播_普通~卫视频道~频道列表");
							intent.setClass(getActivity(), LivePlayActivity.class);
							startActivity(intent);
							// 设置切换动画,从右边进入，左边退出
							getActivity().overridePendingTransition(R.anim.task_slide_in_right,
									R.anim.task_slide_out_left);
							MobileAppTracker.trackEvent(bean.getTitle(), "卫视频道", "直播", 0, getActivity());
						}
					}
				});
			}
		});
		// Pager position 1.
		viewList.add(tvLinearLayout);

		// 初始化地方频道布局
		LinearLayout localLinearLayout = (LinearLayout) inflater.inflate(R.layout.pager_tv_item, null);
		// Local ImageGridView初始化
		mLocalLoadingLinearLayout = (LinearLayout) localLinearLayout.findViewById(R.id.pager_item_top);
		// Third copy of the page: pager position 2, fed from home entry 2.
		mLocalGridView = (GridView) localLinearLayout.findViewById(R.id.tv_channel_listview);
		// 设置GridView的监听
		mLocalGridView.setRecyclerListener(new ImageRecycleListener(new int[] { R.id.tv_picture_image_view,
				R.id.tv_channel_picture_image_view}));

		mLocalListViewAdapter = new LiveGridViewAdapter(getActivity());
		mLocalGridView.setAdapter(mLocalListViewAdapter);
		// 设置监听
		mLocalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				// 播放按钮点击动画
				LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener() {
					@Override
					public void onDoingAnimationEnd() {
						if (application.getNetworkMode() == Constants.NETWORK_NONE) {
							DialogUtils.getInstance().showToast(getActivity(), R.string.dialog_network_msg);
						} else {
							if (MainApplication.getIpArea() == null || "".equals(MainApplication.getIpArea())) {
								if (Constants.MAINACTIVITY != null) {
									Constants.MAINACTIVITY.getIpArea();
								}
							}
							// 获取直播权限限制
							if ((MainApplication.getLiveRestrictBeans() == null || MainApplication
									.getLiveRestrictBeans().size() < 1) && Constants.MAINACTIVITY != null) {
								Constants.MAINACTIVITY.getLiveRestrict(application.getPaths().get(
										"papad_url"));
							}

							Intent intent = new Intent();
							// 获取Adapter中的LiveChannelBean
							List<LiveChannelBean> beans = mLocalListViewAdapter.getItems();
							LiveChannelBean bean = beans.get(position);

							intent.putExtra("liveUrl", bean.getLiveUrl());
							intent.putExtra("p2pUrl", bean.getP2pUrl());
							intent.putExtra("shareURL", bean.getShareUrl());
							intent.putExtra("channelTitle", bean.getTitle());
							intent.putExtra("ChannelUrl",
									mLiveFragmentListener.getLiveHomeData().get(mIndex).getListUrl());
							intent.putExtra("ChannelId", bean.getChannelId());
							intent.putExtra("ChannelCat", "地方频道");

							intent.putExtra("wch", "直播_普通~地方频道~频道列表");
							intent.setClass(getActivity(), LivePlayActivity.class);
							startActivity(intent);
							// 设置切换动画,从右边进入，左边退出
							getActivity().overridePendingTransition(R.anim.task_slide_in_right,
									R.anim.task_slide_out_left);
							MobileAppTracker.trackEvent(bean.getTitle(), "地方频道", "直播", 0, getActivity());
						}
					}
				});
			}
		});
		// Pager position 2. The order of this list fixes the page indexes used everywhere else in
		// the fragment.
		viewList.add(localLinearLayout);

		// 设置ViewPager适配器
		mTvViewPager.setAdapter(new MyPagerAdapter(viewList));
		// 设置OnPageChangeListener
		mTvViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Reads the home list URL under the zhibo_index key and loads with isFirstEnter true and
	 * isOnRefresh false, so any cached lists are reused.
	 */
	private void initData() {
		// 直播频道列表URL,从Application里边获取URL地址
		MainApplication mainApplication = (MainApplication) getActivity().getApplication();
		String liveListURL = mainApplication.getPaths().get("zhibo_index");
		// 加载直播版数据
		getLiveListInfo(liveListURL, true, false);
	}

	/**
	 * Per-page memory of the sort toggle: true after the hot button was used on that page, false
	 * after the name button. The select*Channel methods read these to recolor the toggles when the
	 * page changes.
	 */
	private boolean mIsFirstPagerHotChoose = false;
	private boolean mIsSecondePageHotChoose = false;
	private boolean mIsThirdPageHotChoose = false;

	/**
	 * Makes sure home data exists, then loads all three pages in the order local, TV, CCTV. With a
	 * cached home list the page loaders run at once. Otherwise a LiveHomeCommand is queued first
	 * in MainService and the loaders run from its callback. The two flags pass through unchanged.
	 * For example, refresh with no home data calls this with (false, true), so all three pages
	 * fetch from the network once the home list arrives.
	 */
	private void getLiveListInfo(String listURL, final boolean isFirstEnter, final boolean isOnRefresh) {
		// 检查是否有缓存数据
		List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
		// The home list counts as missing when it is null or empty.
		if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
			// 频道列表缓存里边没有数据，从网络取
			LiveHomeCommand liveHomeCammand = new LiveHomeCommand(listURL);
			liveHomeCammand.addCallBack("LiveHomeCallBack", new ICallBack<List<LiveHomeBean>>() {

				@Override
				public void callBack(AbstractCommand<List<LiveHomeBean>> command, List<LiveHomeBean> result, Exception ex) {
					// Skips all view work if the view was destroyed before the result came back.
					if (mIsViewEffective) {
						// A null or empty result hides all three loading rows, since no page can
						// load without home data.
						if (result == null || result.size() == 0) {
							// 隐藏加载控件
							mCctvLoadingLinearLayout.setVisibility(View.GONE);
							mTvLoadingLinearLayout.setVisibility(View.GONE);
							mLocalLoadingLinearLayout.setVisibility(View.GONE);
							DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
						} else {
							// 保存直播首页数据
							mLiveFragmentListener.setLiveHomeData(result);

							// 保存第一个频道列表的地址
							SharedPreferences spt = getActivity().getSharedPreferences("cntvlisturl", Activity.MODE_PRIVATE);
							// Stores home entry 0's list URL under the key url in the private
							// cntvlisturl preferences; commit writes it synchronously.
							spt.edit().putString("url", mLiveFragmentListener.getLiveHomeData().get(0).getListUrl())
									.commit();

							// Home data is now cached, so each loader finds it through the
							// listener.
							getLiveLocalListViewData(isOnRefresh);
							getLiveTvListViewData(isOnRefresh);
							// CCTV loads last and is the only loader that receives isFirstEnter.
							getLiveCctvListViewData(isFirstEnter, isOnRefresh);
						}
					}
				}
			});
			// 请求获取结果
			MainService.addTaskAtFirst(liveHomeCammand);
		} else {
			// 频道列表缓存里边有数据，直接从缓存取
			getLiveLocalListViewData(isOnRefresh);
			getLiveTvListViewData(isOnRefresh);
			getLiveCctvListViewData(isFirstEnter, isOnRefresh);
		}
	}

	/**
	 * Loads the local page from home entry 2. With isOnRefresh it always fetches. Otherwise it
	 * reuses the cached local list and fetches only when that cache is null or empty. A fetch
	 * shows the loading row, hides it in the callback and, on success, stores the list in the
	 * cache before giving it to the adapter.
	 */
	private void getLiveLocalListViewData(boolean isOnRefresh) {
		if (isOnRefresh) {
			List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
			if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
				mLocalLoadingLinearLayout.setVisibility(View.GONE);
				DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
			} else {
				mLocalLoadingLinearLayout.setVisibility(View.VISIBLE);
				// Needs at least three home entries. When the URL is empty, no command is queued.
				String liveLocalChannelUrl = mLiveFragmentListener.getLiveHomeData().get(2).getListUrl();
				if (!"".equals(liveLocalChannelUrl)) {
					LiveChannelCammand liveLocalChannelCammand = new LiveChannelCammand(liveLocalChannelUrl);
					liveLocalChannelCammand.addCallBack("LiveLocalChannelCallBack",
							new ICallBack<List<LiveChannelBean>>() {

								@Override
								public void callBack(AbstractCommand<List<LiveChannelBean>> command,
										List<LiveChannelBean> result, Exception ex) {
									if (mIsViewEffective) {
										mLocalLoadingLinearLayout.setVisibility(View.GONE);
										if (result == null || result.size() == 0) {
											DialogUtils.getInstance().showToast(getActivity(),
													R.string.network_link_timeout);
										} else {
											// The list is cached first and then read back from the
											// listener, so the adapter gets whatever list the
											// listener now holds.
											mLiveFragmentListener.setLocalChannelData(result);
											mLocalListViewAdapter.setItems(mLiveFragmentListener.getLocalChannelData());
											// The random value is read from the listener when the
											// callback runs.
											mLocalListViewAdapter.setCurrentRandom(mLiveFragmentListener
													.getCurrentRandom());
											mLocalListViewAdapter.notifyDataSetChanged();
										}
									}
								}
							});
					// 请求获取结果
					MainService.addTaskAtFirst(liveLocalChannelCammand);
				}

			}
		} else {
			// Cache path: an empty local cache falls through to the same fetch as refresh.
			List<LiveChannelBean> localChannelBeans = mLiveFragmentListener.getLocalChannelData();
			if (localChannelBeans == null || localChannelBeans.size() == 0) {
				List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
				if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
					mLocalLoadingLinearLayout.setVisibility(View.GONE);
					DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
				} else {
					mLocalLoadingLinearLayout.setVisibility(View.VISIBLE);
					String liveLocalChannelUrl = mLiveFragmentListener.getLiveHomeData().get(2).getListUrl();
					if (!"".equals(liveLocalChannelUrl)) {
						LiveChannelCammand liveLocalChannelCammand = new LiveChannelCammand(liveLocalChannelUrl);
						liveLocalChannelCammand.addCallBack("LiveLocalChannelCallBack",
								new ICallBack<List<LiveChannelBean>>() {
									@Override
									public void callBack(AbstractCommand<List<LiveChannelBean>> command,
											List<LiveChannelBean> result, Exception ex) {
										if (mIsViewEffective) {
											mLocalLoadingLinearLayout.setVisibility(View.GONE);
											if (result == null || result.size() == 0) {
												DialogUtils.getInstance().showToast(getActivity(),
														R.string.network_link_timeout);
											} else {
												mLiveFragmentListener.setLocalChannelData(result);
												mLocalListViewAdapter.setItems(mLiveFragmentListener
														.getLocalChannelData());
												mLocalListViewAdapter.setCurrentRandom(mLiveFragmentListener
														.getCurrentRandom());
												mLocalListViewAdapter.notifyDataSetChanged();
											}
										}
									}
								});
						// 请求获取结果
						MainService.addTaskAtFirst(liveLocalChannelCammand);
					}
				}
			} else {
				// Cached list found: no request is made, the loading row is hidden and the adapter
				// gets the cached list.
				mLocalLoadingLinearLayout.setVisibility(View.GONE);
				mLocalListViewAdapter.setItems(mLiveFragmentListener.getLocalChannelData());
				mLocalListViewAdapter.setCurrentRandom(mLiveFragmentListener.getCurrentRandom());
				mLocalListViewAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Same flow as the local loader, for the TV page and home entry 1, caching through
	 * set/getTvChannelData.
	 */
	private void getLiveTvListViewData(boolean isOnRefresh) {
		if (isOnRefresh) {
			List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
			if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
				mTvLoadingLinearLayout.setVisibility(View.GONE);
				DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
			} else {
				mTvLoadingLinearLayout.setVisibility(View.VISIBLE);
				// Needs at least two home entries.
				String liveTvChannelUrl = mLiveFragmentListener.getLiveHomeData().get(1).getListUrl();
				if (!"".equals(liveTvChannelUrl)) {
					LiveChannelCammand liveTvChannelCammand = new LiveChannelCammand(liveTvChannelUrl);
					liveTvChannelCammand.addCallBack("LiveTvChannelCallBack",
							new ICallBack<List<LiveChannelBean>>() {

								@Override
								public void callBack(AbstractCommand<List<LiveChannelBean>> command,
										List<LiveChannelBean> result, Exception ex) {
									if (mIsViewEffective) {
										mTvLoadingLinearLayout.setVisibility(View.GONE);
										if (result == null || result.size() == 0) {
											DialogUtils.getInstance().showToast(getActivity(),
													R.string.network_link_timeout);
										} else {
											mLiveFragmentListener.setTvChannelData(result);
											mTvListViewAdapter.setItems(mLiveFragmentListener.getTvChannelData());
											mTvListViewAdapter.setCurrentRandom(mLiveFragmentListener
													.getCurrentRandom());
											mTvListViewAdapter.notifyDataSetChanged();
										}
									}
								}
							});
					// 请求获取结果
					MainService.addTaskAtFirst(liveTvChannelCammand);
				}

			}
		} else {
			List<LiveChannelBean> tvChannelBeans = mLiveFragmentListener.getTvChannelData();
			if (tvChannelBeans == null || tvChannelBeans.size() == 0) {
				List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
				if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
					mTvLoadingLinearLayout.setVisibility(View.GONE);
					DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
				} else {
					mTvLoadingLinearLayout.setVisibility(View.VISIBLE);
					String liveTvChannelUrl = mLiveFragmentListener.getLiveHomeData().get(1).getListUrl();
					if (!"".equals(liveTvChannelUrl)) {
						LiveChannelCammand liveTvChannelCammand = new LiveChannelCammand(liveTvChannelUrl);
						liveTvChannelCammand.addCallBack("LiveTvChannelCallBack",
								new ICallBack<List<LiveChannelBean>>() {
									@Override
									public void callBack(AbstractCommand<List<LiveChannelBean>> command,
											List<LiveChannelBean> result, Exception ex) {
										if (mIsViewEffective) {
											mTvLoadingLinearLayout.setVisibility(View.GONE);
											if (result == null || result.size() == 0) {
												DialogUtils.getInstance().showToast(getActivity(),
														R.string.network_link_timeout);
											} else {
												mLiveFragmentListener.setTvChannelData(result);
												mTvListViewAdapter.setItems(mLiveFragmentListener.getTvChannelData());
												mTvListViewAdapter.setCurrentRandom(mLiveFragmentListener
														.getCurrentRandom());
												mTvListViewAdapter.notifyDataSetChanged();
											}
										}
									}
								});
						// 请求获取结果
						MainService.addTaskAtFirst(liveTvChannelCammand);
					}
				}
			} else {
				mTvLoadingLinearLayout.setVisibility(View.GONE);
				mTvListViewAdapter.setItems(mLiveFragmentListener.getTvChannelData());
				mTvListViewAdapter.setCurrentRandom(mLiveFragmentListener.getCurrentRandom());
				mTvListViewAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Same flow as the local loader, for the CCTV page and home entry 0, caching through
	 * set/getLiveChannelData. isFirstEnter matters only on the non-refresh fetch path. There the
	 * loading row is hidden in the callback, or on an empty URL, only when isFirstEnter is true.
	 */
	private void getLiveCctvListViewData(final boolean isFirstEnter, boolean isOnRefresh) {
		if (isOnRefresh) {
			List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
			if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
				mCctvLoadingLinearLayout.setVisibility(View.GONE);
				DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
			} else {
				mCctvLoadingLinearLayout.setVisibility(View.VISIBLE);
				String liveCctvChannelUrl = mLiveFragmentListener.getLiveHomeData().get(0).getListUrl();
				if (!"".equals(liveCctvChannelUrl)) {
					LiveChannelCammand liveCctvChannelCammand = new LiveChannelCammand(liveCctvChannelUrl);
					liveCctvChannelCammand.addCallBack("LiveCctvChannelCallBack",
							new ICallBack<List<LiveChannelBean>>() {

								@Override
								public void callBack(AbstractCommand<List<LiveChannelBean>> command,
										List<LiveChannelBean> result, Exception ex) {
									if (mIsViewEffective) {
										mCctvLoadingLinearLayout.setVisibility(View.GONE);
										if (result == null || result.size() == 0) {
											DialogUtils.getInstance().showToast(getActivity(),
													R.string.network_link_timeout);
										} else {
											mLiveFragmentListener.setLiveChannelData(result);
											mCctvListViewAdapter.setItems(mLiveFragmentListener.getLiveChannelData());
											mCctvListViewAdapter.setCurrentRandom(mLiveFragmentListener
													.getCurrentRandom());
											mCctvListViewAdapter.notifyDataSetChanged();
										}
									}
								}
							});
					// 请求获取结果
					MainService.addTaskAtFirst(liveCctvChannelCammand);
				}

			}
		} else {
			// Non-refresh path: the cached CCTV list is reused when present.
			List<LiveChannelBean> liveChannelBeans = mLiveFragmentListener.getLiveChannelData();
			if (liveChannelBeans == null || liveChannelBeans.size() == 0) {
				List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
				if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
					mCctvLoadingLinearLayout.setVisibility(View.GONE);
					DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
				} else {
					mCctvLoadingLinearLayout.setVisibility(View.VISIBLE);
					String liveCctvChannelUrl = mLiveFragmentListener.getLiveHomeData().get(0).getListUrl();
					if (!"".equals(liveCctvChannelUrl)) {
						LiveChannelCammand liveCctvChannelCammand = new LiveChannelCammand(liveCctvChannelUrl);
						liveCctvChannelCammand.addCallBack("LiveCctvChannelCallBack",
								new ICallBack<List<LiveChannelBean>>() {
									@Override
									public void callBack(AbstractCommand<List<LiveChannelBean>> command,
											List<LiveChannelBean> result, Exception ex) {
										if (mIsViewEffective) {
											if (isFirstEnter) {
												mCctvLoadingLinearLayout.setVisibility(View.GONE);
											}
											if (result == null || result.size() == 0) {
												DialogUtils.getInstance().showToast(getActivity(),
														R.string.network_link_timeout);
											} else {
												mLiveFragmentListener.setLiveChannelData(result);
												mCctvListViewAdapter.setItems(mLiveFragmentListener.getLiveChannelData());
												mCctvListViewAdapter.setCurrentRandom(mLiveFragmentListener
														.getCurrentRandom());
												mCctvListViewAdapter.notifyDataSetChanged();
											}
										}
									}
								});

						MainService.addTaskAtFirst(liveCctvChannelCammand);
					} else {
						DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
						if (isFirstEnter) {
							mCctvLoadingLinearLayout.setVisibility(View.GONE);
						}
					}
				}
			} else {
				mCctvLoadingLinearLayout.setVisibility(View.GONE);
				mCctvListViewAdapter.setItems(mLiveFragmentListener.getLiveChannelData());
				mCctvListViewAdapter.setCurrentRandom(mLiveFragmentListener.getCurrentRandom());
				mCctvListViewAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Keeps the selected tab, the sort toggle colors, mCurrentGridView and mIndex in step when the
	 * user swipes. Positions outside 0 to 2 are ignored.
	 */
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				selectCctvChannel();
			} else if (position == 1) {
				selectTvChannel();
			} else if (position == 2) {
				selectLocalChannel();
			}
		}

	}

	/**
	 * Buttons are matched by reference to the stored fields. Tab buttons update the selection
	 * first and then move the pager. setCurrentItem also fires onPageSelected when the page
	 * changes, which repeats the same select call.
	 */
	@Override
	public void onClick(View view) {
		if (view == mCCTVButton) {
			// 选择CCTV
			selectCctvChannel();
			// 选择CCTV ViewPager
			mTvViewPager.setCurrentItem(0);
		} else if (view == mTVButton) {
			// 选择卫视
			selectTvChannel();
			// 选择TV ViewPager
			mTvViewPager.setCurrentItem(1);
		} else if (view == mLocalButton) {
			// 选择地方频道
			selectLocalChannel();
			// 选择Local ViewPager
			mTvViewPager.setCurrentItem(2);
		} else if (view == mByHotDataButton) {
			// 根据热点数据进行频道选择
			getHotDataAtCurrentPager();
		} else if (view == mByNameDataButton) {
			// 根据频道名称数据进行频道选择
			getNameDataAtCurrentPager();
		}
	}

	/**
	 * Serves the three prebuilt pages. Each page view is its own key object, so isViewFromObject
	 * compares by identity. Pages are never rebuilt: instantiateItem adds the stored view to the
	 * pager and destroyItem removes it.
	 */
	private static class MyPagerAdapter extends PagerAdapter {
		private List<View> mViews = null;

		public MyPagerAdapter(List<View> views) {
			mViews = views;
		}

		@Override
		public int getCount() {
			// Three here, the size of the list built in initViewPager.
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// The default returns POSITION_UNCHANGED, so notifyDataSetChanged on this adapter
			// keeps the current pages.
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			// Returns the view itself as the key later checked by isViewFromObject.
			return mViews.get(position);
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No state is saved, so restoreState has nothing to restore.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	/**
	 * Loads the CCTV grid from a hot or name list URL. The random value is reset before the
	 * request and read again in the callback. The result goes to the adapter only; the cached CCTV
	 * list is not changed, so a later load from the cache shows the default list again.
	 */
	private void getCctvChannelSearchByHotAndNameData(String url) {
		mCctvLoadingLinearLayout.setVisibility(View.VISIBLE);
		mLiveFragmentListener.resetCurrentRandom();
		LiveChannelCammand liveCctvChannelCammand = new LiveChannelCammand(url);
		liveCctvChannelCammand.addCallBack("LiveCctvChannelCallBack",
				new ICallBack<List<LiveChannelBean>>() {

					@Override
					public void callBack(AbstractCommand<List<LiveChannelBean>> command, List<LiveChannelBean> result,
							Exception ex) {
						if (mIsViewEffective) {
							mCctvLoadingLinearLayout.setVisibility(View.GONE);
							if (result == null || result.size() == 0) {
								DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
							} else {
								mCctvListViewAdapter.setItems(result);
								mCctvListViewAdapter.setCurrentRandom(mLiveFragmentListener.getCurrentRandom());
								mCctvListViewAdapter.notifyDataSetChanged();
							}
						}
					}
				});
		// 请求获取结果
		MainService.addTaskAtFirst(liveCctvChannelCammand);
	}

	/**
	 * Same as the CCTV search loader, for the TV grid and its loading row.
	 */
	private void getTvChannelSearchByHotAndNameData(String url) {
		mTvLoadingLinearLayout.setVisibility(View.VISIBLE);
		mLiveFragmentListener.resetCurrentRandom();
		LiveChannelCammand liveTvChannelCammand = new LiveChannelCammand(url);
		liveTvChannelCammand.addCallBack("LiveTvChannelCallBack",
				new ICallBack<List<LiveChannelBean>>() {

					@Override
					public void callBack(AbstractCommand<List<LiveChannelBean>> command, List<LiveChannelBean> result,
							Exception ex) {
						if (mIsViewEffective) {
							mTvLoadingLinearLayout.setVisibility(View.GONE);
							if (result == null || result.size() == 0) {
								DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
							} else {
								mTvListViewAdapter.setItems(result);
								mTvListViewAdapter.setCurrentRandom(mLiveFragmentListener.getCurrentRandom());
								mTvListViewAdapter.notifyDataSetChanged();
							}
						}

					}
				});
		// 请求获取结果
		MainService.addTaskAtFirst(liveTvChannelCammand);
	}

	/**
	 * Same as the CCTV search loader, for the local grid and its loading row.
	 */
	private void getLocalChannelSearchByHotAndNameData(String url) {
		mLocalLoadingLinearLayout.setVisibility(View.VISIBLE);
		mLiveFragmentListener.resetCurrentRandom();
		LiveChannelCammand liveLocalChannelCammand = new LiveChannelCammand(url);
		liveLocalChannelCammand.addCallBack("LiveLocalChannelCallBack",
				new ICallBack<List<LiveChannelBean>>() {

					@Override
					public void callBack(AbstractCommand<List<LiveChannelBean>> command, List<LiveChannelBean> result,
							Exception ex) {
						if (mIsViewEffective) {
							mLocalLoadingLinearLayout.setVisibility(View.GONE);
							if (result == null || result.size() == 0) {
								DialogUtils.getInstance().showToast(getActivity(), R.string.network_link_timeout);
							} else {
								mLocalListViewAdapter.setItems(result);
								mLocalListViewAdapter.setCurrentRandom(mLiveFragmentListener.getCurrentRandom());
								mLocalListViewAdapter.notifyDataSetChanged();
							}
						}
					}
				});
		// 请求获取结果
		MainService.addTaskAtFirst(liveLocalChannelCammand);
	}

	/**
	 * With no home data, the hot button only starts the home load (isFirstEnter false, isOnRefresh
	 * false) and does not search, so a second press is needed once data is in. Otherwise it marks
	 * the current page as hot, recolors the toggles and loads the hot list URL from that page's
	 * home entry. A null hot URL still changes the flag and the colors but loads nothing.
	 */
	private void getHotDataAtCurrentPager() {
		List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
		if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
			// 直播版数据，从网络获取
			MainApplication mainApplication = (MainApplication) getActivity().getApplication();

			String liveListURL = mainApplication.getPaths().get("zhibo_index");
			getLiveListInfo(liveListURL, false, false);
		} else {
			// The page is chosen by grid identity; for example, on the TV page this reads entry
			// 1's hot search bean.
			if (mCurrentGridView == mCctvGridView) {
				mIsFirstPagerHotChoose = true;
				Resources res = getActivity().getResources();
				mByHotDataButton.setTextColor(res.getColor(R.color.blue));
				mByNameDataButton.setTextColor(res.getColor(R.color.white));
				String liveCctvChannelSearchByHotUrl = mLiveFragmentListener.getLiveHomeData().get(0)
						.getmHotHomeSearchBean().getListUrl();
				if (liveCctvChannelSearchByHotUrl != null) {
					getCctvChannelSearchByHotAndNameData(liveCctvChannelSearchByHotUrl);
				}
			} else if (mCurrentGridView == mTvGridView) {
				mIsSecondePageHotChoose = true;
				Resources res = getActivity().getResources();
				mByHotDataButton.setTextColor(res.getColor(R.color.blue));
				mByNameDataButton.setTextColor(res.getColor(R.color.white));
				String liveTvChannelSearchByHotUrl = mLiveFragmentListener.getLiveHomeData().get(1)
						.getmHotHomeSearchBean().getListUrl();
				if (liveTvChannelSearchByHotUrl != null) {
					getTvChannelSearchByHotAndNameData(liveTvChannelSearchByHotUrl);
				}
			} else if (mCurrentGridView == mLocalGridView) {
				mIsThirdPageHotChoose = true;
				Resources res = getActivity().getResources();
				mByHotDataButton.setTextColor(res.getColor(R.color.blue));
				mByNameDataButton.setTextColor(res.getColor(R.color.white));
				String liveLocalChannelSearchByHotUrl = mLiveFragmentListener.getLiveHomeData().get(2)
						.getmHotHomeSearchBean().getListUrl();
				if (liveLocalChannelSearchByHotUrl != null) {
					getLocalChannelSearchByHotAndNameData(liveLocalChannelSearchByHotUrl);
				}
			}
		}
	}

	/**
	 * Mirror of the hot handler for the name toggle. It clears the current page's hot flag, colors
	 * the name button blue and loads the name list URL of that page's home entry.
	 */
	private void getNameDataAtCurrentPager() {
		List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
		if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
			// 直播版数据，从网络获取
			MainApplication mainApplication = (MainApplication) getActivity().getApplication();

			String liveListURL = mainApplication.getPaths().get("zhibo_index");
			getLiveListInfo(liveListURL, false, false);
		} else {
			if (mCurrentGridView == mCctvGridView) {
				mIsFirstPagerHotChoose = false;
				Resources res = getActivity().getResources();
				mByHotDataButton.setTextColor(res.getColor(R.color.white));
				mByNameDataButton.setTextColor(res.getColor(R.color.blue));
				String liveCctvChannelSearchByNameUrl = mLiveFragmentListener.getLiveHomeData().get(0)
						.getmNameHomeSearchBean().getListUrl();
				if (liveCctvChannelSearchByNameUrl != null) {
					getCctvChannelSearchByHotAndNameData(liveCctvChannelSearchByNameUrl);
				}
			} else if (mCurrentGridView == mTvGridView) {
				mIsSecondePageHotChoose = false;
				Resources res = getActivity().getResources();
				mByHotDataButton.setTextColor(res.getColor(R.color.white));
				mByNameDataButton.setTextColor(res.getColor(R.color.blue));
				String liveTvChannelSearchByNameUrl = mLiveFragmentListener.getLiveHomeData().get(1)
						.getmNameHomeSearchBean().getListUrl();
				if (liveTvChannelSearchByNameUrl != null) {
					getTvChannelSearchByHotAndNameData(liveTvChannelSearchByNameUrl);
				}
			} else if (mCurrentGridView == mLocalGridView) {
				mIsThirdPageHotChoose = false;
				Resources res = getActivity().getResources();
				mByHotDataButton.setTextColor(res.getColor(R.color.white));
				mByNameDataButton.setTextColor(res.getColor(R.color.blue));
				String liveLocalChannelSearchByNameUrl = mLiveFragmentListener.getLiveHomeData().get(2)
						.getmNameHomeSearchBean().getListUrl();
				if (liveLocalChannelSearchByNameUrl != null) {
					getLocalChannelSearchByHotAndNameData(liveLocalChannelSearchByNameUrl);
				}
			}
		}
	}

	/**
	 * Marks CCTV as the selected page. It recolors the tabs, restores the toggle colors from
	 * mIsFirstPagerHotChoose and points mCurrentGridView and mIndex at page 0. It loads nothing;
	 * loading is left to initData, the sort buttons and refresh.
	 */
	private void selectCctvChannel() {
		Resources res = getActivity().getResources();

		mCCTVButton.setTextColor(res.getColor(R.color.blue));
		mCCTVButton.setTextColor(res.getColor(R.color.text_selected));
		mTVButton.setTextColor(res.getColor(R.color.white));
		mLocalButton.setTextColor(res.getColor(R.color.white));

		if (mIsFirstPagerHotChoose) {
			mByHotDataButton.setTextColor(res.getColor(R.color.blue));
			mByNameDataButton.setTextColor(res.getColor(R.color.white));
		} else {
			mByHotDataButton.setTextColor(res.getColor(R.color.white));
			mByNameDataButton.setTextColor(res.getColor(R.color.blue));
		}

		// These two must change together: item clicks read mIndex, while refresh and sorting read
		// mCurrentGridView.
		mCurrentGridView = mCctvGridView;
		mIndex = 0;

	}

	/**
	 * Same as selectCctvChannel for page 1, using mIsSecondePageHotChoose.
	 */
	private void selectTvChannel() {
		Resources res = getActivity().getResources();

		mCCTVButton.setTextColor(res.getColor(R.color.white));
		mTVButton.setTextColor(res.getColor(R.color.blue));
		mTVButton.setTextColor(res.getColor(R.color.text_selected));
		mLocalButton.setTextColor(res.getColor(R.color.white));

		if (mIsSecondePageHotChoose) {
			mByHotDataButton.setTextColor(res.getColor(R.color.blue));
			mByNameDataButton.setTextColor(res.getColor(R.color.white));
		} else {
			mByHotDataButton.setTextColor(res.getColor(R.color.white));
			mByNameDataButton.setTextColor(res.getColor(R.color.blue));
		}

		mCurrentGridView = mTvGridView;
		mIndex = 1;

	}

	/**
	 * Same as selectCctvChannel for page 2, using mIsThirdPageHotChoose.
	 */
	private void selectLocalChannel() {
		Resources res = getActivity().getResources();

		mCCTVButton.setTextColor(res.getColor(R.color.white));
		mTVButton.setTextColor(res.getColor(R.color.white));
		mLocalButton.setTextColor(res.getColor(R.color.blue));
		mLocalButton.setTextColor(res.getColor(R.color.text_selected));

		if (mIsThirdPageHotChoose) {
			mByHotDataButton.setTextColor(res.getColor(R.color.blue));
			mByNameDataButton.setTextColor(res.getColor(R.color.white));
		} else {
			mByHotDataButton.setTextColor(res.getColor(R.color.white));
			mByNameDataButton.setTextColor(res.getColor(R.color.blue));
		}

		mCurrentGridView = mLocalGridView;
		mIndex = 2;

	}

	/**
	 * Clearing mIsViewEffective makes every pending command callback skip its view updates, and
	 * each adapter is also told through setNoNeedToUpdateUI. The cached lists stay with the
	 * activity, so a new view reuses them in initData.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 设置View的有效性
		mIsViewEffective = false;

		mCctvListViewAdapter.setNoNeedToUpdateUI();
		mTvListViewAdapter.setNoNeedToUpdateUI();
		mLocalListViewAdapter.setNoNeedToUpdateUI();
	}

	/**
	 * Called by the host to refresh. Without home data it loads every page with isOnRefresh true.
	 * Otherwise it refetches only the current page's default list, ignoring the cache and any
	 * hot/name choice. For example, on the TV page with home data present, only
	 * getLiveTvListViewData(true) runs and fetches entry 1's list URL.
	 */
	@Override
	public void onLiveFragmentRefreshCallback() {
		List<LiveHomeBean> liveHomeBeans = mLiveFragmentListener.getLiveHomeData();
		if (liveHomeBeans == null || liveHomeBeans.size() == 0) {
			// 直播版数据，从网络获取
			MainApplication mainApplication = (MainApplication) getActivity().getApplication();

			String liveListURL = mainApplication.getPaths().get("zhibo_index");
			getLiveListInfo(liveListURL, false, true);
		} else {
			if (mCurrentGridView == mCctvGridView) {
				getLiveCctvListViewData(false, true);
			} else if (mCurrentGridView == mTvGridView) {
				getLiveTvListViewData(true);
			} else if (mCurrentGridView == mLocalGridView) {
				getLiveLocalListViewData(true);
			}
		}
	}

	/**
	 * Contract the host activity implements. It keeps the home list and the three channel lists
	 * across view recreation and supplies the random value the adapters receive. In this fragment
	 * the setters are called only from command callbacks with non-empty results.
	 */
	public interface LiveFragmentListener {

		String getCurrentRandom();

		void setLiveHomeData(List<LiveHomeBean> data);

		void setLiveChannelData(List<LiveChannelBean> data);

		void setLocalChannelData(List<LiveChannelBean> data);

		void setTvChannelData(List<LiveChannelBean> data);

		void resetCurrentRandom();

		List<LiveHomeBean> getLiveHomeData();

		List<LiveChannelBean> getLiveChannelData();

		List<LiveChannelBean> getLocalChannelData();

		List<LiveChannelBean> getTvChannelData();

	}

}
