/*
 * Shows a titled card with up to eight image tiles (slots 0 to 7) and an optional "more" area,
 * built from the holder_template_type_3 layout. The constructor inflates the layout, then initView
 * looks up every child view, gives them fixed sizes from design units passed through
 * ScreenUtils.toPx, and makes the card the click listener for the tiles and the more area. setData
 * hides all tiles, then fills one tile per list item with a rank badge, title, brief or set type,
 * and image, and stores the item as that tile's tag. onClick reads that tag, or the stored column,
 * to open a page, using the page and breadcrumb from setIBreadcrumb. Clicking the more area does
 * nothing until setData has stored a non-null column.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import cn.solnemex.R;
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

/**
 * 七宫格普通模版
 */
@NBSInstrumented
public class TemplateType3Card extends RelativeLayout implements View.OnClickListener {
    /**
     * Eight parallel slots: the same index across the iconImage, sortNumber, subtitleText,
     * detailLayout, detailText and sevenItemView fields belongs to one tile.
     */
    private ImageView iconImage0;
    private ImageView iconImage1;
    private ImageView iconImage2;
    private ImageView iconImage3;
    private ImageView iconImage4;
    private ImageView iconImage5;
    private ImageView iconImage6;
    private ImageView iconImage7;

    private TextView sortNumber0;
    private TextView sortNumber1;
    private TextView sortNumber2;
    private TextView sortNumber3;
    private TextView sortNumber4;
    private TextView sortNumber5;
    private TextView sortNumber6;
    private TextView sortNumber7;

    private TextView subtitleText0;
    private TextView subtitleText1;
    private TextView subtitleText2;
    private TextView subtitleText3;
    private TextView subtitleText4;
    private TextView subtitleText5;
    private TextView subtitleText6;
    private TextView subtitleText7;

    private ImageView titleImage;
    private ImageView moreImage;

    private RelativeLayout subtitleLayout;


    private RelativeLayout detailLayout0;
    private RelativeLayout detailLayout1;
    private RelativeLayout detailLayout2;
    private RelativeLayout detailLayout3;
    private RelativeLayout detailLayout4;
    private RelativeLayout detailLayout5;
    private RelativeLayout detailLayout6;
    private RelativeLayout detailLayout7;

    private TextView detailText0;
    private TextView detailText1;
    private TextView detailText2;
    private TextView detailText3;
    private TextView detailText4;
    private TextView detailText5;
    private TextView detailText6;
    private TextView detailText7;
    private TextView titleText;
    /**
     * Column from the last setData call, read again when the more area is clicked; null until
     * setData gets a non-null value.
     */
    private JingXuanColumnListInfo columnInfo;
    /**
     * Set by setIBreadcrumb and passed along to every page opened from this card.
     */
    private String breadcrumb;


    private View sevenItemView0;
    private View sevenItemView1;
    private View sevenItemView2;
    private View sevenItemView3;
    private View sevenItemView4;
    private View sevenItemView5;
    private View sevenItemView6;
    private View sevenItemView7;


    /**
     * Six width-only views, each set to 50 design units in applySizes; middleView is given a fixed
     * height and is shown only when there are at least five items.
     */
    private View spacerView0;
    private View spacerView1;
    private View spacerView2;
    private View spacerView3;
    private View spacerView4;
    private View spacerView5;
    private View middleView;
    private RelativeLayout moreLayout;
    /**
     * Set together with breadcrumb in setIBreadcrumb and passed only to the tile detail page.
     */
    private TPage page;
    /**
     * Taken from the inflated root in findViews; used to load images and to open pages from the
     * more area.
     */
    private Context context;
    /**
     * Optional; only called when the more area is clicked for category control "1" with category
     * id "10".
     */
    private OnCardClickListener cardClickListener;


    /**
     * Both shorter constructors chain down to the three-argument one, so every instance inflates
     * and sets up its views the same way.
     */
    public TemplateType3Card(Context context) {
        this(context, null);
    }

    public TemplateType3Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateType3Card(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to the card itself, so rootView
        // is the card and all ids are looked up under it.
        View rootView = View.inflate(context, R.layout.holder_template_type_3, this);
        initView(rootView);
    }



