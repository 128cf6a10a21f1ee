/*
 * Renders a live-channel card row with up to three channel tiles and a fourth tile that opens a
 * full live listing. The view inflates its layout, finds the child views, sizes them from the
 * screen width, and then registers itself as click listener for the four tiles. Callers pass data
 * through setData, which fills the tiles with a title, a thumbnail and a playback-progress bar; an
 * entry that has no grid info queues a runnable on the card's handler, and updateItemView redraws
 * one tile later. The gridInfo field is working state shared by the binding, progress, subtitle
 * and click code, so each of them must set it before reading it.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.HolderNormalLiveListInfo;
import wd.android.app.bean.LiveCategoryListInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.NormalLiveListInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.tracker.TPage;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

/**
 * A LinearLayout card that holds its own child views in parallel arrays; index i of iconViews,
 * subtitleViews, itemViews and progressBars all belong to the same tile.
 */
@NBSInstrumented
public class LiveListCard extends LinearLayout implements View.OnClickListener {
    /**
     * Entries from the last setData call; updateItemView indexes into this list.
     */
    private List<NormalLiveListInfo> liveList;
    private ImageView[] iconViews;
    private TextView[] subtitleViews;
    private TextView titleView;
    private ImageView titleImage;
    private TextView moreText;
    private View firstSpacer;
    private View secondSpacer;
    private View thirdSpacer;
    /**
     * Tile roots; each shown tile carries its NormalLiveListInfo as the view tag, which onClick
     * reads back.
     */
    private View[] itemViews;
    private TextView leftLabelOne;
    private TextView leftLabelTwo;
    private TextView leftLabelThree;
    /**
     * Only the setData overload that takes a HolderNormalLiveListInfo sets this; the "more" tile
     * needs it.
     */
    private HolderNormalLiveListInfo holderInfo;
    /**
     * Has four slots but only three are filled, so slot 3 stays null.
     */
    private ProgressBar[] progressBars;
    private Context context;
    private String breadcrumb;
    /**
     * Working value that holds the grid info of whichever entry was handled last, not of a fixed
     * tile.
     */
    private LiveGridListInfo gridInfo;
    private RelativeLayout subTitleLayout;
    /**
     * Page, column and position values that are copied into every click report.
     */
    private TPage tracePage;

    private LinearLayout rootLayout;

    /**
     * Posts the progress runnables from postRequest onto the handler that this wrapper exposes.
     */
    private MyHandler handler = new LiveListCardHandler(this);

    OnLiveListHolderListener listener;

    public LiveListCard(Context context) {
        this(context, null);
    }

