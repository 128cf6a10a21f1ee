/*
 * A header card that lays out an auto-scrolling banner beside two hot-item tiles, separated by
 * spacer views, across the screen width. The constructor inflates the layout into the card.
 * initView then finds the views, sizes them from the screen width and hooks up clicks, in that
 * order, because sizing and listeners need the found views. Callers set the ad data, breadcrumb
 * and tracking page first, then call setData, which fills the banner and the two tiles. Clicking a
 * tile reads the item stored in its tag and opens its detail page.
 */
package wd.android.app.ui.card;

import android.content.Context;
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
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.AutoCycleScrollView;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class GalleryHorizontalHeardCard extends RelativeLayout implements View.OnClickListener {

    private AutoCycleScrollView bannerView;

    private ImageView hotImage1;
    private ImageView hotImage2;
    private TextView hotTitle1;
    private TextView hotTitle2;
    private View hotImage1Root;
    private View hotImage2Root;
    private View nullView0;
    private View nullView1;

    /**
     * Read only by setData, so setAdData must come before setData for the banner to receive it.
     */
    private AdCommonInfo adData;//ad data

    private String breadcrumb;
    private TPage tracePage;
    /**
     * This card's own context, set in findViews and used by the image loads.
     */
    private Context context;

    public GalleryHorizontalHeardCard(Context context) {
        this(context, null);
    }

    public GalleryHorizontalHeardCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryHorizontalHeardCard(Context context, AttributeSet defStyle,
                                      int defStyleStr) {
        super(context, defStyle, defStyleStr);
        // With this card as the root, inflate returns the card itself, so the views are found
        // among its own children.
        View holderHeader = inflate(context, R.layout.holder_one_header2, this);
        initView(holderHeader);
    }

    private static void setViewWidth(int viewWidth, View view) {
        view.getLayoutParams().width = viewWidth;
    }

    private void setTitleTopMargin(TextView view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(20);
    }

    /**
     * A null or empty list returns early and leaves the tiles as they were. Only the first two
     * items are used: item 0 fills the first tile and item 1 the second. Each item is also stored
     * as its tile root's tag for onClick.
     */
    private void bindHotItems(List<TabTuiJianRightInfo> hotItems) {
        if (hotItems == null || hotItems.size() < 1) {
            return;
        }

        for (int i = 0; i < hotItems.size(); i++) {
            if (i == 0) {
                hotImage1Root.setTag(hotItems.get(i));
                hotTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                hotTitle1.setText(hotItems.get(i).getTitle());
                GlideTool.loadImage_16_9(context, hotItems.get(i).getImgUrl(), hotImage1);
            } else if (i == 1) {
                hotImage2Root.setTag(hotItems.get(i));
                hotTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                hotTitle2.setText(hotItems.get(i).getTitle());
                GlideTool.loadImage_16_9(context, hotItems.get(i).getImgUrl(), hotImage2);
            }
        }
    }

    private void bindBanner(List<BigImgInfo2> mBigImgInfos,AdCommonInfo adData) {
        bannerView.setData1(mBigImgInfos,adData);
        bannerView.setIBreadcrumb(breadcrumb, tracePage);
    }

    private static void setImageSize(int w, View view) {
        // Keeps a 496:280 aspect. For example, w = 251 gives h = 70280 / 496 = 141 after integer
        // division.
        int h = w * 280 / 496;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
    }

    private void layoutViews() {
        int padding = ScreenUtils.toPx(36);
        int sWidth = ScreenUtils.getSWidth() - padding * 2;

        // | banner(1390) | null | hot image(496) | null | hot image(496) | of a 1975 wide row
        int bannerWidth = Math.round(sWidth * 1390 / 1975);
        int hotImage1Width = Math.round(sWidth * 496 / 1975);
        // The two spacers split what is left. Example: sWidth = 1000 gives bannerWidth 1390000 /
        // 1975 = 703 and a hot width of 251. The division is integer, so Math.round changes
        // nothing. That leaves (1000 - 703 - 251) / 2 = 23 per spacer, and an odd remainder loses
        // one unit.
        int nullWidth = Math.round((sWidth - bannerWidth - hotImage1Width) / 2);

        setBannerSize(bannerWidth, bannerView);
        setImageSize(hotImage1Width, hotImage1);
        setImageSize(hotImage1Width, hotImage2);
        setViewWidth(nullWidth, nullView0);
        setViewWidth(nullWidth, nullView1);
        setTitleTopMargin(hotTitle1);
        setTitleTopMargin(hotTitle2);
    }

    private void setBannerSize(int w, View view) {
        // Keeps the banner at 1390:780. Because the width is sWidth*1390/1975, the height comes to
        // about sWidth*780/1975; for example, 703 gives 394.
        int h = w * 780 / 1390;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
    }

    void applyLayout() {
        layoutViews();
    }

    void findViews(View findViewRoot) {
        // Sets this card's context that bindHotItems uses.
        context = findViewRoot.getContext();
        bannerView = (AutoCycleScrollView) UIUtils.findView(findViewRoot,
                R.id.MyCommonTopBigGalleryView2);

        hotImage1 = (ImageView) UIUtils.findView(findViewRoot,
                R.id.hotImagel);
        hotImage2 = (ImageView) UIUtils.findView(findViewRoot,
                R.id.hotImage2);

        hotTitle1 = (TextView) UIUtils.findView(findViewRoot,
                R.id.hotTitle1);
        hotTitle2 = (TextView) UIUtils.findView(findViewRoot,
                R.id.hotTitle2);

        hotImage1Root = UIUtils.findView(findViewRoot, R.id.hotImage1Root);
        hotImage2Root = UIUtils.findView(findViewRoot, R.id.hotImage2Root);

        nullView0 = UIUtils.findView(findViewRoot, R.id.nullView0);
        nullView1 = UIUtils.findView(findViewRoot, R.id.nullView1);

    }

    void bindClickListeners() {
        hotImage1Root.setOnClickListener(this);
        hotImage2Root.setOnClickListener(this);
    }

    public void initView(View findViewRoot) {
        findViews(findViewRoot);
        applyLayout();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only a tile already bound by bindHotItems carries a TabTuiJianRightInfo tag, so a click
        // on an unbound tile does nothing. The current tracePage and breadcrumb are passed along,
        // so setIBreadcrumb should come before the first click.
        if (v.getTag() != null
                && v.getTag() instanceof TabTuiJianRightInfo) {
            TabTuiJianRightInfo item = (TabTuiJianRightInfo) v
                    .getTag();
            QuickOpenPageHelper.openVTypeDetails(v
                    .getContext(), item,tracePage,breadcrumb);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setAdData(AdCommonInfo adData) {
        this.adData = adData;
    }

    /**
     * set all data needed to be displayed
     */
    public void setData(List<TabTuiJianRightInfo> hotItems,List<BigImgInfo2> mBigImgInfos) {

        // The banner is bound even when its list is null or empty. bannerView receives the list as
        // given, together with the ad data set earlier.
        bindBanner(mBigImgInfos,adData);
        bindHotItems(hotItems);
    }

    /**
     * Stored for the banner and for tile clicks. Changing them after setData does not reach the
     * banner until setData runs again.
     */
    public void setIBreadcrumb(String breadcrumb, TPage tracePage) {
        this.breadcrumb = breadcrumb;
        this.tracePage = tracePage;
    }
}