    /**
     * Changes the existing layout params in place without calling setLayoutParams; this takes
     * effect because it runs from the constructor before the first layout pass.
     */
    private void setViewWidth(int widthPx, View spacerView) {
        spacerView.getLayoutParams().width = widthPx;
    }


    /**
     * The badge is a square that scales with the tile width at 47/456 of it. With imageW = 912,
     * 912 * 47 / 456 = 94 px on each side. Multiplying first keeps precision under integer
     * division.
     */
    private void setSquareSize(int imageW, TextView sortNumber0) {
        if (sortNumber0 != null) {
            int badgeSize = imageW * 47 / 456;
            ViewGroup.LayoutParams layoutParams = sortNumber0.getLayoutParams();
            layoutParams.width = badgeSize;
            layoutParams.height = badgeSize;
            sortNumber0.setLayoutParams(layoutParams);
        }
    }


    /**
     * Makes the more icon 50 by 50 design units; the params are changed in place, as in the other
     * sizing helpers.
     */
    private void setIconSize(ImageView iconImage0) {
        if (iconImage0 != null) {
            ViewGroup.LayoutParams layoutParams = iconImage0.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(50);
            layoutParams.height = ScreenUtils.toPx(50);
        }

    }

    /**
     * Fixes each detail row at 50 design units tall; the row itself starts hidden on every
     * setData.
     */
    private void setLayoutHeight(RelativeLayout detailLayout0) {
        if (detailLayout0 != null) {
            detailLayout0.getLayoutParams().height = ScreenUtils.toPx(50);
        }
    }





    /**
     * Unlike most helpers here there is no null check, so each subtitle view must exist in the
     * layout.
     */
    private void setTopPadding(TextView subtitleText0) {
        subtitleText0.setPadding(0, ScreenUtils.toPx(14), 0, 0);
    }



    /**
     * Sets the 1-based rank: index + 1 is added as an int before joining the empty string, so
     * index 0 shows "1", not "01". Indices 0 to 2 (ranks 1 to 3) get the first background and all
     * later ones get the second.
     */
    private void setRankNumber(TextView sortNumber0, int index) {
        sortNumber0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        sortNumber0.setText(index + 1 + "");
        if (index < 3) {
            sortNumber0.setBackgroundResource(R.color.card_view_tv_paihang_grid_list_bg1);
        } else {
            sortNumber0.setBackgroundResource(R.color.card_view_tv_paihang_grid_list_bg2);
        }
    }



    /**
     * Same in-place width change as setViewWidth, but static; used for the tile containers.
     */
    private static void setViewWidthOnly(int widthPx, View view) {
        view.getLayoutParams().width = widthPx;
    }


    /**
     * Gives middleView a height of 18 design units; whether it shows is decided in setData.
     */
    private void setViewHeight(View view) {
        view.getLayoutParams().height = ScreenUtils.toPx(18);
    }


    /**
     * Makes the title icon a narrow 10 by 40 design units. The cast requires its parent to be a
     * RelativeLayout, otherwise a ClassCastException is thrown.
     */
    private void setLeftIconSize(ImageView titleImage) {
        if (titleImage != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleImage.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(10);
            layoutParams.height = ScreenUtils.toPx(40);
        }
    }


