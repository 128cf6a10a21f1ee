/*
 * Shows a video listing screen with a "hot" tab (a header of up to three featured entries over a
 * single-page list), a paged "new" tab, an optional lanmu selector that replaces the tabs, a
 * slide-down filter panel and a search popup. onCreate runs initData, which reads the intent
 * extras and builds the paged URLs, then initView, which wires the views and starts either
 * getLanmuData or getVodHotDataInfos. Each fetch wraps a command, registers a callback and queues
 * it through MainService.addTaskAtFirst, and every callback first checks mIsDestory so results
 * that arrive after onDestroy are dropped. A successful hot load with a non-empty filter URL
 * triggers setupFilterData, and the ChannelTypeAdapter it creates is what enables the "new" tab
 * and the filter toggle. Paging state (mNewUrl, mNewVodsCount, mNewVodsTotal) and several filter
 * fields are public, so code outside this class can change them before calling getNewInfo or
 * getCatThrInfo.
 */
package cn.solnemex.activity.vod;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.ChannelTypeAdapter;
import cn.solnemex.adapter.vod.VodErjiLanmuAdapter;
import cn.solnemex.adapter.vod.VodListViewAdapter;
import cn.solnemex.adapter.vod.VodNewListViewAdapter;
import cn.solnemex.beans.vod.ChannelTypeBean;
import cn.solnemex.beans.vod.VodDetailCatThrBean;
import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.beans.vod.VodErjiBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vod.VodErjiLanmuBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.ChannelTypeCommand;
import cn.solnemex.command.vod.VodDetailCatThrCommand;
import cn.solnemex.command.vod.VodDetailNewCommand;
import cn.solnemex.command.vod.VodErJiCommand;
import cn.solnemex.command.vod.VodErjiLanmuCommand;
import cn.solnemex.constants.Constants;
import cn.solnemex.popupwindow.SearchPopupwindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageRecycleListener;
import cn.solnemex.views.XListView;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.lemon.android.customedview.LemonFilterListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds all screen state in fields shared by the click handlers and the asynchronous callbacks.
 * The public fields (mNewHeaderUrl, mNewUrl, mNewVodsCount, mIsGetNewInfoFromChannleTypeAdapter,
 * mFromFilterAdapterString, mFromFilterKey) and the public methods getNewInfo, getCatThrInfo and
 * reSetNewHot can be driven from outside, so a change to their meaning must be made with that in
 * mind.
 */
public class VodDetailActivity extends BaseActivity {
    /**
     * Page size sent as the "n=" parameter when mCategory is 1; it is also the divisor-side factor
     * in setListViewLoadEnable.
     */
    private static final int VIDEOS_COUNT_H = 20;
    /**
     * Page size used for every category other than 1; a change here shifts both the "n=" URL
     * parameter and the point where load-more is disabled.
     */
    private static final int VIDEOS_COUNT_W = 18;
    /**
     * Popup width in pixels; searchButtonClicked also subtracts it from the screen width as the x
     * offset, so the popup's right edge lines up with the screen's right edge.
     */
    private static final int SEARCH_POPUP_WINDOW_WIDTH = 600;
    private RelativeLayout mTopRelativeLayout;
    private String mServerAddress;
    /**
     * Raw query fragment appended after "&" when the new-list URLs are built; the exact value
     * "lanmu=1" switches the screen into lanmu mode.
     */
    private String mCid;
    /**
     * Parsed from a string extra. Value 1 picks the juji header layout and page size 20; value 3
     * routes the new tab and its refresh through getCatThrInfo and turns off load-more.
     */
    private int mCategory;
    private String mAdid;
    private XListView mFirstHotXListView;
    private XListView mLastNewXListView;
    /**
     * Hot list after modifyResultBeans has trimmed the entries already shown in the header; it
     * stays null until the first successful hot load, and hotTextViewClicked uses that null to
     * decide whether to refetch.
     */
    private List<VodErjiItemBean> mFristHotListBeans;
    private int mVideosCount;
    /**
     * Same prefix as mNewUrl but without the trailing "&p=", built in initData and rebuilt in
     * newTextViewClicked.
     */
    public String mNewHeaderUrl;
    private LinearLayout mFirstHotXListViewHeadLinearLayout;
    private String mHotListUrl;
    private VodListViewAdapter mFirstHotXListViewAdapter;
    private VodNewListViewAdapter mVodNewListViewAdapter;
    private String mHeadTitle;
    private SearchPopupwindow mSearchPopupWindow;
    private LinearLayout mTopLoadingLinearLayout;
    private RelativeLayout mFilterHeadRelativeLayout;
    private String mFilterUrl;
    private TextView mAllFilterTextView;
    private LinearLayout mFilterRootContainerLinearLayout;
    private ListView mTypeListView;
    /**
     * One-shot flag: the next new-list adapter built in getNewInfo or getCatThrInfo receives it
     * (plus mFromFilterAdapterString and mFromFilterKey when true), and the callback then sets it
     * back to false.
     */
    public boolean mIsGetNewInfoFromChannleTypeAdapter = false;
    private LemonFilterListView mLanmuFilterListView;
    private VodErjiLanmuAdapter mVodErjiLanmuAdapter;
    private List<VodErjiLanmuBean> mVodErjiLanmuBeans;
    private LinearLayout mHotNewContainerLinearLayout;
    private VodDetailNewBean mVodDetailNewBean;
    /**
     * Total item count reported by the first page of a new-list load; compared against pages
     * loaded times page size to decide whether load-more stays enabled.
     */
    private int mNewVodsTotal = 0;
    /**
     * Number of new-list pages loaded so far. Zero tells the getNewInfo callback to build a fresh
     * adapter; any other value makes it append, and onLoadMore requests page mNewVodsCount + 1.
     */
    public int mNewVodsCount = 0;
    /**
     * Set to true in onDestroy; each callback returns immediately when it is true, so no view is
     * touched after the activity is destroyed.
     */
    private Boolean mIsDestory = false;
    private TextView mHotTextView;
    private TextView mNewTextView;
    private ChannelTypeAdapter mTypeListViewAdapter;
    /**
     * True only when the "cid" extra is exactly "lanmu=1"; it selects the lanmu selector instead
     * of the hot/new tabs and changes the "wch" extra passed on item taps.
     */
    private boolean mIsLanmu = false;
    /**
     * Tab selection: 1 means hot, 2 means new, 0 means neither (set by reSetNewHot). It starts at
     * 1 because the hot list is loaded first, and the tab handlers do nothing when the tapped tab
     * is already selected.
     */
    private int mFliterFlag = 1;
    public String mNewUrl;
    public String mFromFilterAdapterString;
    public String mFromFilterKey;
    /**
     * Tracks whether the filter panel is open so filterButtonClicked can toggle and a lanmu change
     * can close an open panel.
     */
    private boolean mIsFilterDisplayed = false;
    /**
     * Title of the selected lanmu entry, set by setLanmuClickData; it stays null outside lanmu
     * mode and is passed to the list adapters and into the "wch" extra.
     */
    private String mLanmuTitle;
    private VodDetailCatThrBean mCatThrBean;
    /**
     * Last URL handed to getCatThrInfo; in category 3 a pull-to-refresh on the new list reloads
     * this URL instead of page 1 of mNewUrl.
     */
    private String mCatThrUrl;