    public LiveListCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here. The layout is inflated straight into this view, so
     * initView can search this view for the child ids.
     */
    public LiveListCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.holder_live_list_item, this);
        initView(view);
    }

    /**
     * The URL takes a time stamp in seconds, so calls made in different seconds give different
     * URLs for the same channel.
     */
    private String buildImageUrl(String channelId) {
        return UrlData.autoimg_url + channelId + "_01.png?livingrnd=" + Utility.getCurrentTime("yyyy-MM-dd_HH:mm:ss") + "_0000";
    }

    /**
     * A null entry posts nothing. Otherwise the first two arguments go to the runnable in the
     * order resultCode, position.
     */
    private void postRequest(int position, int resultCode, NormalLiveListInfo normalLiveList) {
        if (normalLiveList != null) {
            Runnable runnable = new LiveListProgressRunnable(this, resultCode, position, normalLiveList);
            handler.getHandler().post(runnable);
        }
    }

    private void setViewWidth(int width, View view) {
        view.getLayoutParams().width = width;
    }

    /**
     * Uses a fixed 160x117 size with a 55 bottom margin, converted to pixels, so the fourth tile
     * does not follow the computed width.
     */
    private void applyPosterSize(int width, ImageView view) {
        int posterWidth = ScreenUtils.toPx(160);
        int posterHeight = ScreenUtils.toPx(117);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = posterWidth;
        layoutParams.height = posterHeight;
        // The icon's parent must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams relLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        relLayoutParams.bottomMargin = ScreenUtils.toPx(55);
    }

    /**
     * Entries past index 2 run through the loop but bind nothing, because only indices 0 to 2 map
     * to views; the position value is only passed on to loadProgress.
     */
    private void bindItems(int position, List<NormalLiveListInfo> liveList) {
        this.liveList = liveList;
        // Hiding the three tiles first means a shorter list, or an empty or null one, leaves its
        // unused tiles gone rather than showing stale data.
        itemViews[0].setVisibility(GONE);
        itemViews[1].setVisibility(GONE);
        itemViews[2].setVisibility(GONE);
        if (liveList != null && liveList.size() >= 1) {
            int resultCode;
            for (resultCode = 0; resultCode < liveList.size(); ++resultCode) {
                NormalLiveListInfo normalLiveList = liveList.get(resultCode);
                View root = null;
                TextView subtitle = null;
                ImageView icon = null;
                ProgressBar progressBar = null;
                if (resultCode == 0) {
                    root = itemViews[resultCode];
                    subtitle = subtitleViews[resultCode];
                    icon = iconViews[resultCode];
                    progressBar = progressBars[resultCode];
                } else if (resultCode == 1) {
                    root = itemViews[resultCode];
                    subtitle = subtitleViews[resultCode];
                    icon = iconViews[resultCode];
                    progressBar = progressBars[resultCode];
                } else if (resultCode == 2) {
                    root = itemViews[resultCode];
                    subtitle = subtitleViews[resultCode];
                    icon = iconViews[resultCode];
                    progressBar = progressBars[resultCode];
                }
                if (root != null) {
                    root.setVisibility(VISIBLE);
                    root.setTag(normalLiveList);
                }
                if (subtitle != null && !TextUtils.isEmpty(normalLiveList.getTitle())) {
                    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(32));
                    if (this.liveList != null) {
                        // gridInfo is only refreshed when the entry's title is non-empty, so
                        // bindProgress below can read the grid info of an earlier entry.
                        gridInfo = this.liveList.get(resultCode).getLiveGridListInfo();
                        if (gridInfo != null && !TextUtils.isEmpty(gridInfo.getT())) {
                            subtitle.setText(gridInfo.getT());
                        }
                    }
                }
                // The URL is built again for the load, so both calls need the same time stamp to
                // give the same string.
                if (icon != null && !TextUtils.isEmpty(buildImageUrl(normalLiveList.getChannelId()))) {
                    GlideTool.loadImage4_3(context, buildImageUrl(normalLiveList.getChannelId()), icon);
                }
                if (progressBar != null) {
                    progressBar.getLayoutParams().height = ScreenUtils.toPx(10);
                    // The bar height is set before loadProgress, so tiles still waiting for data
                    // also get the 10px height.
                    loadProgress(progressBar, position, resultCode, normalLiveList);
                }
            }
        }

    }

    private void setSmallIconSize(ImageView view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(12);
            layoutParams.height = ScreenUtils.toPx(42);
        }
    }

    /**
     * Reads the start, end and current values from the shared gridInfo and sets the bar relative
     * to start; a value that is missing or not a number counts as 0.
     */
    private void bindProgress(ProgressBar progressBar) {
        if (progressBar != null && gridInfo != null) {
            String startStr = gridInfo.getInts();
            String endStr = gridInfo.getInte();
            String currentStr = gridInfo.getD();
            Log.e("xsr", "startStr = " + startStr + ", endStr = " + endStr + ", currentStr = " + currentStr);
            int start = parseIntSafe(startStr);
            int end = parseIntSafe(endStr);
            int current = parseIntSafe(currentStr);
            // For example start 100, end 400 and current 250 give a max of 300 and a progress of
            // 150.
            int totalMax = end - start;
            int progress = current - start;
            // An empty or reversed range, or a current value past the end, leaves the bar as it
            // is. A current value at or before start sets the max but keeps the old progress.
            if (totalMax > 0 && totalMax >= progress) {
                progressBar.setMax(totalMax);
                if (progress > 0) {
                    progressBar.setProgress(progress);
                }
            }
        }

    }

    /**
     * Skips an entry whose second request is still REQUESTING, which prevents duplicate requests.
     * Otherwise it either requests the missing grid info or draws it.
     */
    private void loadProgress(ProgressBar progressBar, int position, int resultCode, NormalLiveListInfo normalLiveList) {
        if (normalLiveList != null) {
            if (normalLiveList.getSecondRequestStatus() == null || normalLiveList.getSecondRequestStatus() != SecondRequestStatus.REQUESTING) {
                if (normalLiveList.getLiveGridListInfo() == null) {
                    // resultCode (the tile index) goes in the first slot and position in the
                    // second.
                    postRequest(resultCode, position, normalLiveList);
                } else {
                    bindProgress(progressBar);
                }
            }
        }
    }

    /**
     * The layout params are cast to LinearLayout.LayoutParams, so subTitle's parent must be a
     * LinearLayout.
     */
    private void applySubTitleMargins(RelativeLayout relativeLayout) {
        LayoutParams layoutParams = (LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(72);
        layoutParams.bottomMargin = ScreenUtils.toPx(20);
    }

    private void styleLabel(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(26));
        textView.setPadding(ScreenUtils.toPx(5), ScreenUtils.toPx(5), ScreenUtils.toPx(5), ScreenUtils.toPx(5));
    }

    private void bindCategoryTitle(List<LiveCategoryListInfo> liveCategoryList) {
        // Only the first category is used. An empty list throws IndexOutOfBoundsException and a
        // null list throws NullPointerException.
        LiveCategoryListInfo info = liveCategoryList.get(0);
        titleView.setText(info.getTitle());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(40));
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = ScreenUtils.toPx(14);
    }

    /**
     * Returns 0 for a null, empty or non-numeric string, so bindProgress never throws on bad
     * server values.
     */
    private int parseIntSafe(String stringValue) {
        int value = 0;
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                value = Integer.parseInt(stringValue);
            } catch (Exception e) {
                value = 0;
            }
        }
        return value;
    }

    private void setItemWidth(int width, View view) {
        view.getLayoutParams().width = width;
    }

    private void setSubtitleText(TextView textView) {
        if (textView != null && gridInfo != null && !TextUtils.isEmpty(gridInfo.getT())) {
            textView.setText(gridInfo.getT());
        }
    }

    /**
     * Splits the screen width, less 36 units of margin on each side, into four posters and three
     * spacers in the ratio 456:48 out of 1968; 4*456 + 3*48 is exactly 1968, so the row fills the
     * width.
     */
    private void computeSizes() {
        int totalWidth = ScreenUtils.getSWidth() - 2 * ScreenUtils.toPx(36);
        // For example, a totalWidth of 1968 gives posters 456 wide and spacers 48 wide, and
        // setViewSize makes the posters 343 high.
        int posterWidth = Math.round((float) totalWidth * (float) 456 / 1968);
        int spacerWidth = Math.round((float) totalWidth * (float) 48 / 1968);
        setViewSize(posterWidth, iconViews[0]);
        setViewSize(posterWidth, iconViews[1]);
        setViewSize(posterWidth, iconViews[2]);
        // The fourth icon gets the fixed size from applyPosterSize, but its root tile still gets
        // the computed width and height.
        applyPosterSize(posterWidth, iconViews[3]);
        setItemWidth(posterWidth, itemViews[0]);
        setItemWidth(posterWidth, itemViews[1]);
        setItemWidth(posterWidth, itemViews[2]);
        setViewSize(posterWidth, itemViews[3]);
        setViewWidth(spacerWidth, firstSpacer);
        setViewWidth(spacerWidth, secondSpacer);
        setViewWidth(spacerWidth, thirdSpacer);
        setSmallIconSize(titleImage);
        styleLabel(leftLabelOne);
        styleLabel(leftLabelTwo);
        styleLabel(leftLabelThree);
        applySubTitleMargins(subTitleLayout);
    }

    /**
     * Keeps a 457:344 ratio by rounding width*344/457; for example a width of 228 gives a height
     * of 172.
     */
    private void setViewSize(int iconWidth, View view) {
        int iconHeight = Math.round((float) iconWidth * (float) 344 / 457);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = iconWidth;
        layoutParams.height = iconHeight;
    }

    void applySizing() {
        computeSizes();
    }

    /**
     * Must run before the sizing and listener steps, because both dereference the arrays and views
     * found here.
     */
    void bindViews(View container) {
        // This context later opens pages and is cast to Activity for click reports.
        context = container.getContext();
        titleView = (TextView) UIUtils.findView(container, R.id.myLeftTitle);
        titleImage = (ImageView) UIUtils.findView(container, R.id.iv_title);
        moreText = (TextView) UIUtils.findView(container, R.id.tv_more);
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(36));

        leftLabelOne = (TextView) UIUtils.findView(container, R.id.l4_leftLabel0);
        leftLabelTwo = (TextView) UIUtils.findView(container, R.id.l4_leftLabel1);
        leftLabelThree = (TextView) UIUtils.findView(container, R.id.l4_leftLabel2);

        // All four arrays get slots 0 to 3; progressBars[3] is never assigned.
        subtitleViews = new TextView[4];
        iconViews = new ImageView[4];
        itemViews = new View[4];
        progressBars = new ProgressBar[4];
        ImageView icon0 = (ImageView) UIUtils.findView(container, R.id.iv_icon0);
        ImageView icon1 = (ImageView) UIUtils.findView(container, R.id.iv_icon1);
        ImageView icon2 = (ImageView) UIUtils.findView(container, R.id.iv_icon2);
        ImageView icon3 = (ImageView) UIUtils.findView(container, R.id.iv_icon3);
        iconViews[0] = icon0;
        iconViews[1] = icon1;
        iconViews[2] = icon2;
        iconViews[3] = icon3;
        TextView subtitle_0 = (TextView) UIUtils.findView(container, R.id.tv_subtitle0);
        TextView subtitle_1 = (TextView) UIUtils.findView(container, R.id.tv_subtitle1);
        TextView subtitle_2 = (TextView) UIUtils.findView(container, R.id.tv_subtitle2);
        TextView subtitle_3 = (TextView) UIUtils.findView(container, R.id.tv_subtitle3);
        subtitleViews[0] = subtitle_0;
        subtitleViews[1] = subtitle_1;
        subtitleViews[2] = subtitle_2;
        subtitleViews[3] = subtitle_3;
        subTitleLayout = (RelativeLayout) UIUtils.findView(container, R.id.subTitle);


        View root0 = UIUtils.findView(container, R.id.ll_root0);
        View root1 = UIUtils.findView(container, R.id.ll_root1);
        View root2 = UIUtils.findView(container, R.id.ll_root2);
        View root3 = UIUtils.findView(container, R.id.ll_root3);
        itemViews[0] = root0;
        itemViews[1] = root1;
        itemViews[2] = root2;
        itemViews[3] = root3;
        ProgressBar progress0 = (ProgressBar) UIUtils.findView(container, R.id.progressBar0);
        ProgressBar progress1 = (ProgressBar) UIUtils.findView(container, R.id.progressBar1);
        ProgressBar progress2 = (ProgressBar) UIUtils.findView(container, R.id.progressBar2);

        progressBars[0] = progress0;
        progressBars[1] = progress1;
        progressBars[2] = progress2;

        titleView = (TextView) UIUtils.findView(container, R.id.myLeftTitle);
        firstSpacer = UIUtils.findView(container, R.id.nullView0);
        secondSpacer = UIUtils.findView(container, R.id.nullView1);
        thirdSpacer = UIUtils.findView(container, R.id.nullView2);
        rootLayout = (LinearLayout) UIUtils.findView(container, R.id.ll_root);
    }

    void setClickListeners() {
        itemViews[0].setOnClickListener(this);
        itemViews[1].setOnClickListener(this);
        itemViews[2].setOnClickListener(this);
        itemViews[3].setOnClickListener(this);
    }

    /**
     * The order matters: the views must be found before they are sized or get listeners, or these
     * calls hit null arrays.
     */
    public void initView(View container) {
        bindViews(container);
        applySizing();
        setClickListeners();
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter call is paired with its exit call at the end of the method, so
        // the exit runs on every path.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only tiles bound by bindItems or updateItemView carry a NormalLiveListInfo tag; a
        // tag-less tap skips the play path.
        if (view.getTag() != null && view.getTag() instanceof NormalLiveListInfo) {
            NormalLiveListInfo normalLiveListInfo = (NormalLiveListInfo) view.getTag();
            //跳转直播播放页面
            LiveDetailInfo mLiveDetailInfo = new LiveDetailInfo();
            mLiveDetailInfo.setTitle(normalLiveListInfo.getTitle());
            mLiveDetailInfo.setChannelId(normalLiveListInfo.getChannelId());
            mLiveDetailInfo.setImageUrl(normalLiveListInfo.getChannelImg());
            mLiveDetailInfo.setP2pUrl(normalLiveListInfo.getP2pUrl());
            mLiveDetailInfo.setShareUrl(normalLiveListInfo.getShareUrl());
            mLiveDetailInfo.setInteractType(normalLiveListInfo.getInteractType());
            mLiveDetailInfo.setAudioUrl(normalLiveListInfo.getAudioUrl());
            mLiveDetailInfo.setTabTitle("央视频道");
            mLiveDetailInfo.setBreadcrumb(breadcrumb);
            QuickOpenPageHelper.playLiveVideoEx(context, mLiveDetailInfo);

            if (tracePage != null) {
                PairAttr reportAttr = PairAttr.create().setPage(tracePage.first).setColumn(tracePage.sencond).setPosition(tracePage.three).setType("点击").setContentID(normalLiveListInfo.getChannelId());
                // This overwrites the shared gridInfo with the tapped entry's grid info; the
                // report is only sent when that info is non-null and uses its T value as the event
                // label.
                this.gridInfo = normalLiveListInfo.getLiveGridListInfo();
                if (gridInfo != null) {
                    // The card's context must be an Activity, or this cast throws
                    // ClassCastException.
                    CBoxAppAgent.onEvent(((Activity) context), gridInfo.getT(), reportAttr);
                }
            }
        }
        // This needs holderInfo from setData(int, HolderNormalLiveListInfo) with a non-empty
        // category list. The list-only setData leaves holderInfo unset, so the tap does nothing.
        if (view.getId() == R.id.ll_root3 && holderInfo != null) {
            //点击了的更多直播，跳转到指定的频道
            QuickOpenPageHelper.openMainActivity_Main(context, "直播", holderInfo.getLiveCategoryList().get(0).getChannelSign());
            //记录点击事件
            if (tracePage != null) {
                PairAttr reportAttr = PairAttr.create().setPage(tracePage.first).setColumn(tracePage.sencond).setPosition(tracePage.three).setType("点击").setContentID(holderInfo.getLiveCategoryList().get(0).getChannelSign());
                CBoxAppAgent.onEvent(((Activity) context), "更多直播", reportAttr);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Binds the tiles only; the title and holderInfo stay as they were.
     */
    public void setData(int pageNo, List<NormalLiveListInfo> liveList) {
        bindItems(pageNo, liveList);
    }

    /**
     * baseData must be non-null and its category list non-empty, because the title is read from
     * the first category before the tiles are bound.
     */
    public void setData(int type, HolderNormalLiveListInfo baseData) {
        this.holderInfo = baseData;
        bindCategoryTitle(holderInfo.getLiveCategoryList());
        bindItems(type, holderInfo.getNormalLiveList());
    }

    /**
     * The breadcrumb goes into every LiveDetailInfo built on a tap, and a null trace turns off
     * click reporting.
     */
    public void setIBreadcrumb(String breadcrumb, TPage trace) {
        this.breadcrumb = breadcrumb;
        tracePage = trace;
    }

    public void setOnLiveListHolderListener(OnLiveListHolderListener listener) {
        this.listener = listener;
    }

    /**
     * Re-tags the tile and redraws its progress bar and subtitle from the entry's current grid
     * info. The index must also be below 4, the array size, and for index 3 the bar is null, so
     * only the subtitle changes.
     */
    public void updateItemView(int index) {
        if (liveList != null && index >= 0 && liveList.size() - 1 >= index) {
            NormalLiveListInfo normalLiveListInfo = liveList.get(index);
            itemViews[index].setTag(normalLiveListInfo);
            gridInfo = normalLiveListInfo.getLiveGridListInfo();
            bindProgress(progressBars[index]);
            setSubtitleText(subtitleViews[index]);
        }
    }

    /**
     * Callback type with a method that receives a result code, a position and a channel id.
     */
    public interface OnLiveListHolderListener {
        void requestProgressDate(int resultCode, int position, String channelId);
    }
}