    /**
     * Every size here comes from fixed design units: tiles are 456 wide with a 456:258 image, and
     * the width-only views are 50. This reads the view fields, so findViews must have run first.
     */
    private void applySizes() {
        int imageW = ScreenUtils.toPx(456);
        int itemW  = ScreenUtils.toPx(50);
        setLeftIconSize(titleImage);
        setIconSize(moreImage);

        setAspectSize(imageW, iconImage0);
        setAspectSize(imageW, iconImage1);
        setAspectSize(imageW, iconImage2);
        setAspectSize(imageW, iconImage3);
        setAspectSize(imageW, iconImage4);
        setAspectSize(imageW, iconImage5);
        setAspectSize(imageW, iconImage6);
        setAspectSize(imageW, iconImage7);



        setViewWidthOnly(imageW, sevenItemView0);
        setViewWidthOnly(imageW, sevenItemView1);
        setViewWidthOnly(imageW, sevenItemView2);
        setViewWidthOnly(imageW, sevenItemView3);
        setViewWidthOnly(imageW, sevenItemView4);
        setViewWidthOnly(imageW, sevenItemView5);
        setViewWidthOnly(imageW, sevenItemView6);
        setViewWidthOnly(imageW, sevenItemView7);


        setViewWidth(itemW, spacerView0);
        setViewWidth(itemW, spacerView1);
        setViewWidth(itemW, spacerView2);
        setViewWidth(itemW, spacerView3);
        setViewWidth(itemW, spacerView4);
        setViewWidth(itemW, spacerView5);
        // The helpers from here down use no null check except setSquareSize and setLayoutHeight,
        // so these views must be present.
        setViewHeight(middleView);
        setVerticalMargins(subtitleLayout);
        setTopPadding(subtitleText0);
        setTopPadding(subtitleText1);
        setTopPadding(subtitleText2);
        setTopPadding(subtitleText3);
        setTopPadding(subtitleText4);
        setTopPadding(subtitleText5);
        setTopPadding(subtitleText6);
        setTopPadding(subtitleText7);
        setSquareSize(imageW, sortNumber0);
        setSquareSize(imageW, sortNumber1);
        setSquareSize(imageW, sortNumber2);
        setSquareSize(imageW, sortNumber3);
        setSquareSize(imageW, sortNumber4);
        setSquareSize(imageW, sortNumber5);
        setSquareSize(imageW, sortNumber6);
        setSquareSize(imageW, sortNumber7);

        setLayoutHeight(detailLayout0);
        setLayoutHeight(detailLayout1);
        setLayoutHeight(detailLayout2);
        setLayoutHeight(detailLayout3);
        setLayoutHeight(detailLayout4);
        setLayoutHeight(detailLayout5);
        setLayoutHeight(detailLayout6);
        setLayoutHeight(detailLayout7);

    }

    /**
     * Height follows width at 456:258. With imageW = 912, 912 * 258 / 456 = 516 px; integer
     * division drops any fraction.
     */
    private static void setAspectSize(int imageW, View iconImage0) {
        int h = imageW * 258/456;// 按 456:258 的比例计算高度
        ViewGroup.LayoutParams lp = iconImage0.getLayoutParams();
        lp.width = imageW;
        lp.height = h;
    }