    /**
     * initData must run before initView, because initView reads mIsLanmu, mCategory and
     * mHotListUrl to choose which views to show and which first request to send.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_detail);
        initData();
        initView();
    }

    private void initData() {
        mMainApplication = (MainApplication) getApplication();
        // Base address taken from the application's path map under "vset_url"; it is the prefix of
        // both new-list URLs.
        mServerAddress = mMainApplication.getPaths().get("vset_url");
        Intent intent = getIntent();
        mCid = intent.getStringExtra("cid");
        // Comparing from the literal side means a missing "cid" extra simply leaves lanmu mode off
        // instead of throwing.
        if ("lanmu=1".equals(mCid)) {
            mIsLanmu = true;
        }
        // Integer.parseInt throws a NumberFormatException when the extra is absent or not a
        // number, so the "category" extra must be sent as a numeric string.
        mCategory = Integer.parseInt(intent.getStringExtra("category"));
        mAdid = intent.getStringExtra("adid");
        mHeadTitle = intent.getStringExtra("erjititle");
        mHotListUrl = intent.getStringExtra("listUrl");
        if (mCategory == 1) {
            mVideosCount = VIDEOS_COUNT_H;
        } else {
            mVideosCount = VIDEOS_COUNT_W;
        }
        // Example: with base "S", cid "c=5" and category 1 the header URL is "S&c=5&n=20" and
        // mNewUrl is "S&c=5&n=20&p=", to which callers append the page number, giving
        // "S&c=5&n=20&p=1" for the first page.
        mNewHeaderUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount;
        mNewUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount + "&p=";
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 顶部框部分
        mTopRelativeLayout = (RelativeLayout) findViewById(R.id.top_relative_layout);
        // The back button calls finish, which is overridden below to play the reverse slide
        // animation.
        Button mHeadBackButton = (Button) findViewById(R.id.back_button);
        mHeadBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView mHeadTitleTextView = (TextView) findViewById(R.id.title_text_view);
        mHeadTitleTextView.setText(mHeadTitle);

        Button mHeadRefreshButton = (Button) findViewById(R.id.top_refresh__button);
        mHeadRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshButtonClicked();
            }
        });
        // Opens the search popup only when none is showing; see searchButtonClicked.
        Button mHeadSearchButton = (Button) findViewById(R.id.top_search_button);
        mHeadSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchButtonClicked();
            }
        });

        // 加载框部分
        mTopLoadingLinearLayout = (LinearLayout) findViewById(R.id.loading_top_linear_layout);

        // 筛选框部分

        mFilterHeadRelativeLayout = (RelativeLayout) findViewById(R.id.filter_head_relative_layout);
        mLanmuFilterListView = (LemonFilterListView) findViewById(R.id.lanmu_filter_list_view);
        mHotNewContainerLinearLayout = (LinearLayout) findViewById(R.id.hot_new_container_linear_layout);
        // Lanmu mode shows the lanmu selector and hides the hot/new tab bar; otherwise the tab bar
        // is shown and the selector is hidden.
        if (mIsLanmu) {
            mLanmuFilterListView.setVisibility(View.VISIBLE);
            mHotNewContainerLinearLayout.setVisibility(View.GONE);
        } else {
            mLanmuFilterListView.setVisibility(View.GONE);
            mHotNewContainerLinearLayout.setVisibility(View.VISIBLE);
        }
        // The hot tab reshows the cached hot list or refetches it; see hotTextViewClicked.
        mHotTextView = (TextView) findViewById(R.id.hot_text_view);
        mHotTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hotTextViewClicked();
            }
        });
        // The new tab does nothing until the filter adapter exists; see newTextViewClicked.
        mNewTextView = (TextView) findViewById(R.id.new_text_view);
        mNewTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                newTextViewClicked();
            }
        });

        // Toggles the filter panel, but only once a filter URL and its type data have been loaded.
        mAllFilterTextView = (TextView) findViewById(R.id.all_filter_text_view);
        mAllFilterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterButtonClicked();
            }
        });

        // The filter panel container, slid in and out by openFilter and closeFilter; mTypeListView
        // inside it receives the ChannelTypeAdapter built in setupFilterData.
        mFilterRootContainerLinearLayout = (LinearLayout) findViewById(R.id.filter_root_container_linear_layout);
        mTypeListView = (ListView) findViewById(R.id.type_filter_my_list_view);

        mFirstHotXListView = (XListView) findViewById(R.id.first_hot_vod_x_list_view);
        // The listener receives the four image view ids used by a hot-list row.
        mFirstHotXListView.setRecyclerListener(new ImageRecycleListener(new int[] { R.id.video_recycling_image_view_1,
                R.id.video_recycling_image_view_2, R.id.video_recycling_image_view_3, R.id.video_recycling_image_view_4 }));
        // The hot list is a single page, so load-more is off and only pull-to-refresh is used,
        // which refetches mHotListUrl (the current lanmu's URL in lanmu mode).
        mFirstHotXListView.setPullLoadEnable(false);
        mFirstHotXListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        mFirstHotXListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRightSlip() {
            }

            @Override
            public void onRefresh() {
                getVodHotDataInfos(mHotListUrl);
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onLeftSlip() {
            }

        });

        // The new list keeps load-more enabled by default except in category 3, where
        // getCatThrInfo loads a single page; after each page setListViewLoadEnable decides again.
        mLastNewXListView = (XListView) findViewById(R.id.last_new_vod_x_list_view);
        mLastNewXListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        if (mCategory == 3) {
            mLastNewXListView.setPullLoadEnable(false);
        }
        mLastNewXListView.setXListViewListener(new XListView.IXListViewListener() {

            // A right swipe on the new list closes the screen.
            @Override
            public void onRightSlip() {
                finish();
            }

            @Override
            public void onRefresh() {
                // Resetting the page counter makes the next callback replace the adapter instead
                // of appending to stale pages.
                mNewVodsCount = 0;
                // Category 3 refreshes the last CatThr URL when one is known; otherwise, including
                // category 3 before any CatThr load, it reloads page 1 of mNewUrl.
                if (mCategory == 3 && mCatThrUrl != null) {
                    getCatThrInfo(mCatThrUrl, false);
                } else {
                    getNewInfo(mNewUrl + "1", false);
                }
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last one loaded: after two successful pages
                // mNewVodsCount is 2, so "&p=3" is appended.
                getNewInfo(mNewUrl + (mNewVodsCount + 1), false);
            }

            @Override
            public void onLeftSlip() {
            }
        });

        // First load: lanmu mode fetches the lanmu entries, whose first entry then triggers the
        // hot fetch; otherwise the hot list is fetched directly from the "listUrl" extra.
        if (mIsLanmu) {
            getLanmuData(mHotListUrl);
        } else {
            getVodHotDataInfos(mHotListUrl);
        }

    }

    /**
     * Fetches the lanmu entries from the given URL. A non-empty result is stored, the filter
     * header is shown and the selector is built; a null or empty result only shows the timeout
     * toast and leaves the screen without a list.
     */
    private void getLanmuData(String url) {
        VodErjiLanmuCommand cmd = new VodErjiLanmuCommand(url);
        cmd.addCallBack("VodErjiLanmuCallback", new ICallBack<List<VodErjiLanmuBean>>() {
            @Override
            public void callBack(AbstractCommand<List<VodErjiLanmuBean>> command, List<VodErjiLanmuBean> result, Exception riseException) {
                if (mIsDestory) {
                    return;
                }

                if (result != null && result.size() != 0) {
                    mVodErjiLanmuBeans = result;
                    mFilterHeadRelativeLayout.setVisibility(View.VISIBLE);
                    setUpLanmuFilterData();
                } else {
                    DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.network_link_timeout);
                }
            }
        });
        MainService.addTaskAtFirst(cmd);
    }

    /**
     * 栏目筛选数据，初始化View
     */
    private void setUpLanmuFilterData() {
        // Builds the selector adapter once the lanmu entries exist; the empty check keeps
        // setLanmuClickData(0) from indexing an empty list.
        if (mVodErjiLanmuBeans != null && mVodErjiLanmuBeans.size() != 0) {
            mVodErjiLanmuAdapter = new VodErjiLanmuAdapter(VodDetailActivity.this);
            mVodErjiLanmuAdapter.setItems(mVodErjiLanmuBeans);
            mVodErjiLanmuAdapter.setVodLanmuItemClickCallback(new VodErjiLanmuAdapter.VodLanmuItemClickCallback() {
                @Override
                public void lanmuItemClick(View v, int position, int chooseItem) {
                    // When the adapter reports that the tapped position equals chooseItem, only
                    // the hot list is brought back and the filter checks are cleared, with no new
                    // request; any other position closes an open filter panel and loads that
                    // entry.
                    if (position == chooseItem) {
                        mFirstHotXListView.setVisibility(View.VISIBLE);
                        mLastNewXListView.setVisibility(View.GONE);
                        if(mTypeListViewAdapter!=null){
                            mTypeListViewAdapter.resetCheckLogs();
                        }
                    } else {
                        mVodErjiLanmuAdapter.notifyDataSetChanged();
                        if (mIsFilterDisplayed) {
                            closeFilter();
                        }
                        setLanmuClickData(position);
                    }

                }
            });
            mLanmuFilterListView.setAdapter(mVodErjiLanmuAdapter);

            // Selecting entry 0 here starts the first hot fetch in lanmu mode.
            setLanmuClickData(0); // 默认加载第一个

        }

    }

    /**
     * 栏目筛选点击后的逻辑
     * 
     * @param position
     */
    private void setLanmuClickData(int position) {
        // The position must be within mVodErjiLanmuBeans. Replacing mHotListUrl makes later
        // pull-to-refresh, hot-tab reloads and the extras passed to adapters and VodPlayActivity
        // use this entry's URL.
        VodErjiLanmuBean vodErjiLanmuBean = mVodErjiLanmuBeans.get(position);
        mHotListUrl = vodErjiLanmuBean.getListUrl();
        mLanmuTitle = vodErjiLanmuBean.getTitle();
        getVodHotDataInfos(mHotListUrl);
    }

    /**
     * 初始化Head VIEW
     */
    private void initHeadView() {
        // Category 1 inflates the juji header layout and every other category the nonjuji one;
        // both are inflated without a parent because addHeadView attaches them as a list header.
        if (mCategory == 1) {
            mFirstHotXListViewHeadLinearLayout = (LinearLayout) View.inflate(VodDetailActivity.this,
                    R.layout.listview_vod_juji_detail_item_head, null);
        } else {
            mFirstHotXListViewHeadLinearLayout = (LinearLayout) View.inflate(VodDetailActivity.this,
                    R.layout.listview_vod_nonjuji_detail_item_head, null);
        }

    }

    /**
     * 获取最热数据
     * 
     * @param hotListUrl
     */
    private void getVodHotDataInfos(String hotListUrl) {
        // Fetches one hot page. On success it updates the filter URL, rebuilds the header and a
        // new VodListViewAdapter and stamps the refresh time; on failure it shows a toast. Both
        // paths hide the loading bar, show the hot list and end the pull gesture.
        VodErJiCommand mErJiCommand = new VodErJiCommand(hotListUrl);
        mErJiCommand.addCallBack("VodErJiCallBack", new ICallBack<VodErjiBean>() {
            @Override
            public void callBack(AbstractCommand<VodErjiBean> command, final VodErjiBean result, Exception riseException) {
                if (mIsDestory) {
                    return;
                }

                // Hides the top loading bar that getNewInfo and getCatThrInfo show while switching
                // views.
                if (mTopLoadingLinearLayout.getVisibility() != View.GONE) {
                    mTopLoadingLinearLayout.setVisibility(View.GONE);
                }
                // Any hot result, including a failed one, switches the display back to the hot
                // list.
                mFirstHotXListView.setVisibility(View.VISIBLE);
                mLastNewXListView.setVisibility(View.GONE);
                if (result != null) {
                    mFilterUrl = result.getFilterUrl();
                    // A non-empty filter URL starts a fresh type fetch on each hot load, so the
                    // filter adapter and its check state are rebuilt every time.
                    if (mFilterUrl != null && !mFilterUrl.equals("")) {
                        setupFilterData();
                        mFilterHeadRelativeLayout.setVisibility(View.VISIBLE);
                    }

                    mFristHotListBeans = result.getItemList();
                    // 添加HeadView
                    addHeadView(result);

                    // Keeps only the items the header does not already show, so no entry appears
                    // twice.
                    mFristHotListBeans = modifyResultBeans(result);

                    // A new adapter is built for each load so the current URL, lanmu title and
                    // header title are captured by the rows.
                    mFirstHotXListViewAdapter = new VodListViewAdapter(VodDetailActivity.this, mCategory, mCid, mHotListUrl, mAdid,
                            mHeadTitle, mLanmuTitle);
                    mFirstHotXListViewAdapter.setItems(mFristHotListBeans);
                    mFirstHotXListViewAdapter.notifyDataSetChanged();
                    mFirstHotXListView.setAdapter(mFirstHotXListViewAdapter);
                    // The refresh label uses the pattern "MM/dd/yyyy HH:mm" with the device's
                    // current time.
                    SimpleDateFormat mFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                    mFirstHotXListView.setRefreshTime(getString(R.string.xlistview_header_last_time,
                            mFormat.format(new Date(System.currentTimeMillis()))));

                } else {
                    DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.network_link_timeout);
                }
                // stopRefresh runs on success and on failure so the pull-to-refresh header is
                // always closed.
                mFirstHotXListView.stopRefresh();
            }

        });
        MainService.addTaskAtFirst(mErJiCommand);
    }

    /**
     * 把服务器返回的数据做处理并返回：去掉已在HeadView中显示的前两项
     * 
     * @param result
     * @return
     */
    private List<VodErjiItemBean> modifyResultBeans(VodErjiBean result) {
        // Copies the item list, skipping the first two entries when the big list is non-empty,
        // because addHeadView shows those two in header slots 2 and 3. Example: 10 items with a
        // featured entry give items 2..9 (8 entries); the same 10 without one give a copy of all
        // 10. With two or fewer items and a featured entry the loop never runs and the list is
        // empty.
        List<VodErjiItemBean> mArrayListBeans = new ArrayList<VodErjiItemBean>();
        int length = result.getItemList().size();
        int start = (result.getBigItemList() != null && result.getBigItemList().size() > 0) ? 2 : 0;
        for (int index = start; index < length; index++) {
            mArrayListBeans.add(result.getItemList().get(index));
        }

        return mArrayListBeans;
    }

    /**
     * 添加HeadView的View部分
     * 
     * @param result
     */
    private void addHeadView(VodErjiBean result) {
        // The header is inflated again on every load; on later loads the old one is removed first
        // so the list never carries two headers or stale click listeners. When the big list is
        // empty the header is still added but none of its slots are filled.
        if (mFirstHotXListViewHeadLinearLayout == null) {
            initHeadView();
            mFirstHotXListView.addHeaderView(mFirstHotXListViewHeadLinearLayout);
        } else {
            // 移除旧的HeadView后重新添加
            mFirstHotXListView.removeHeaderView(mFirstHotXListViewHeadLinearLayout);
            initHeadView();
            mFirstHotXListView.addHeaderView(mFirstHotXListViewHeadLinearLayout);
        }

        // Category 1 fills the juji layout, with title and vsetType label in separate views; other
        // categories put the title into the extra-message view and show no vsetType.
        if (mCategory == 1) {

            // Slot 1 shows bigItemList[0] and slots 2 and 3 show itemList[0] and itemList[1], so
            // this branch expects at least two entries in the item list whenever the big list is
            // non-empty.
            if (result.getBigItemList() != null && result.getBigItemList().size() > 0) {
                LinearLayout videoLinearLayout1 = (LinearLayout) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_linear_layout_1);
                RecyclingImageView bigRecyclingImageView1 = (RecyclingImageView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_recycling_image_view_1);
                TextView videoExtraMessageTextView1 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_extra_message_text_view_1);
                TextView videoTitleTextView1 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_title_text_view_1);

                final VodErjiItemBean bigBean = result.getBigItemList().get(0);
                videoTitleTextView1.setText(bigBean.getTitle());
                // A missing vsetType hides the label instead of leaving it empty.
                if (bigBean.getVsetType() != null) {
                    videoExtraMessageTextView1.setText(bigBean.getVsetType());
                } else {
                    videoExtraMessageTextView1.setVisibility(View.GONE);
                }
                // Loads the featured image URL into the recycling image view through FinalBitmap.
                FinalBitmap.create(VodDetailActivity.this).display(bigRecyclingImageView1, bigBean.getBigImgUrl());

                videoLinearLayout1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With no network only a toast is shown and no play screen is opened; the
                        // same check guards every header slot.
                        if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
                            DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.dialog_network_msg);
                        } else {
                            // The play screen receives the item's ids and URLs plus this screen's
                            // context. "category" is put as an int here, whereas this screen reads
                            // its own category as a string extra.
                            Intent intent = new Intent();
                            intent.putExtra("vsetid", bigBean.getVsetId());
                            intent.putExtra("adid", mAdid);
                            intent.putExtra("listUrl", bigBean.getListUrl());
                            intent.putExtra("category", mCategory);
                            intent.putExtra("cid", mCid);
                            intent.putExtra("hotUrl", mHotListUrl);
                            intent.putExtra("vsetType", bigBean.getVsetType());
                            intent.putExtra("erjiTitle",mHeadTitle);
                            // "wch" joins three parts with "~": header title, lanmu title or the
                            // literal "最热", then item title. Example: header "A", item "B" outside
                            // lanmu mode gives "A~最热~B".
                            if(mIsLanmu){
                                intent.putExtra("wch", mHeadTitle + "~" + mLanmuTitle + "~" +bigBean.getTitle());
                            }else{
                                intent.putExtra("wch", mHeadTitle + "~最热~" +bigBean.getTitle());
                            }
                            intent.putExtra("columnSo",bigBean.getColumnSo());
                            intent.putExtra("vsetPageid",bigBean.getVsetPageid());
                            intent.setClass(VodDetailActivity.this, VodPlayActivity.class);
                            startActivity(intent);
                            // Slides the new screen in from the right; finish below plays the
                            // reverse direction.
                            overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
                            String toActivityName = "点播_"+mHeadTitle;
                            // Records a tracking event with the item title, the category label
                            // "大图推荐" for the big slot (slots 2 and 3 use "列表") and "点播_" plus the
                            // header title.
                            MobileAppTracker.trackEvent(bigBean.getTitle(), "大图推荐", toActivityName, 0, VodDetailActivity.this);
                        }

                    }
                });

                LinearLayout videoLinearLayout2 = (LinearLayout) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_linear_layout_2);
                RecyclingImageView recyclingImageView2 = (RecyclingImageView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_recycling_image_view_2);
                TextView videoExtraMessageTextView2 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_extra_message_text_view_2);
                TextView videoTitleTextView2 = (TextView) mFirstHotXListViewHeadLinearLayout.findViewById(R.id.video_title_text_view_2);
                // Slot 2 takes the first regular item, which modifyResultBeans then removes from
                // the list below the header.
                final VodErjiItemBean bean2 = result.getItemList().get(0);
                videoTitleTextView2.setText(bean2.getTitle());
                if (bean2.getVsetType() != null) {
                    videoExtraMessageTextView2.setText(bean2.getVsetType());
                } else {
                    videoExtraMessageTextView2.setVisibility(View.GONE);
                }

                FinalBitmap.create(VodDetailActivity.this).display(recyclingImageView2, bean2.getBigImgUrl());

                videoLinearLayout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
                            DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.dialog_network_msg);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("vsetid", bean2.getVsetId());
                            intent.putExtra("adid", mAdid);
                            intent.putExtra("listUrl", bean2.getListUrl());
                            intent.putExtra("category", mCategory);
                            intent.putExtra("cid", mCid);
                            intent.putExtra("hotUrl", mHotListUrl);
                            intent.putExtra("vsetType", bean2.getVsetType());
                            intent.putExtra("erjiTitle",mHeadTitle);
                            if(mIsLanmu){
                                intent.putExtra("wch", mHeadTitle + "~" + mLanmuTitle + "~" +bean2.getTitle());
                            }else{
                                intent.putExtra("wch", mHeadTitle + "~最热~" +bean2.getTitle());
                            }
                            intent.putExtra("columnSo",bean2.getColumnSo());
                            intent.putExtra("vsetPageid",bean2.getVsetPageid());
                            intent.setClass(VodDetailActivity.this, VodPlayActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
                            String toActivityName = "点播_"+mHeadTitle;
                            MobileAppTracker.trackEvent(bean2.getTitle(), "列表", toActivityName, 0, VodDetailActivity.this);
                        }

                    }
                });

                LinearLayout videoLinearLayout3 = (LinearLayout) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_linear_layout_3);
                RecyclingImageView recyclingImageView3 = (RecyclingImageView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_recycling_image_view_3);
                TextView videoExtraMessageTextView3 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_extra_message_text_view_3);
                TextView videoTitleTextView3 = (TextView) mFirstHotXListViewHeadLinearLayout.findViewById(R.id.video_title_text_view_3);
                // Slot 3 takes the second regular item, which is the other entry modifyResultBeans
                // skips.
                final VodErjiItemBean bean3 = result.getItemList().get(1);
                videoTitleTextView3.setText(bean3.getTitle());
                if (bean3.getVsetType() != null) {
                    videoExtraMessageTextView3.setText(bean3.getVsetType());
                } else {
                    videoExtraMessageTextView3.setVisibility(View.GONE);
                }

                FinalBitmap.create(VodDetailActivity.this).display(recyclingImageView3, bean3.getBigImgUrl());

                videoLinearLayout3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
                            DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.dialog_network_msg);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("vsetid", bean3.getVsetId());
                            intent.putExtra("adid", mAdid);
                            intent.putExtra("listUrl", bean3.getListUrl());
                            intent.putExtra("category", mCategory);
                            intent.putExtra("cid", mCid);
                            intent.putExtra("hotUrl", mHotListUrl);
                            intent.putExtra("vsetType", bean3.getVsetType());
                            intent.putExtra("erjiTitle",mHeadTitle);
                            if(mIsLanmu){
                                intent.putExtra("wch", mHeadTitle + "~" + mLanmuTitle + "~" +bean3.getTitle());
                            }else{
                                intent.putExtra("wch", mHeadTitle + "~最热~" +bean3.getTitle());
                            }
                            intent.putExtra("columnSo",bean3.getColumnSo());
                            intent.putExtra("vsetPageid",bean3.getVsetPageid());
                            intent.setClass(VodDetailActivity.this, VodPlayActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
                            String toActivityName = "点播_"+mHeadTitle;
                            MobileAppTracker.trackEvent(bean3.getTitle(), "列表", toActivityName, 0, VodDetailActivity.this);
                        }
                    }
                });

            }

        } else {

            // Same three slots as the category 1 branch, but the layout has no separate title
            // view, so the title goes into the extra-message view.
            if (result.getBigItemList() != null && result.getBigItemList().size() > 0) {
                LinearLayout videoLinearLayout1 = (LinearLayout) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_linear_layout_1);
                RecyclingImageView bigRecyclingImageView1 = (RecyclingImageView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_recycling_image_view_1);
                TextView videoExtraMessageTextView1 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_extra_message_text_view_1);
                final VodErjiItemBean bigBean = result.getBigItemList().get(0);
                // In this layout the extra-message view carries the title; vsetType is still
                // passed to the play screen but not shown.
                videoExtraMessageTextView1.setText(bigBean.getTitle());
                FinalBitmap.create(VodDetailActivity.this).display(bigRecyclingImageView1, bigBean.getBigImgUrl());

                videoLinearLayout1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
                            DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.dialog_network_msg);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("vsetid", bigBean.getVsetId());
                            intent.putExtra("adid", mAdid);
                            intent.putExtra("listUrl", bigBean.getListUrl());
                            intent.putExtra("category", mCategory);
                            intent.putExtra("cid", mCid);
                            intent.putExtra("hotUrl", mHotListUrl);
                            intent.putExtra("vsetType", bigBean.getVsetType());
                            intent.putExtra("erjiTitle",mHeadTitle);
                            if(mIsLanmu){
                                intent.putExtra("wch", mHeadTitle + "~" + mLanmuTitle + "~" +bigBean.getTitle());
                            }else{
                                intent.putExtra("wch", mHeadTitle + "~最热~" +bigBean.getTitle());
                            }
                            intent.putExtra("columnSo",bigBean.getColumnSo());
                            intent.putExtra("vsetPageid",bigBean.getVsetPageid());
                            intent.setClass(VodDetailActivity.this, VodPlayActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
                            String toActivityName = "点播_"+mHeadTitle;
                            MobileAppTracker.trackEvent(bigBean.getTitle(), "大图推荐", toActivityName, 0, VodDetailActivity.this);
                        }

                    }
                });

                LinearLayout videoLinearLayout2 = (LinearLayout) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_linear_layout_2);
                RecyclingImageView recyclingImageView2 = (RecyclingImageView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_recycling_image_view_2);
                TextView videoExtraMessageTextView2 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_extra_message_text_view_2);
                // Same first regular item as in the category 1 branch, shown with title only.
                final VodErjiItemBean bean2 = result.getItemList().get(0);
                videoExtraMessageTextView2.setText(bean2.getTitle());

                FinalBitmap.create(VodDetailActivity.this).display(recyclingImageView2, bean2.getBigImgUrl());

                videoLinearLayout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
                            DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.dialog_network_msg);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("vsetid", bean2.getVsetId());
                            intent.putExtra("adid", mAdid);
                            intent.putExtra("listUrl", bean2.getListUrl());
                            intent.putExtra("category", mCategory);
                            intent.putExtra("cid", mCid);
                            intent.putExtra("hotUrl", mHotListUrl);
                            intent.putExtra("vsetType", bean2.getVsetType());
                            intent.putExtra("erjiTitle",mHeadTitle);
                            if(mIsLanmu){
                                intent.putExtra("wch", mHeadTitle + "~" + mLanmuTitle + "~" +bean2.getTitle());
                            }else{
                                intent.putExtra("wch", mHeadTitle + "~最热~" +bean2.getTitle());
                            }
                            intent.putExtra("columnSo",bean2.getColumnSo());
                            intent.putExtra("vsetPageid",bean2.getVsetPageid());
                            intent.setClass(VodDetailActivity.this, VodPlayActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
                            String toActivityName = "点播_"+mHeadTitle;
                            MobileAppTracker.trackEvent(bean2.getTitle(), "列表", toActivityName, 0, VodDetailActivity.this);
                        }

                    }
                });

                LinearLayout videoLinearLayout3 = (LinearLayout) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_linear_layout_3);
                RecyclingImageView recyclingImageView3 = (RecyclingImageView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_recycling_image_view_3);
                TextView videoExtraMessageTextView3 = (TextView) mFirstHotXListViewHeadLinearLayout
                        .findViewById(R.id.video_extra_message_text_view_3);
                // Same second regular item as in the category 1 branch, shown with title only.
                final VodErjiItemBean bean3 = result.getItemList().get(1);
                videoExtraMessageTextView3.setText(bean3.getTitle());

                FinalBitmap.create(VodDetailActivity.this).display(recyclingImageView3, bean3.getBigImgUrl());

                videoLinearLayout3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
                            DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.dialog_network_msg);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("vsetid", bean3.getVsetId());
                            intent.putExtra("adid", mAdid);
                            intent.putExtra("listUrl", bean3.getListUrl());
                            intent.putExtra("category", mCategory);
                            intent.putExtra("cid", mCid);
                            intent.putExtra("hotUrl", mHotListUrl);
                            intent.putExtra("vsetType", bean3.getVsetType());
                            intent.putExtra("erjiTitle",mHeadTitle);
                            if(mIsLanmu){
                                intent.putExtra("wch", mHeadTitle + "~" + mLanmuTitle + "~" +bean3.getTitle());
                            }else{
                                intent.putExtra("wch", mHeadTitle + "~最热~" +bean3.getTitle());
                            }
                            intent.putExtra("columnSo",bean3.getColumnSo());
                            intent.putExtra("vsetPageid",bean3.getVsetPageid());
                            intent.setClass(VodDetailActivity.this, VodPlayActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
                            String toActivityName = "点播_"+mHeadTitle;
                            MobileAppTracker.trackEvent(bean3.getTitle(), "列表", toActivityName, 0, VodDetailActivity.this);
                        }
                    }
                });

            }
        }

    }

    /**
     * 获取最新数据
     * 
     * @param url
     * @param isShowDialog
     */
    public void getNewInfo(String url, boolean isShowDialog) {

        // Only when the new list is hidden (switching from the hot tab or a lanmu entry) is the
        // loading bar shown with both lists hidden; during pull-to-refresh or load-more the new
        // list stays on screen.
        if (mLastNewXListView.getVisibility() == View.GONE) {
            mTopLoadingLinearLayout.setVisibility(View.VISIBLE);
            mLastNewXListView.setVisibility(View.GONE);
            mFirstHotXListView.setVisibility(View.GONE);
        }

        // Results land in the callback below; whether it replaces or appends depends on
        // mNewVodsCount at the time the result arrives.
        VodDetailNewCommand mDetailNewCommand = new VodDetailNewCommand(url);
        mDetailNewCommand.addCallBack("VodErJiCallBack", new ICallBack<VodDetailNewBean>() {
            @Override
            public void callBack(AbstractCommand<VodDetailNewBean> command, VodDetailNewBean result, Exception riseException) {
                if (mIsDestory) {
                    return;
                }

                // Whatever the outcome, the new list becomes the visible one and the hot list is
                // hidden.
                if (mTopLoadingLinearLayout.getVisibility() != View.GONE) {
                    mTopLoadingLinearLayout.setVisibility(View.GONE);
                }
                mLastNewXListView.setVisibility(View.VISIBLE);
                mFirstHotXListView.setVisibility(View.GONE);
                if (result != null && result.getDetaiItems() != null) {
                    // Page one: the total is parsed from the result with Integer.parseInt and a
                    // new adapter replaces the old one; later pages are appended to the existing
                    // adapter.
                    if (mNewVodsCount == 0) {
                        mNewVodsTotal = Integer.parseInt(result.getTotal());
                        mVodNewListViewAdapter = new VodNewListViewAdapter(VodDetailActivity.this, mCategory, mCid, mHotListUrl, mAdid,
                                mLanmuTitle);
                        // The filter context is handed over only for this adapter, then the flag
                        // is cleared so a later plain refresh builds an adapter without it.
                        mVodNewListViewAdapter.setNewInfoDataFromAdapter(mIsGetNewInfoFromChannleTypeAdapter);
                        if (mIsGetNewInfoFromChannleTypeAdapter) {
                            mVodNewListViewAdapter.setFromFilterAdapterString(mFromFilterAdapterString);
                            mVodNewListViewAdapter.setFromFilterKey(mFromFilterKey);
                        }
                        mIsGetNewInfoFromChannleTypeAdapter = false;
                        mVodNewListViewAdapter.setItems(result.getDetaiItems());
                        mVodNewListViewAdapter.setHeadTitle(mHeadTitle);
                        mLastNewXListView.setAdapter(mVodNewListViewAdapter);
                    } else {
                        // Appending relies on the adapter built for page one; a non-zero counter
                        // always follows at least one successful first page.
                        mVodNewListViewAdapter.addItems(result.getDetaiItems());
                        mVodNewListViewAdapter.notifyDataSetChanged();
                    }

                    mVodDetailNewBean = result;
                    // The counter advances only on success, so a failed load-more asks for the
                    // same page again.
                    mNewVodsCount++;
                    // Recomputes load-more from the new count; see setListViewLoadEnable.
                    setListViewLoadEnable();
                    mLastNewXListView.stopRefresh();
                    SimpleDateFormat mFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                    mLastNewXListView.setRefreshTime(getString(R.string.xlistview_header_last_time,
                            mFormat.format(new Date(System.currentTimeMillis()))));
                } else if (result != null && result.getErrcode() != null) {
                    mLastNewXListView.stopRefresh();
                    DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.vod_filter_nodata);
                } else {
                    mLastNewXListView.stopRefresh();
                    DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.network_link_timeout);
                }

            }
        });
        MainService.addTaskAtFirst(mDetailNewCommand);

    }

    /**
     * 获取信息类详细分页数据
     * 
     * @param url
     * @param isShowDialog
     */
    public void getCatThrInfo(String url, boolean isShowDialog) {
        // Loads a single CatThr page into a fresh adapter, always replacing the list and never
        // touching mNewVodsCount. The URL is stored first so a later pull-to-refresh in category 3
        // repeats it, even when this request fails.
        mCatThrUrl = url;
        // Same view switching as getNewInfo: the loading bar appears only when coming from a
        // hidden new list.
        if (mLastNewXListView.getVisibility() == View.GONE) {
            mTopLoadingLinearLayout.setVisibility(View.VISIBLE);
            mLastNewXListView.setVisibility(View.GONE);
            mFirstHotXListView.setVisibility(View.GONE);
        }

        VodDetailCatThrCommand mDetailNewCommand = new VodDetailCatThrCommand(url);
        mDetailNewCommand.addCallBack("VodErJiCatThrCallBack", new ICallBack<VodDetailCatThrBean>() {
            @Override
            public void callBack(AbstractCommand<VodDetailCatThrBean> command, VodDetailCatThrBean result, Exception riseException) {
                if (mIsDestory) {
                    return;
                }
                if (mTopLoadingLinearLayout.getVisibility() != View.GONE) {
                    mTopLoadingLinearLayout.setVisibility(View.GONE);
                }
                mLastNewXListView.setVisibility(View.VISIBLE);
                mFirstHotXListView.setVisibility(View.GONE);
                if (result != null && result.getItems() != null) {
                    // The lanmu title is passed as null here, unlike getNewInfo.
                    mVodNewListViewAdapter = new VodNewListViewAdapter(VodDetailActivity.this, mCategory, mCid, mHotListUrl, mAdid,
                            null);
                    // As in getNewInfo, the filter context applies to this adapter only and the
                    // flag is then cleared.
                    mVodNewListViewAdapter.setNewInfoDataFromAdapter(mIsGetNewInfoFromChannleTypeAdapter);
                    if (mIsGetNewInfoFromChannleTypeAdapter) {
                        mVodNewListViewAdapter.setFromFilterAdapterString(mFromFilterAdapterString);
                        mVodNewListViewAdapter.setFromFilterKey(mFromFilterKey);
                    }
                    mIsGetNewInfoFromChannleTypeAdapter = false;
                    mVodNewListViewAdapter.setItems(result.getItems());
                    mVodNewListViewAdapter.setHeadTitle(mHeadTitle);
                    mLastNewXListView.setAdapter(mVodNewListViewAdapter);
                    mCatThrBean = result;
                    mLastNewXListView.stopRefresh();
                    SimpleDateFormat mFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                    mLastNewXListView.setRefreshTime(getString(R.string.xlistview_header_last_time,
                            mFormat.format(new Date(System.currentTimeMillis()))));
                } else {
                    mLastNewXListView.stopRefresh();
                    DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.network_link_timeout);
                }
            }
        });
        MainService.addTaskAtFirst(mDetailNewCommand);

    }

    /**
     * 最热按钮点击后逻辑
     */
    private void hotTextViewClicked() {
        // The filter checks are cleared on every tap, even when the hot tab is already selected.
        if(mTypeListViewAdapter!=null){
            mTypeListViewAdapter.resetCheckLogs();
        }
        // Only a change of tab acts. The cached hot list is reshown without a request; a null
        // cache means no hot load has succeeded yet, so it is fetched.
        if (mFliterFlag != 1) {
            mFliterFlag = 1;
            mHotTextView.setTextColor(getResources().getColor(R.color.blue));
            mNewTextView.setTextColor(getResources().getColor(R.color.white));
            if (mFristHotListBeans == null) {
                getVodHotDataInfos(mHotListUrl);
            } else {
                mTopLoadingLinearLayout.setVisibility(View.GONE);
                mFirstHotXListView.setVisibility(View.VISIBLE);
                mLastNewXListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 最新按钮点击后逻辑
     */
    private void newTextViewClicked() {
        // The whole handler waits for the filter adapter, so the new tab stays inert until
        // setupFilterData has succeeded at least once.
        if (mTypeListViewAdapter != null) {
            mTypeListViewAdapter.resetCheckLogs();
            if (mFliterFlag != 2) {
                mFliterFlag = 2;
                mHotTextView.setTextColor(getResources().getColor(R.color.white));
                mNewTextView.setTextColor(getResources().getColor(R.color.blue));
                // Category 3 takes the first list URL of the first filter type as its single page,
                // so that adapter must hold at least one type with at least one URL.
                if (mCategory == 3) {
                    ChannelTypeBean cBean = (ChannelTypeBean) mTypeListViewAdapter.getItem(0);
                    String url = cBean.getListUrlItems().get(0);
                    getCatThrInfo(url, false);
                } else {
                    // Rebuilds the unfiltered URLs with the same formula as initData, since
                    // mNewUrl is public and may have been replaced from outside, then resets
                    // paging and loads page 1.
                    mNewHeaderUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount;
                    mNewUrl = mServerAddress + "&" + mCid + "&n=" + mVideosCount + "&p=";
                    mNewVodsCount = 0;
                    getNewInfo(mNewUrl + "1", false);
                }
            }

        }

    }

    /**
     * “刷选”点击后逻辑
     */
    private void filterButtonClicked() {
        // Opening needs both a non-empty filter URL and a loaded type adapter; until then taps are
        // ignored.
        if (mFilterUrl != null && !mFilterUrl.equals("")) {
            if (mTypeListViewAdapter != null) {
                if (!mIsFilterDisplayed) {
                    openFilter();
                } else {
                    closeFilter();
                }
            }
        }

    }

    /**
     * 收起刷选界面
     */
    private void closeFilter() {
        // The container is hidden only when the slide-up animation ends, so it stays visible while
        // it animates; the text, color and end drawable change at once.
        mIsFilterDisplayed = false;
        mAllFilterTextView.setTextColor(getResources().getColor(R.color.white));
        mAllFilterTextView.setText(R.string.open_filter);
        mAllFilterTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.shaixuan_close), null);
        Animation mAnimationUp = AnimationUtils.loadAnimation(this, R.anim.top_up);
        mAnimationUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFilterRootContainerLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mFilterRootContainerLinearLayout.startAnimation(mAnimationUp);
    }

    /**
     * 打开刷选界面
     */
    private void openFilter() {
        // The container is made visible before the slide-down starts, since an animation on a gone
        // view would not be seen.
        mIsFilterDisplayed = true;
        mAllFilterTextView.setTextColor(getResources().getColor(R.color.blue));
        mAllFilterTextView.setText(R.string.close_filter);
        mAllFilterTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.shaixuan_open), null);
        mFilterRootContainerLinearLayout.setVisibility(View.VISIBLE);
        Animation mAnimationDown = AnimationUtils.loadAnimation(this, R.anim.top_down);
        mFilterRootContainerLinearLayout.startAnimation(mAnimationDown);

    }

    /**
     * 设置刷选内容数据
     */
    private void setupFilterData() {
        // Each call creates a new ChannelTypeAdapter and initializes its check state, replacing
        // the previous adapter and any selections made in it. A null result leaves the old
        // adapter, if any, in place and shows a toast.
        ChannelTypeCommand mTypeCommand = new ChannelTypeCommand(mFilterUrl);
        mTypeCommand.addCallBack("typeCallBack", new ICallBack<List<ChannelTypeBean>>() {

            @Override
            public void callBack(AbstractCommand<List<ChannelTypeBean>> command, List<ChannelTypeBean> result, Exception riseException) {
                if (mIsDestory) {
                    return;
                }

                if (result != null) {
                    mTypeListViewAdapter = new ChannelTypeAdapter(VodDetailActivity.this, mCategory,mIsLanmu);
                    mTypeListViewAdapter.setItems(result);
                    mTypeListViewAdapter.initCheckLogs();
                    mTypeListView.setAdapter(mTypeListViewAdapter);
                } else {
                    DialogUtils.getInstance().showToast(VodDetailActivity.this, R.string.network_link_timeout);
                }
            }
        });
        MainService.addTaskAtFirst(mTypeCommand);

    }

    private void refreshButtonClicked() {

    }

    /**
     * A popup is created and shown only when none exists; the dismiss listener clears the field so
     * the next tap builds a new one.
     */
    private void searchButtonClicked() {
        if (mSearchPopupWindow == null) {
            mSearchPopupWindow = new SearchPopupwindow(VodDetailActivity.this);
            mSearchPopupWindow.setWidth(SEARCH_POPUP_WINDOW_WIDTH);
            mSearchPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The background is a translucent black ARGB color drawn behind the popup content.
            mSearchPopupWindow.setBackgroundDrawable(new ColorDrawable(0xaf000000));
            // 获取屏幕宽度
            WindowManager manage = getWindowManager();
            Display display = manage.getDefaultDisplay();
            int screenWidth = display.getWidth();
            // The x offset places the popup flush right under the top bar: on a screen 1080 pixels
            // wide it starts at 1080 - 600 = 480.
            mSearchPopupWindow.showAsDropDown(mTopRelativeLayout, screenWidth - SEARCH_POPUP_WINDOW_WIDTH, 0);

            mSearchPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    mSearchPopupWindow = null;

                }
            });
        }

    }

    /**
     * 最新选项卡的分页功能控制
     */
    private void setListViewLoadEnable() {
        // Load-more stays on while fewer items than the total have been requested. Example with
        // total 45 and page size 20: after 2 pages 45 > 40 keeps it on; after 3 pages 45 > 60 is
        // false and it is turned off.
        if (mNewVodsTotal > mNewVodsCount * mVideosCount) {
            mLastNewXListView.setPullLoadEnable(true);
        } else {
            mLastNewXListView.setPullLoadEnable(false);
        }
    }

    /**
     * 回调函数：重置最热、最新按钮的状态
     */
    public void reSetNewHot() {
        // Clears both tab highlights and sets the flag to 0, so the next tap on either tab passes
        // the "already selected" check and reloads.
        mNewTextView.setTextColor(getResources().getColor(R.color.white));
        mHotTextView.setTextColor(getResources().getColor(R.color.white));
        mFliterFlag = 0;
    }

    /**
     * Every finish, including the back button and the right swipe, plays the reverse of the slide
     * used when opening the play screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.task_slide_in_left, R.anim.task_slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this flag is set every pending callback returns without touching views; requests
        // already queued are still run.
        mIsDestory = true;
    }
}
