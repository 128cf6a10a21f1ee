/*
 * Shows a recommendation card with a header row and up to four image tiles, and opens other pages
 * when the header's more area or a tile is tapped. Each tile has a title, an optional corner label
 * and a brief line. Construction inflates the layout, finds the child views, resizes them in
 * screen-scaled pixels and registers the card as their click listener, in that order. setData
 * hides every tile, shows one tile per list entry, stores each entry as its tile's tag and keeps
 * the column for later clicks. onClick uses that column, those tags, and the breadcrumb and page
 * given through setIBreadcrumb to choose which page to open.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Color;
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

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.SubtitleUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.app.ui.activity.SpecialActivity;
import wd.android.app.ui.inteface.OnCardClickListener;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class TemplateType4Card extends RelativeLayout implements View.OnClickListener {
    /**
     * The slot views come in groups of four, and index n in each name belongs to the same tile, so
     * setData binds list entry n to every view whose name ends in n.
     */
    private ImageView titleIcon, moreIcon, icon0, icon1, icon2, icon3;
    private TextView titleView, subtitle1, subtitle0, subtitle2, subtitle3;
    private TextView detail0, detail1, detail2, detail3;
    private RelativeLayout moreLayout, subTitleLayout, detailLayout0, detailLayout1, detailLayout2, detailLayout3;
    /**
     * spacer0 to spacer2 are the gaps between the four tiles and are only given a width.
     */
    private View itemView0, itemView1, itemView2, itemView3, spacer0, spacer1, spacer2;

    /**
     * Corner labels on each tile are hidden on every setData call and shown only when an entry has
     * corner text or one of the vtype values handled there.
     */
    private TextView leftLabel0, leftLabel1, leftLabel2, leftLabel3;
    private Context context;
    /**
     * This is the column last passed to setData. It is null until then, and onClick ignores taps
     * on the more area while it is null.
     */
    private JingXuanColumnListInfo columnInfo;
    /**
     * The breadcrumb and the page field below are passed to every page opened from onClick, and
     * they stay null unless setIBreadcrumb has been called.
     */
    private String iBreadcrumb;

    private TPage page;

    /**
     * Turns a hex string into a color and adds a leading '#' when it is missing, so "46C93C"
     * becomes "#46C93C". Any failure, including a null or malformed string, is caught and gives
     * black instead of throwing.
     */
    private int parseHexColor(String colorStr) {
        int color = Color.BLACK;
        try {
            if (!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            Color.parseColor(colorStr);
            color = Color.parseColor(colorStr);
        } catch (Exception ex) {

        }
        return color;
    }

    /**
     * 设置间隔View宽
     */
    private void setViewWidth(int width, View iv) {
        // Changes the params object in place without requesting a layout. The new width takes
        // effect because this runs from the constructor, before the first layout pass.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = width;
    }

    public TemplateType4Card(Context context) {
        this(context, null);
    }

    public TemplateType4Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateType4Card(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this card as root attaches the layout's children to the card, so the
        // lookups in bindViews search inside the card itself.
        initView(View.inflate(context, R.layout.holder_template_type_4, this));
    }

    /**
     * Each cast assumes the view with that id in the layout has that type; a mismatch throws
     * ClassCastException during construction. This method also stores the context used later to
     * open pages and load images.
     */
    void bindViews(View view) {
        context = view.getContext();
        titleView = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
        titleIcon = (ImageView) UIUtils.findView(view, R.id.iv_title);
        moreLayout = (RelativeLayout) UIUtils.findView(view, R.id.rl_more);
        moreIcon = (ImageView) UIUtils.findView(view, R.id.iv_more);
        icon0 = (ImageView) UIUtils.findView(view, R.id.iv_icon0);
        icon1 = (ImageView) UIUtils.findView(view, R.id.iv_icon1);
        icon2 = (ImageView) UIUtils.findView(view, R.id.iv_icon2);
        icon3 = (ImageView) UIUtils.findView(view, R.id.iv_icon3);
        subtitle1 = (TextView) UIUtils.findView(view, R.id.tv_subtitle1);
        subtitle0 = (TextView) UIUtils.findView(view, R.id.tv_subtitle0);
        subtitle2 = (TextView) UIUtils.findView(view, R.id.tv_subtitle2);
        subtitle3 = (TextView) UIUtils.findView(view, R.id.tv_subtitle3);
        detail0 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail0);
        detail1 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail1);
        detail2 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail2);
        detail3 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail3);
        itemView0 = UIUtils.findView(view, R.id.ll_seven_item0);
        itemView1 = UIUtils.findView(view, R.id.ll_seven_item1);
        itemView2 = UIUtils.findView(view, R.id.ll_seven_item2);
        itemView3 = UIUtils.findView(view, R.id.ll_seven_item3);
        detailLayout0 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail0);
        detailLayout1 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail1);
        detailLayout2 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail2);
        detailLayout3 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail3);
        spacer0 = UIUtils.findView(view, R.id.nullView0);
        spacer1 = UIUtils.findView(view, R.id.nullView1);
        spacer2 = UIUtils.findView(view, R.id.nullView2);
        leftLabel0 = (TextView) UIUtils.findView(view, R.id.tv_leftLabel0);
        leftLabel1 = (TextView) UIUtils.findView(view, R.id.tv_leftLabel1);
        leftLabel2 = (TextView) UIUtils.findView(view, R.id.tv_leftLabel2);
        leftLabel3 = (TextView) UIUtils.findView(view, R.id.tv_leftLabel3);
        subTitleLayout = (RelativeLayout) UIUtils.findView(view, R.id.subTitle);
    }

    /**
     * Only the four tiles and the more area react to taps, and all of them go to onClick, which
     * tells them apart by id.
     */
    void bindClickListeners() {
        itemView0.setOnClickListener(this);
        itemView1.setOnClickListener(this);
        itemView2.setOnClickListener(this);
        itemView3.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    private void applyLayout() {
        // Sizes are in design units converted by ScreenUtils.toPx. Four tiles of 456 plus three
        // spacers of 50 make a row 1974 units wide.
        final int itemWidth = ScreenUtils.toPx(456);
        final int spacerWidth = ScreenUtils.toPx(50);

        setIndicatorSize(titleIcon);
        applyIconSize(moreIcon);
        setSizeByRatio(itemWidth, icon0);
        setSizeByRatio(itemWidth, icon1);
        setSizeByRatio(itemWidth, icon2);
        setSizeByRatio(itemWidth, icon3);
        setWidthOf(itemWidth, itemView0);
        setWidthOf(itemWidth, itemView1);
        setWidthOf(itemWidth, itemView2);
        setWidthOf(itemWidth, itemView3);
        setViewWidth(spacerWidth, spacer0);
        setViewWidth(spacerWidth, spacer1);
        setViewWidth(spacerWidth, spacer2);
        applyRowHeight(detailLayout0);
        applyRowHeight(detailLayout1);
        applyRowHeight(detailLayout2);
        applyRowHeight(detailLayout3);
        setTopBottomMargins(subTitleLayout);
        setTextTopPadding(subtitle0);
        setTextTopPadding(subtitle1);
        setTextTopPadding(subtitle2);
        setTextTopPadding(subtitle3);
        applyTextHeight(leftLabel0);
        applyTextHeight(leftLabel1);
        applyTextHeight(leftLabel2);
        applyTextHeight(leftLabel3);
    }

    /**
     * 宽高长宽比
     */
    private static void setSizeByRatio(int width, View iv) {
        // Keeps a 258:456 height-to-width ratio using integer division, so fractions are
        // truncated. For example, a width of 912 px gives 912 * 258 / 456 = 516 px.
        int x = 258;
        int y = 456;
        int height = width * x / y;

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    private static void setWidthOf(int width, View iv) {
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = width;
    }

    /**
     * The cast needs the subtitle container's parent to be a RelativeLayout; any other parent type
     * throws here.
     */
    private void setTopBottomMargins(View v) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(72);
        layoutParams.bottomMargin = ScreenUtils.toPx(20);
    }

    /**
     * Makes the more icon 50 by 50 units. A missing view is skipped, unlike the helpers without a
     * null check, which would throw.
     */
    private void applyIconSize(ImageView iv) {
        if (iv != null) {
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(50);
            layoutParams.height = ScreenUtils.toPx(50);
        }
    }

    /**
     * Replaces all four paddings, so any left, right or bottom padding from the layout becomes
     * zero.
     */
    private void setTextTopPadding(TextView tv) {
        tv.setPadding(0, ScreenUtils.toPx(14), 0, 0);
    }

    /**
     * Only the row height is set; the row's width stays as the layout defines it.
     */
    private void applyRowHeight(RelativeLayout rl) {
        if (rl != null) {
            ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(50);
        }
    }

    private void applyTextHeight(TextView tv) {
        if (tv != null) {
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(40);
        }
    }

    /**
     * Sets the header marker to 10 by 40 units. The cast assumes its parent is a RelativeLayout.
     */
    private void setIndicatorSize(ImageView iv) {
        if (iv != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(10);
            layoutParams.height = ScreenUtils.toPx(40);
        }
    }

    void applySizes() {
        applyLayout();
    }

    /**
     * Order matters: the fields must be bound before the sizing and listener steps read them, or
     * those steps hit null fields.
     */
    public void initView(View v) {
        bindViews(v);
        applySizes();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap the whole switch, and every case ends in break rather than
        // return, so the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            /**
             * 更多
             */
            case R.id.rl_more:
                // With no column stored, the click does nothing. Control "1" opens a
                // special page, "2" opens a More page, and any other value does nothing.
                if (columnInfo == null) {
                    break;
                }
                if (TextUtils.equals("1", columnInfo.getCategoryControl())) {
                    // Category "10" skips building a page and passes the click to the card
                    // listener; with no listener set, the tap does nothing.
                    if (TextUtils.equals("10", columnInfo.getCategoryId())) {  //  互动单独处理
                        if (clickListener != null) {
                            clickListener.onHuDongClick(v);
                        }
                        break;
                    }

                    // The special page is described by a new tab object filled from the column's
                    // category id, url, title, cid and adid.
                    TuiJianTabInfo tuiJianTabInfo = new TuiJianTabInfo();
                    tuiJianTabInfo.setCategory(columnInfo.getCategoryId());
                    tuiJianTabInfo.setListUrl(columnInfo.getCategoryUrl());
                    tuiJianTabInfo.setItemTitle(columnInfo.getTitle());
                    tuiJianTabInfo.setCid(columnInfo.getCategoryCid());
                    tuiJianTabInfo.setAdid(columnInfo.getCategoryAdid());

                    SpecialActivity.JumpInfo info = new SpecialActivity.JumpInfo();
                    info.tuiJianTabInfo = tuiJianTabInfo;
                    info.iBreadcrumb = iBreadcrumb;
                    QuickOpenPageHelper.openSpecialActivity(context, info);
                } else if (TextUtils.equals("2", columnInfo.getCategoryControl())) {
                    TabTuiJianItemInfo itemInfo = new TabTuiJianItemInfo();
                    itemInfo.setMoreUrl(columnInfo.getCategoryUrl());
                    itemInfo.setTitle(columnInfo.getTitle());

                    MoreActivity.JumpInfo info2 = new MoreActivity.JumpInfo();
                    info2.tabTuiJianItemInfo = itemInfo;
                    // The More page always gets category "11" and no tab info, whatever the
                    // column's own category is.
                    info2.category = "11";
                    info2.mTuiJianTabInfo = null;
                    info2.iBreadcrumb = iBreadcrumb;
                    QuickOpenPageHelper.openMoreActivity(context, info2);
                }
                break;
            case R.id.ll_seven_item0:
            case R.id.ll_seven_item1:
            case R.id.ll_seven_item2:
            case R.id.ll_seven_item3:
                // Tags are set by setData, so a tile that was never given an entry has no tag and
                // is ignored. Tiles hidden by a later setData are GONE and get no taps, so their
                // older tags are never read.
                if (v.getTag() != null && v.getTag() instanceof JingXuanRightListInfo) {
                    JingXuanRightListInfo bean = (JingXuanRightListInfo) v.getTag();
                    QuickOpenPageHelper.openVTypeDetails(v.getContext(), bean, page, iBreadcrumb);
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(JingXuanColumnListInfo bean) {
        this.columnInfo = bean;

        // Every tile, detail row and label is hidden first so a reused card shows nothing left
        // over from an earlier column that had more entries. With a null bean the method returns
        // right after this, leaving all tiles hidden.
        itemView0.setVisibility(GONE);
        itemView1.setVisibility(GONE);
        itemView2.setVisibility(GONE);
        itemView3.setVisibility(GONE);
        detailLayout0.setVisibility(GONE);
        detailLayout1.setVisibility(GONE);
        detailLayout2.setVisibility(GONE);
        detailLayout3.setVisibility(GONE);

        leftLabel0.setVisibility(GONE);
        leftLabel1.setVisibility(GONE);
        leftLabel2.setVisibility(GONE);
        leftLabel3.setVisibility(GONE);


        if (this.columnInfo == null) {
            return;
        }

        String control = bean.getCategoryControl();
        // A control of "0", null or empty hides the more area. INVISIBLE is used instead of GONE
        // so the area keeps its space and the header does not shift.
        if (TextUtils.equals("0", control) || TextUtils.isEmpty(control)) {
            moreLayout.setVisibility(INVISIBLE);
        } else {
            moreLayout.setVisibility(VISIBLE);
        }

        // An empty title leaves the title view's previous text and size unchanged.
        if (!TextUtils.isEmpty(columnInfo.getTitle())) {
            titleView.setText(columnInfo.getTitle());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.toPx(14);
        }

        // The list must exist and hold at least one entry; otherwise no tile becomes visible.
        if (columnInfo.getJingXuanRightListData() != null && columnInfo.getJingXuanRightListData().getItemList() != null
                && columnInfo.getJingXuanRightListData().getItemList().size() >= 1) {

            List<JingXuanRightListInfo> infos = columnInfo.getJingXuanRightListData().getItemList();
            int len = infos.size();
            // Only indices 0 to 3 map to a slot. At index 4 every slot reference below stays null
            // and each step is skipped, so at most four tiles show.
            for (int i = 0; i < len && i <= 4; i++) {
                JingXuanRightListInfo item = infos.get(i);
                View view = null;
                TextView subtitle = null, detail = null;
                RelativeLayout detailParent = null;
                ImageView icon = null;
                TextView label = null;

                if (i == 0) {
                    view = itemView0;
                    subtitle = subtitle0;
                    detail = detail0;
                    icon = icon0;
                    detailParent = detailLayout0;
                    label = leftLabel0;
                } else if (i == 1) {
                    view = itemView1;
                    subtitle = subtitle1;
                    detail = detail1;
                    icon = icon1;
                    detailParent = detailLayout1;
                    label = leftLabel1;
                } else if (i == 2) {
                    view = itemView2;
                    subtitle = subtitle2;
                    detail = detail2;
                    icon = icon2;
                    detailParent = detailLayout2;
                    label = leftLabel2;
                } else if (i == 3) {
                    view = itemView3;
                    subtitle = subtitle3;
                    detail = detail3;
                    icon = icon3;
                    detailParent = detailLayout3;
                    label = leftLabel3;
                }

                if (view != null) {
                    view.setVisibility(VISIBLE);
                    view.setTag(item);
                }

                // Corner text from the entry takes priority. Only when it is missing does vtype
                // choose a fixed label text and color, and any other vtype leaves the label
                // hidden. A corner with no colour keeps the label's current background.
                if (label != null && !TextUtils.isEmpty(item.getCornerStr()) ) {
                    label.setVisibility(VISIBLE);
                    label.setText(item.getCornerStr());
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                    if (!TextUtils.isEmpty(item.getCornerColour())) {
                        label.setBackgroundColor(parseHexColor(item.getCornerColour()));
                    }
                } else if ( label != null) {
                    if (TextUtils.equals(item.getVtype(), "11")) {
                        label.setVisibility(VISIBLE);
                        label.setText("投票");
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        label.setBackgroundColor(parseHexColor("#46C93C"));
                    } else if (TextUtils.equals(item.getVtype(), "12")) {
                        label.setVisibility(VISIBLE);
                        label.setText("答题");
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        label.setBackgroundColor(parseHexColor("#EF7B48"));
                    }else if (TextUtils.equals(item.getVtype(), "13")) {
                        label.setVisibility(VISIBLE);
                        label.setText("抽奖");
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        label.setBackgroundColor(parseHexColor("#EF7B48"));
                    }else if (TextUtils.equals(item.getVtype(), "14")) {
                        label.setVisibility(VISIBLE);
                        label.setText("边看边聊");
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        label.setBackgroundColor(parseHexColor("#0083cd"));
                    }
                }

                if (subtitle != null && !TextUtils.isEmpty(item.getTitle())) {
                    // The title is first set to two lines. The adjuster posted next runs later on
                    // the UI thread, after this loop has finished, and receives the card, this
                    // subtitle and the full list.
                    subtitle.setLines(2);
                    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                    subtitle.setText(item.getTitle());
                    subtitle.post(new TemplateType4CardLineAdjuster(this, subtitle, infos));

                }

                // The brief takes priority over the vset type. With neither, the detail row keeps
                // the hidden state set at the start of setData.
                if (detail != null && !TextUtils.isEmpty(item.getBrief())) {
                    SubtitleUtils.setBrief(detailParent, detail, item.getBrief());
                } else if (detail != null && !TextUtils.isEmpty(item.getVsetType())) {
                    SubtitleUtils.setVsetType(detailParent, detail, item.getVsetType());
                }

                // Without an image url the icon keeps whatever image it last showed.
                if (icon != null && !TextUtils.isEmpty(item.getImgUrl())) {
                    GlideTool.loadImage_16_9(context, item.getImgUrl(), icon);
                }
            }
        }
    }

    /**
     * Both values are only read when a tap opens a page, so this may be called before or after
     * setData as long as it comes before the taps.
     */
    public void setIBreadcrumb(String iBreadcrumb, TPage page) {
        this.iBreadcrumb = iBreadcrumb;
        this.page = page;
    }

    /**
     * Used only for the category "10" case in onClick and may stay null.
     */
    private OnCardClickListener clickListener;

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.clickListener = listener;
    }

}