    /**
     * Puts 72 design units above the subtitle block and 20 below it; it needs a RelativeLayout
     * parent for the cast.
     */
    private void setVerticalMargins(View sub) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sub.getLayoutParams();
        lp.topMargin = ScreenUtils.toPx(72);
        lp.bottomMargin = ScreenUtils.toPx(20);
    }



    /**
     * Kept as a separate step so initView reads as lookup, then sizing, then listeners.
     */
    void applyLayout() {
        applySizes();
    }

    /**
     * Fills every view field from the inflated tree; the sizing, listener and binding code all use
     * these fields, so this runs first.
     */
    void findViews(View rootView) {
        context = rootView.getContext();
        titleText = (TextView) UIUtils.findView(rootView, R.id.myLeftTitle);
        titleImage = (ImageView) UIUtils.findView(rootView, R.id.iv_title);
        moreLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_more);
        moreImage = (ImageView) UIUtils.findView(rootView, R.id.iv_more);

        iconImage0 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon0);
        iconImage1 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon1);
        iconImage2 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon2);
        iconImage3 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon3);
        iconImage4 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon4);
        iconImage5 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon5);
        iconImage6 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon6);
        iconImage7 = (ImageView) UIUtils.findView(rootView, R.id.iv_icon7);

        sortNumber0 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number0);
        sortNumber1 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number1);
        sortNumber2 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number2);
        sortNumber3 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number3);
        sortNumber4 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number4);
        sortNumber5 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number5);
        sortNumber6 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number6);
        sortNumber7 = (TextView) UIUtils.findView(rootView, R.id.tv_sort_number7);

        subtitleText1 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle1);
        subtitleText0 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle0);
        subtitleText2 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle2);
        subtitleText3 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle3);
        subtitleText4 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle4);
        subtitleText5 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle5);
        subtitleText6 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle6);
        subtitleText7 = (TextView) UIUtils.findView(rootView, R.id.tv_subtitle7);


        detailText0 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail0);
        detailText1 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail1);
        detailText2 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail2);
        detailText3 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail3);
        detailText4 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail4);
        detailText5 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail5);
        detailText6 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail6);
        detailText7 = (TextView) UIUtils.findView(rootView, R.id.tuijian_seven_detail7);


        sevenItemView0 = UIUtils.findView(rootView, R.id.ll_seven_item0);
        sevenItemView1 = UIUtils.findView(rootView, R.id.ll_seven_item1);
        sevenItemView2 = UIUtils.findView(rootView, R.id.ll_seven_item2);
        sevenItemView3 = UIUtils.findView(rootView, R.id.ll_seven_item3);
        sevenItemView4 = UIUtils.findView(rootView, R.id.ll_seven_item4);
        sevenItemView5 = UIUtils.findView(rootView, R.id.ll_seven_item5);
        sevenItemView6 = UIUtils.findView(rootView, R.id.ll_seven_item6);
        sevenItemView7 = UIUtils.findView(rootView, R.id.ll_seven_item7);


        spacerView0 = UIUtils.findView(rootView, R.id.nullView0);
        spacerView1 = UIUtils.findView(rootView, R.id.nullView1);
        spacerView2 = UIUtils.findView(rootView, R.id.nullView2);
        spacerView3 = UIUtils.findView(rootView, R.id.nullView3);
        spacerView4 = UIUtils.findView(rootView, R.id.nullView4);
        spacerView5 = UIUtils.findView(rootView, R.id.nullView5);

        detailLayout0 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail0);
        detailLayout1 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail1);
        detailLayout2 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail2);
        detailLayout3 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail3);
        detailLayout4 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail4);
        detailLayout5 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail5);
        detailLayout6 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail6);
        detailLayout7 = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tuijian_seven_detail7);
        middleView = UIUtils.findView(rootView, R.id.one_middle_view);
        subtitleLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.subTitle);

    }

    /**
     * The eight tiles and the more area share this card as their listener; onClick tells them
     * apart by view id.
     */
    void bindClickListeners() {

        sevenItemView0.setOnClickListener(this);
        sevenItemView1.setOnClickListener(this);
        sevenItemView2.setOnClickListener(this);
        sevenItemView3.setOnClickListener(this);
        sevenItemView4.setOnClickListener(this);
        sevenItemView5.setOnClickListener(this);
        sevenItemView6.setOnClickListener(this);
        sevenItemView7.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * The order matters: sizing and listener setup both use the fields that findViews fills in.
     */
    public void initView(View rootView) {
        findViews(rootView);
        applyLayout();
        bindClickListeners();
    }



    /**
     * The trace-engine enter and exit calls wrap the whole switch, so each click is recorded
     * whichever branch runs.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ll_seven_item0:
            case R.id.ll_seven_item1:
            case R.id.ll_seven_item2:
            case R.id.ll_seven_item3:
            case R.id.ll_seven_item4:
            case R.id.ll_seven_item5:
            case R.id.ll_seven_item6:
            case R.id.ll_seven_item7:
                // The tag is the item that setData bound to this tile. A tile with no tag, or a
                // tag of another type, does nothing.
                Object obj = v.getTag();
                if (obj != null) {
                    if (obj instanceof JingXuanRightListInfo) {
                        JingXuanRightListInfo info = (JingXuanRightListInfo) obj;
                        QuickOpenPageHelper.openVTypeDetails(v.getContext(), info, page, breadcrumb);
                    }
                }
                break;
            case R.id.rl_more:
                // Before any non-null setData, the more area has no column to route on, so the
                // click is ignored.
                if (columnInfo == null) {
                    break;
                }
                // Routing by category control: "1" opens the interactive callback or a special
                // page, and "2" opens the more page with category "11". Any other value falls
                // through and opens nothing.
                if (TextUtils.equals("1", columnInfo.getCategoryControl())) {
                    if (TextUtils.equals("10", columnInfo.getCategoryId())) {//互动
                        if (cardClickListener != null) {
                            cardClickListener.onHuDongClick(v);
                        }
                    } else {
                        // Copies the column's id, url, title, cid and adid into a new tab info for
                        // the special page.
                        TuiJianTabInfo tabInfo = new TuiJianTabInfo();
                        tabInfo.setCategory(columnInfo.getCategoryId());
                        tabInfo.setListUrl(columnInfo.getCategoryUrl());
                        tabInfo.setItemTitle(columnInfo.getTitle());
                        tabInfo.setCid(columnInfo.getCategoryCid());
                        tabInfo.setAdid(columnInfo.getCategoryAdid());
                        SpecialActivity.JumpInfo jumpInfo = new SpecialActivity.JumpInfo();
                        jumpInfo.tuiJianTabInfo = tabInfo;
                        jumpInfo.iBreadcrumb = breadcrumb;
                        QuickOpenPageHelper.openSpecialActivity(context, jumpInfo);
                    }
                } else if (TextUtils.equals("2", columnInfo.getCategoryControl())) {
                    TabTuiJianItemInfo info = new TabTuiJianItemInfo();
                    info.setMoreUrl(columnInfo.getCategoryUrl());
                    info.setTitle(columnInfo.getTitle());
                    MoreActivity.JumpInfo jumpInfo = new MoreActivity.JumpInfo();
                    jumpInfo.tabTuiJianItemInfo = info;
                    jumpInfo.category = "11";
                    jumpInfo.mTuiJianTabInfo = null;
                    jumpInfo.iBreadcrumb = breadcrumb;
                    QuickOpenPageHelper.openMoreActivity(context, jumpInfo);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Rebinds the card from scratch: all tiles, detail rows and middleView are hidden first, so a
     * card reused with a shorter list shows no leftover tiles. If the column is null, everything
     * stays hidden and the title and more area keep their old state.
     */
    public void setData(JingXuanColumnListInfo columnListInfo) {
        this.columnInfo = columnListInfo;

        sevenItemView0.setVisibility(GONE);
        sevenItemView1.setVisibility(GONE);
        sevenItemView2.setVisibility(GONE);
        sevenItemView3.setVisibility(GONE);
        sevenItemView4.setVisibility(GONE);
        sevenItemView5.setVisibility(GONE);
        sevenItemView6.setVisibility(GONE);
        sevenItemView7.setVisibility(GONE);

        detailLayout0.setVisibility(GONE);
        detailLayout1.setVisibility(GONE);
        detailLayout2.setVisibility(GONE);
        detailLayout3.setVisibility(GONE);
        detailLayout4.setVisibility(GONE);
        detailLayout5.setVisibility(GONE);
        detailLayout6.setVisibility(GONE);
        detailLayout7.setVisibility(GONE);
        middleView.setVisibility(View.GONE);
        if (columnInfo != null) {
            String categoryControl = columnInfo.getCategoryControl();
            // The more area is shown for any non-empty control other than "0"; it stays INVISIBLE
            // rather than GONE, so it still takes up its space.
            if (!TextUtils.equals("0", categoryControl) && !TextUtils.isEmpty(categoryControl)) {
                moreLayout.setVisibility(VISIBLE);
            } else {
                moreLayout.setVisibility(INVISIBLE);
            }
            // An empty title leaves the previous text in place, because the text is only set here.
            if (!TextUtils.isEmpty(columnInfo.getTitle())) {
                titleText.setText(columnInfo.getTitle());
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                params.leftMargin = ScreenUtils.toPx(14);
            }
            if (columnInfo.getJingXuanRightListData() != null) {
                if (columnInfo.getJingXuanRightListData().getItemList() != null && columnInfo.getJingXuanRightListData().getItemList().size() >= 1) {
                    List<JingXuanRightListInfo> itemList = columnInfo.getJingXuanRightListData().getItemList();
                    // Five or more items turn on middleView; with four or fewer it stays hidden
                    // from the reset above.
                    if (itemList.size() >= 5) {
                        middleView.setVisibility(View.VISIBLE);
                    }
                    // The loop runs over the whole list, but only indices 0 to 7 match a slot.
                    // Beyond that every local stays null, and the null checks skip the item. Each
                    // of the first eight items is dereferenced, so it must not be null.
                    for (int i = 0; i < itemList.size(); i++) {
                        View sevenItemView = null;
                        RelativeLayout detailLayout = null;
                        JingXuanRightListInfo info = itemList.get(i);
                        TextView subtitleText = null;
                        TextView detailText = null;
                        ImageView iconImage = null;

                        if (i == 0) {
                            sevenItemView = sevenItemView0;
                            subtitleText = subtitleText0;
                            detailText = detailText0;
                            iconImage = iconImage0;
                            setRankNumber(sortNumber0, i);
                            detailLayout = detailLayout0;
                        } else if (i == 1) {
                            sevenItemView = sevenItemView1;
                            subtitleText = subtitleText1;
                            detailText = detailText1;
                            iconImage = iconImage1;
                            setRankNumber(sortNumber1, i);
                            detailLayout = detailLayout1;
                        } else if (i == 2) {
                            sevenItemView = sevenItemView2;
                            subtitleText = subtitleText2;
                            detailText = detailText2;
                            iconImage = iconImage2;
                            setRankNumber(sortNumber2, i);
                            detailLayout = detailLayout2;
                        } else if (i == 3) {
                            sevenItemView = sevenItemView3;
                            subtitleText = subtitleText3;
                            detailText = detailText3;
                            iconImage = iconImage3;
                            setRankNumber(sortNumber3, i);
                            detailLayout = detailLayout3;
                        }
                        // Starts a new if chain, but each index matches only one branch, so the
                        // slot chosen is the same as with a single chain.
                        if (i == 4) {
                            sevenItemView = sevenItemView4;
                            subtitleText = subtitleText4;
                            detailText = detailText4;
                            iconImage = iconImage4;
                            setRankNumber(sortNumber4, i);
                            detailLayout = detailLayout4;
                        } else if (i == 5) {
                            sevenItemView = sevenItemView5;
                            subtitleText = subtitleText5;
                            detailText = detailText5;
                            iconImage = iconImage5;
                            setRankNumber(sortNumber5, i);
                            detailLayout = detailLayout5;
                        } else if (i == 6) {
                            sevenItemView = sevenItemView6;
                            subtitleText = subtitleText6;
                            detailText = detailText6;
                            iconImage = iconImage6;
                            setRankNumber(sortNumber6, i);
                            detailLayout = detailLayout6;
                        } else if (i == 7) {
                            sevenItemView = sevenItemView7;
                            subtitleText = subtitleText7;
                            detailText = detailText7;
                            iconImage = iconImage7;
                            setRankNumber(sortNumber7, i);
                            detailLayout = detailLayout7;
                        }
                        if (sevenItemView != null) {
                            sevenItemView.setVisibility(VISIBLE);
                            // The tag is what onClick reads to open this item's detail page.
                            sevenItemView.setTag(info);
                        }
                        if (subtitleText != null && !TextUtils.isEmpty(info.getTitle())) {
                            subtitleText.setLines(2);
                            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                            subtitleText.setText(info.getTitle());
                           // Posted rather than run now, so the adjuster runs later on the UI
                           // thread, after the text view has handled the new text; it gets the
                           // full list and this index.
                           subtitleText.post(new TemplateType3CardLineAdjuster(this,subtitleText,itemList,i));
                        }
                        // The brief takes priority; the set type is used only when the brief is
                        // empty. The detail row is passed in along with the text view, and it
                        // starts hidden on every bind.
                        if (detailText != null && !TextUtils.isEmpty(info.getBrief())) {
                            SubtitleUtils.setBrief(detailLayout, detailText, info.getBrief());
                        } else if (detailText != null && !TextUtils.isEmpty(info.getVsetType())) {
                            SubtitleUtils.setVsetType(detailLayout, detailText, info.getVsetType());
                        }
                        // An item with an empty image url leaves the previous image in the view.
                        if (iconImage != null && !TextUtils.isEmpty(info.getImgUrl())) {
                            GlideTool.loadImage_16_9(context, info.getImgUrl(), iconImage);
                        }
                    }
                }
            }
        }
    }



    /**
     * Both values are read only at click time, so this can be called before or after setData.
     */
    public void setIBreadcrumb(String iBreadcrumb, TPage page) {
        this.breadcrumb = iBreadcrumb;
        this.page = page;
    }



    /**
     * Stored only; read in onClick for the interactive category.
     */
    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
}
