/*
 * A header card with an auto-scrolling banner on the left and, on the right, a panel of up to
 * twelve keyword labels plus an entry title, all sized from the screen width. The constructor
 * inflates the layout and runs initView, which finds the views, hides every keyword slot, sizes
 * the banner and panel and registers clicks. setData keeps the tab data and tab info and fills the
 * banner and the keywords. Clicks then use those stored objects to open ColumnAloneFilterActivity
 * with the tapped keyword, or with an empty keyword for the entry title. setAdData and
 * setIBreadcrumb should come before setData, because the banner reads them while binding.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.ColumnAloneFilterActivity;
import wd.android.custom.view.AutoCycleScrollView;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class GalleryKeyWordHeardCard extends RelativeLayout implements View.OnClickListener {

    private AutoCycleScrollView bannerView;

    private View nullView;
    private View rightTopLine;

    private TextView hotTitle;

    private TextView keywordView1;
    private TextView keywordView2;
    private TextView keywordView3;
    private TextView keywordView4;
    private TextView keywordView5;
    private TextView keywordView6;
    private TextView keywordView7;
    private TextView keywordView8;
    private TextView keywordView9;
    private TextView keywordView10;
    private TextView keywordView11;
    private TextView keywordView12;
    private TextView enterTitle;
    private ImageView moreIcon;

    /**
     * Kept from setData for onClick. While it is null, every click is ignored.
     */
    private TabTuiJianDataInfo tabData;
    /**
     * Supplies the entry title text and the ad id, category and cid sent with each filter launch.
     */
    private TuiJianTabInfo tabInfo;
    private AdCommonInfo adData;//ad data
    private String breadcrumb;
    private TPage tracePage;
    /**
     * Set by findViews to this card's context, and both bindBanner and
     * startColumnAloneFilterActivity use it.
     */
    private Context context;

    public GalleryKeyWordHeardCard(Context context) {
        this(context, null);
    }

    public GalleryKeyWordHeardCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryKeyWordHeardCard(Context context, AttributeSet defStyle,
                                   int defStyleStr) {
        super(context, defStyle, defStyleStr);
        // With this card as the root, inflate returns the card itself, so initView searches the
        // card's own children.
        View holderHeader = inflate(context, R.layout.holder_two_header, this);
        initView(holderHeader);
    }

    /**
     * The height is w*780/537, so the panel's height tracks the banner's. Both widths are
     * fractions of the same 1975-wide row, which makes each height about sWidth*780/1975.
     */
    private static void setSizeByRatio537(int w, View view) {
        int h = w * 780 / 537;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
    }

    /**
     * The icon gets a fixed square of ScreenUtils.toPx(35) on each side.
     */
    private void setIconSize(int size, ImageView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenUtils.toPx(35);
        layoutParams.height = ScreenUtils.toPx(35);
    }

    /**
     * Makes a slot visible, sets its text size in pixels from ScreenUtils.toPx(32), then sets its
     * text. bindKeywords calls it only for non-empty keywords.
     */
    private void showKeyword(TextView view, String key) {
        view.setVisibility(VISIBLE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        view.setText(key);
    }

    private void bindBanner(List<BigImgInfo2> mBigImgInfos) {
        // With no banner data, or before findViews has set the context, the banner is left as it
        // was. The ad data and breadcrumb passed are whatever was set before this call.
        if (mBigImgInfos == null || mBigImgInfos.size() < 1 || context == null) {
            return;
        }
        bannerView.setData1(mBigImgInfos,adData);
        bannerView.setIBreadcrumb(breadcrumb, tracePage);
    }

    private void bindKeywords(TabTuiJianDataInfo tabData) {
        // The entry title is the tab title plus a fixed suffix. A missing or empty title keeps the
        // previous text.
        if (tabInfo != null && !TextUtils.isEmpty(tabInfo.getTitle())) {
            enterTitle.setText(tabInfo.getTitle() + "片库");
        }
        if (tabData == null) {
            return;
        }
        // A slot is shown only for a non-empty keyword, and empty ones are made INVISIBLE.
        // Slot n always shows keyword n, so gaps stay where the data has them.
        for (TextView slot : new TextView[]{keywordView1, keywordView2, keywordView3,
                keywordView4, keywordView5, keywordView6, keywordView7, keywordView8,
                keywordView9, keywordView10, keywordView11, keywordView12}) {
            // Hiding every slot first means a rebind with fewer keywords leaves no stale labels
            // from earlier data.
            slot.setVisibility(INVISIBLE);
        }
        if (!TextUtils.isEmpty(tabData.getKeyword1())) {
            showKeyword(keywordView1, tabData.getKeyword1());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword2())) {
            showKeyword(keywordView2, tabData.getKeyword2());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword3())) {
            showKeyword(keywordView3, tabData.getKeyword3());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword4())) {
            showKeyword(keywordView4, tabData.getKeyword4());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword5())) {
            showKeyword(keywordView5, tabData.getKeyword5());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword6())) {
            showKeyword(keywordView6, tabData.getKeyword6());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword7())) {
            showKeyword(keywordView7, tabData.getKeyword7());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword8())) {
            showKeyword(keywordView8, tabData.getKeyword8());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword9())) {
            showKeyword(keywordView9, tabData.getKeyword9());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword10())) {
            showKeyword(keywordView10, tabData.getKeyword10());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword11())) {
            showKeyword(keywordView11, tabData.getKeyword11());
        }
        if (!TextUtils.isEmpty(tabData.getKeyword12())) {
            showKeyword(keywordView12, tabData.getKeyword12());
        }
    }

    private static void setWidth(int w, View view) {
        view.getLayoutParams().width = w;
    }

    private void layoutViews() {
        int padding = ScreenUtils.toPx(36);
        int sWidth = ScreenUtils.getSWidth() - padding * 2;

        // | banner(1390) | null | keyword panel(537) | of a 1975 wide row
        int bannerWidth = Math.round((sWidth * 1390) / 1975);
        int hotImageWidth = Math.round((sWidth * 537) / 1975);
        // The single spacer takes the whole remainder. Example: sWidth = 1000 gives bannerWidth
        // 703, panel 271, spacer 26 and iconWidth 9 with integer division. The banner height is
        // then 703*780/1390 = 394 and the panel height 271*780/537 = 393.
        int nullWidth = Math.round(sWidth - bannerWidth - hotImageWidth);
        int iconWidth = Math.round((sWidth * 18) / 1975);


        setSizeByRatio1390(bannerWidth, bannerView);
        setSizeByRatio537(hotImageWidth, rightTopLine);
        setWidth(nullWidth, nullView);
        setIconSize(iconWidth,moreIcon);
    }

    private static void setSizeByRatio1390(int w, View view) {
        int h = w * 780 / 1390;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
    }

    void applyLayout() {
        layoutViews();
    }

    void findViews(View findViewRoot) {
        context = findViewRoot.getContext();
        bannerView = (AutoCycleScrollView) UIUtils.findView(findViewRoot,
                R.id.MyCommonTopBigGalleryView5);

        hotTitle = (TextView) UIUtils.findView(findViewRoot, R.id.hotTitle1);
        hotTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        keywordView1 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword1);
        keywordView2 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword2);
        keywordView3 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword3);
        keywordView4 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword4);
        keywordView5 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword5);

        keywordView6 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword6);
        keywordView7 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword7);
        keywordView8 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword8);
        keywordView9 = (TextView) UIUtils.findView(findViewRoot, R.id.keyword9);
        keywordView10 = (TextView) UIUtils
                .findView(findViewRoot, R.id.keyword10);
        keywordView11 = (TextView) UIUtils
                .findView(findViewRoot, R.id.keyword11);
        keywordView12 = (TextView) UIUtils
                .findView(findViewRoot, R.id.keyword12);

        // Slots start hidden so nothing shows before setData supplies keywords. bindKeywords
        // resets them again on each bind.
        keywordView1.setVisibility(INVISIBLE);
        keywordView2.setVisibility(INVISIBLE);
        keywordView3.setVisibility(INVISIBLE);
        keywordView4.setVisibility(INVISIBLE);
        keywordView5.setVisibility(INVISIBLE);
        keywordView6.setVisibility(INVISIBLE);
        keywordView7.setVisibility(INVISIBLE);
        keywordView8.setVisibility(INVISIBLE);
        keywordView9.setVisibility(INVISIBLE);
        keywordView10.setVisibility(INVISIBLE);
        keywordView11.setVisibility(INVISIBLE);
        keywordView12.setVisibility(INVISIBLE);

        nullView = UIUtils.findView(findViewRoot, R.id.nullView0);

        rightTopLine = UIUtils.findView(findViewRoot, R.id.rightTopL);

        enterTitle = (TextView) UIUtils.findView(findViewRoot, R.id.enterTitle);
        moreIcon = (ImageView) UIUtils.findView(findViewRoot, R.id.iv_more);
        enterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
    }

    void bindClickListeners() {
        enterTitle.setOnClickListener(this);
        keywordView1.setOnClickListener(this);
        keywordView2.setOnClickListener(this);
        keywordView3.setOnClickListener(this);
        keywordView4.setOnClickListener(this);
        keywordView5.setOnClickListener(this);
        keywordView6.setOnClickListener(this);
        keywordView7.setOnClickListener(this);
        keywordView8.setOnClickListener(this);
        keywordView9.setOnClickListener(this);
        keywordView10.setOnClickListener(this);
        keywordView11.setOnClickListener(this);
        keywordView12.setOnClickListener(this);

    }

    public void initView(View findViewRoot) {
        findViews(findViewRoot);
        applyLayout();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Without tab data nothing opens. The trace exit still runs on this early return, as it
        // does on the normal path.
        if (tabData == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.keyword1:
                // Each slot sends the keyword read from tabData at click time, so it matches what
                // bindKeywords showed for the same data.
                startColumnAloneFilterActivity(tabData,tabData.getKeyword1());
                break;
            case R.id.keyword2:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword2());
                break;
            case R.id.keyword3:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword3());
                break;
            case R.id.keyword4:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword4());
                break;
            case R.id.keyword5:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword5());
                break;
            case R.id.keyword6:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword6());
                break;
            case R.id.keyword7:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword7());
                break;
            case R.id.keyword8:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword8());
                break;
            case R.id.keyword9:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword9());
                break;
            case R.id.keyword10:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword10());
                break;
            case R.id.keyword11:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword11());
                break;
            case R.id.keyword12:
                startColumnAloneFilterActivity(tabData,tabData.getKeyword12());
                break;
            case R.id.enterTitle:
                // The entry title opens the filter page with an empty keyword string.
                startColumnAloneFilterActivity(tabData,"");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    public void setAdData(AdCommonInfo adData) {
        this.adData = adData;
    }

    /**
     * set all data needed to be displayed
     */
    public void setData(TabTuiJianDataInfo tabItem, TuiJianTabInfo tabInfo) {

        // Both fields are replaced even when null. A null tabItem makes later clicks do nothing
        // but leaves the banner and keyword slots showing the previous data.
        tabData = tabItem;
        this.tabInfo = tabInfo;
        if (tabData != null) {
            bindBanner(tabItem.getBigImg());
            bindKeywords(tabItem);
        }
    }

    public void setIBreadcrumb(String breadcrumb, TPage tracePage) {
        this.breadcrumb = breadcrumb;
        this.tracePage = tracePage;
    }

    /**
     * Opens the filter page for the given tab data with the selected keyword.
     * @param tabData target object
     * @param keyWords keywords
     */
    public void startColumnAloneFilterActivity(TabTuiJianDataInfo tabData, String keyWords) {
        // The Intent carries the filter URL from the tab data; the ad id, category, cid and title
        // from tabInfo; the chosen keyword; and the breadcrumb. FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an existing filter activity in the task.
        if (tabData != null) {
            Intent intent = new Intent(context, ColumnAloneFilterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("filterUrl", tabData.getFilterUrl());
            intent.putExtra("filterType", 1);
            intent.putExtra("adid", tabInfo.getAdid());
            intent.putExtra("categoryId", tabInfo.getCategory());
            intent.putExtra("categoryCid", tabInfo.getCid());
            intent.putExtra("mTypeNameSelect", keyWords);
            intent.putExtra("mColumnAloneFilterTopTitles", tabInfo.getTitle());
            intent.putExtra("iBreadcrumb", breadcrumb);
            context.startActivity(intent);
        }
    }
}
