/*
 * Ranking card with a title, a subtitle row and up to eight item slots, each with an image, a
 * title and a rank badge. The constructor inflates the layout into this card and runs initView.
 * bindViews finds every slot view, layoutItems sizes them from the screen width, and
 * bindClickListeners sends slot taps to onClick. setData fills slots from one list entry and
 * clears any unused slots. Each filled slot's layout is tagged with its ItemListInfo, and onClick
 * reads that tag to open the item's details, using the tracker and breadcrumb set through
 * setIBreadcrumb.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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

import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class PaiHangItemCard extends RelativeLayout implements View.OnClickListener {
    /**
     * This card's own context, set in bindViews and used by image loads and click handling.
     */
    private Context context;

    private TextView titleView;
    private ImageView titleImage;
    private RelativeLayout subTitleLayout;
    /**
     * Spacer views whose width is set to the gap between two items in a row.
     */
    private View emptyView0;
    private View emptyView1;
    private View emptyView2;
    private View emptyView3;
    private View emptyView4;
    private View emptyView5;
    private ImageView itemIcon0;
    private ImageView itemIcon1;
    private ImageView itemIcon2;
    private ImageView itemIcon3;
    private ImageView itemIcon4;
    private ImageView itemIcon5;
    private ImageView itemIcon6;
    private ImageView itemIcon7;
    private TextView subtitle0;
    private TextView subtitle1;
    private TextView subtitle2;
    private TextView subtitle3;
    private TextView subtitle4;
    private TextView subtitle5;
    private TextView subtitle6;
    private TextView subtitle7;
    private TextView sortNumber6;
    private TextView sortNumber7;
    private TextView sortNumber0;
    private TextView sortNumber1;
    private TextView sortNumber2;
    private TextView sortNumber3;
    private TextView sortNumber4;
    private TextView sortNumber5;
    private RelativeLayout itemLayout0;
    private RelativeLayout itemLayout1;
    private RelativeLayout itemLayout2;
    private RelativeLayout itemLayout3;
    private RelativeLayout itemLayout4;
    private RelativeLayout itemLayout5;
    private RelativeLayout itemLayout6;
    private RelativeLayout itemLayout7;
    /**
     * Both stay null until setIBreadcrumb is called, and onClick passes them on as they are.
     */
    private TPage tracker;
    private String breadcrumbName;

    public PaiHangItemCard(Context context) {
        this(context, null);
    }

    public PaiHangItemCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaiHangItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, inflate attaches the layout to this card and returns this card,
        // so initView searches this card's own children.
        View view = inflate(context, R.layout.tuijian_paihang_item, this);
        initView(view);
    }



    //设置View的宽度
    private static void setViewWidth(int viewWidth, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = viewWidth;
            view.setLayoutParams(layoutParams);
        }
    }

    //设置图标大小
    private void setIconSize(int titleImageWidth, ImageView titleImage) {
        if (titleImage != null) {
            LayoutParams paramsOfTitleImage = (LayoutParams) titleImage.getLayoutParams();
            paramsOfTitleImage.width = ScreenUtils.toPx(10);
            paramsOfTitleImage.height = ScreenUtils.toPx(40);
            paramsOfTitleImage.rightMargin = ScreenUtils.toPx(14);
        }
    }

    //设置序号的大小
    private void setSortNumberSize(int viewWidth, TextView textView) {
        if (textView != null) {
            // The badge is square, at 47/456 of the item width, with integer division. An item
            // width of 456 gives 47 px, and 415 gives 42.
            int wh = viewWidth * 47 / 456;
            ViewGroup.LayoutParams paramsOfSubTitle = textView.getLayoutParams();
            paramsOfSubTitle.width = wh;
            paramsOfSubTitle.height = wh;

            textView.setLayoutParams(paramsOfSubTitle);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        }
    }

    //设置layout底部间距
    private void applyBottomMargin(RelativeLayout layout) {
        // Edited in place, like setIconSize, and also needs a RelativeLayout parent.
        LayoutParams paramsOfSubTitle = (LayoutParams) layout.getLayoutParams();
        paramsOfSubTitle.bottomMargin = ScreenUtils.toPx(20);
    }

    //设置子标题样式
    private void setSubtitleStyle(TextView textView) {
        LayoutParams paramsOfSubTitle = (LayoutParams) textView.getLayoutParams();
        paramsOfSubTitle.topMargin = ScreenUtils.toPx(14);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
    }

    //填充Item文本
    private void bindItemText(TextView subtitleView, TextView sortView, int p, ItemListInfo item) {
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        subtitleView.setText(item.getTitle());

        sortView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        // p is 0-based. Evaluation runs left to right, so p + 1 is added as numbers before the
        // string is joined, and p = 0 shows "1".
        sortView.setText(p + 1 + "");

        // Ranks 1 to 3, where p is 0 to 2, get the first background colour, and all later ranks
        // get the second.
        if (p < 3) {
            sortView.setBackgroundResource(R.color.card_view_tv_paihang_grid_list_bg1);
        } else {
            sortView.setBackgroundResource(R.color.card_view_tv_paihang_grid_list_bg2);
        }
    }

    //加载Item图片
    private void loadItemImage(ItemListInfo item, ImageView icon) {
        // TextUtils.isEmpty also covers null. An item with no URL starts no load, so the icon
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Log.e("PaiHangImage", "itemListInfo.getImgUrl() = " + item.getImgUrl());
            GlideTool.loadImage_16_9_noCache(context, item.getImgUrl(), icon);
        }
    }

    //清空未填充的Item
    private void clearSlot(RelativeLayout layout, TextView subtitleView, TextView sortView, ImageView icon) {
        // A null tag makes onClick ignore taps on this slot. Background resource 0 removes the
        // rank badge colour.
        layout.setTag(null);
        subtitleView.setText("");
        sortView.setText("");
        sortView.setBackgroundResource(0);
        icon.setImageDrawable(null);
    }

    private static void setCardSize(int width, View view) {
        //参数校验
        if (view == null) return;

        // Used for the first row of slots, 0 to 3. It sets the item width and a fixed height of
        // 370 converted through toPx. The second row uses setViewWidthKeepHeight instead.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;

        lp.height = ScreenUtils.toPx(370);
        view.setLayoutParams(lp);
    }

    //根据屏幕大小适配View,保持原有高度不变
    private static void setViewWidthKeepHeight(int viewWidth, View view) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = viewWidth;

            view.setLayoutParams(lp);
        }
    }

    /**
     * 根据屏幕大小、设计图适配View
     * H = 258*视图宽度/456  W = 视图宽度
     */
    private static void setAspectSize(int viewWidth, View view) {
        //参数校验
        if (view == null) return;

        // The height keeps a 258:456 ratio to the width, with integer division. A width of 415
        // gives 415 * 258 / 456 = 234.
        int wh = viewWidth * 258 / 456;

        Log.e("PaiHangLayout", "width = " + viewWidth + "; height = " + wh);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = viewWidth;
        lp.height = wh;

        view.setLayoutParams(lp);
    }

    void layoutItems() {
        // Sizes every slot from the screen width only. screenH is used just for the log line.
        int screenW = ScreenUtils.getSWidth();
        int screenH = ScreenUtils.getSHeight();
        int containerMarginW = ScreenUtils.toPx(36);
        int containerW = screenW - containerMarginW * 2;

        int srcW = 456;
        // An item takes 456 of every 1975 width units across the row.
        int srcTotalW = 1975;

        // containerW * srcW is an int product divided as ints before Math.round sees it, so the
        // width is truncated. For example, containerW 1800 gives 820800 / 1975 = 415.
        int viewWidth = Math.round(containerW * srcW / srcTotalW);
        Log.e("PaiHangLayout", "width = " + screenW + "; height = " + screenH);

        //每行4个item，剩余宽度由3个间隔等分
        int widthOfEmptyView = Math.round((containerW - (viewWidth * 4)) / 3);

        setIconSize(12, titleImage);
        setAspectSize(viewWidth, itemIcon0);
        setAspectSize(viewWidth, itemIcon1);
        setAspectSize(viewWidth, itemIcon2);
        setAspectSize(viewWidth, itemIcon3);
        setAspectSize(viewWidth, itemIcon4);
        setAspectSize(viewWidth, itemIcon5);
        setAspectSize(viewWidth, itemIcon6);
        setAspectSize(viewWidth, itemIcon7);
        setCardSize(viewWidth, itemLayout0);
        setCardSize(viewWidth, itemLayout1);
        setCardSize(viewWidth, itemLayout2);
        setCardSize(viewWidth, itemLayout3);
        setViewWidthKeepHeight(viewWidth, itemLayout4);
        setViewWidthKeepHeight(viewWidth, itemLayout5);
        setViewWidthKeepHeight(viewWidth, itemLayout6);
        setViewWidthKeepHeight(viewWidth, itemLayout7);
        setSortNumberSize(viewWidth, sortNumber0);
        setSortNumberSize(viewWidth, sortNumber1);
        setSortNumberSize(viewWidth, sortNumber2);
        setSortNumberSize(viewWidth, sortNumber3);
        setSortNumberSize(viewWidth, sortNumber4);
        setSortNumberSize(viewWidth, sortNumber5);
        setSortNumberSize(viewWidth, sortNumber6);
        setSortNumberSize(viewWidth, sortNumber7);
        setViewWidth(widthOfEmptyView, emptyView0);
        setViewWidth(widthOfEmptyView, emptyView1);
        setViewWidth(widthOfEmptyView, emptyView2);
        setViewWidth(widthOfEmptyView, emptyView3);
        setViewWidth(widthOfEmptyView, emptyView4);
        setViewWidth(widthOfEmptyView, emptyView5);
        setSubtitleStyle(subtitle0);
        setSubtitleStyle(subtitle1);
        setSubtitleStyle(subtitle2);
        setSubtitleStyle(subtitle3);
        setSubtitleStyle(subtitle4);
        setSubtitleStyle(subtitle5);
        setSubtitleStyle(subtitle6);
        setSubtitleStyle(subtitle7);
        applyBottomMargin(subTitleLayout);
    }

    void bindViews(View view) {
        // Every later lookup assumes the id exists in the tuijian_paihang_item layout. A missing
        // id leaves the field null, and later code that uses it without a null check, such as
        // bindClickListeners, would then throw.
        context = view.getContext();
        titleView = (TextView) UIUtils.findView(view, R.id.myLeftTitle);

        titleImage = (ImageView) UIUtils.findView(view, R.id.iv_title);
        subTitleLayout = (RelativeLayout) UIUtils.findView(view, R.id.subTitle);

        itemIcon0 = (ImageView) UIUtils.findView(view, R.id.iv_icon0);
        itemIcon1 = (ImageView) UIUtils.findView(view, R.id.iv_icon1);
        itemIcon2 = (ImageView) UIUtils.findView(view, R.id.iv_icon2);
        itemIcon3 = (ImageView) UIUtils.findView(view, R.id.iv_icon3);
        itemIcon4 = (ImageView) UIUtils.findView(view, R.id.iv_icon4);
        itemIcon5 = (ImageView) UIUtils.findView(view, R.id.iv_icon5);
        itemIcon6 = (ImageView) UIUtils.findView(view, R.id.iv_icon6);
        itemIcon7 = (ImageView) UIUtils.findView(view, R.id.iv_icon7);

        subtitle1 = (TextView) UIUtils.findView(view, R.id.tv_subtitle1);
        subtitle0 = (TextView) UIUtils.findView(view, R.id.tv_subtitle0);
        subtitle2 = (TextView) UIUtils.findView(view, R.id.tv_subtitle2);
        subtitle3 = (TextView) UIUtils.findView(view, R.id.tv_subtitle3);
        subtitle4 = (TextView) UIUtils.findView(view, R.id.tv_subtitle4);
        subtitle5 = (TextView) UIUtils.findView(view, R.id.tv_subtitle5);
        subtitle6 = (TextView) UIUtils.findView(view, R.id.tv_subtitle6);
        subtitle7 = (TextView) UIUtils.findView(view, R.id.tv_subtitle7);

        sortNumber0 = (TextView) UIUtils.findView(view, R.id.tv_sort_number0);
        sortNumber1 = (TextView) UIUtils.findView(view, R.id.tv_sort_number1);
        sortNumber2 = (TextView) UIUtils.findView(view, R.id.tv_sort_number2);
        sortNumber3 = (TextView) UIUtils.findView(view, R.id.tv_sort_number3);
        sortNumber4 = (TextView) UIUtils.findView(view, R.id.tv_sort_number4);
        sortNumber5 = (TextView) UIUtils.findView(view, R.id.tv_sort_number5);
        sortNumber6 = (TextView) UIUtils.findView(view, R.id.tv_sort_number6);
        sortNumber7 = (TextView) UIUtils.findView(view, R.id.tv_sort_number7);

        itemLayout0 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item0);
        itemLayout1 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item1);
        itemLayout2 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item2);
        itemLayout3 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item3);
        itemLayout4 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item4);
        itemLayout5 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item5);
        itemLayout6 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item6);
        itemLayout7 = (RelativeLayout) UIUtils.findView(view, R.id.ll_tuijian_item7);

        emptyView0 = UIUtils.findView(view, R.id.nullView0);
        emptyView1 = UIUtils.findView(view, R.id.nullView1);
        emptyView2 = UIUtils.findView(view, R.id.nullView2);
        emptyView3 = UIUtils.findView(view, R.id.nullView3);
        emptyView4 = UIUtils.findView(view, R.id.nullView4);
        emptyView5 = UIUtils.findView(view, R.id.nullView5);
    }

    void bindClickListeners() {
        itemLayout0.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        itemLayout4.setOnClickListener(this);
        itemLayout5.setOnClickListener(this);
        itemLayout6.setOnClickListener(this);
        itemLayout7.setOnClickListener(this);
    }

    public void initView(View view) {
        // bindViews must run first, because layoutItems and bindClickListeners read the fields it
        // sets.
        bindViews(view);
        layoutItems();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls surround the whole handler.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only filled slots carry an ItemListInfo tag, so taps on cleared slots do nothing.
        if (v.getTag() != null && v.getTag() instanceof ItemListInfo) {
            ItemListInfo item = (ItemListInfo) v.getTag();
            QuickOpenPageHelper.openVTypeDetails(context, item, tracker, breadcrumbName);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(List<TuiJianPaiHangListInfo> tuiJianPaiHangListInfos, int position) {
        // Visibility is set back to VISIBLE first, so a card that was earlier bound at position 0
        // shows the subtitle row again when bound at another position. Only position 0 hides it.
        subTitleLayout.setVisibility(VISIBLE);
        // position must be a valid index into the list, or get throws IndexOutOfBoundsException.
        TuiJianPaiHangListInfo tuiJianPaiHangListInfo = tuiJianPaiHangListInfos.get(position);
        String title = tuiJianPaiHangListInfo.getTitle();
        MyLog.e("title = " + title);

        if (position == 0) {
            subTitleLayout.setVisibility(GONE);
        }

        // A null or empty title leaves the title view's previous text unchanged.
        if (title != null && !title.equals("")) {
            MyLog.e("myLeftTitle = " + titleView);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
            titleView.setText(title);
        }

        List<ItemListInfo> items = tuiJianPaiHangListInfo.getItems();
        if (items != null && items.size() > 0) {
            // Only the first eight items are bound and any further items are ignored. Slots past
            // items.size() are cleared after this block.
            for (int p = 0; p < items.size(); p++) {
                ItemListInfo item = items.get(p);
                // Index p maps to slot p through this chain. An index of 8 or more matches no
                // branch.
                if (p == 0) {
                    //Set ClickEvent Relative Tag
                    itemLayout0.setTag(item);

                    bindItemText(subtitle0, sortNumber0, p, item);
                    loadItemImage(item, itemIcon0);
                } else if (p == 1) {
                    itemLayout1.setTag(item);

                    bindItemText(subtitle1, sortNumber1, p, item);
                    loadItemImage(item, itemIcon1);
                } else if (p == 2) {
                    itemLayout2.setTag(item);

                    bindItemText(subtitle2, sortNumber2, p, item);
                    loadItemImage(item, itemIcon2);
                } else if (p == 3) {
                    itemLayout3.setTag(item);

                    bindItemText(subtitle3, sortNumber3, p, item);
                    loadItemImage(item, itemIcon3);
                } else if (p == 4) {
                    itemLayout4.setTag(item);

                    bindItemText(subtitle4, sortNumber4, p, item);
                    loadItemImage(item, itemIcon4);
                } else if (p == 5) {
                    itemLayout5.setTag(item);

                    bindItemText(subtitle5, sortNumber5, p, item);
                    loadItemImage(item, itemIcon5);
                } else if (p == 6) {
                    itemLayout6.setTag(item);

                    bindItemText(subtitle6, sortNumber6, p, item);
                    loadItemImage(item, itemIcon6);
                } else if (p == 7) {
                    itemLayout7.setTag(item);

                    bindItemText(subtitle7, sortNumber7, p, item);
                    loadItemImage(item, itemIcon7);
                }
            }
        }
        // Every slot from index filled up to 7 is cleared. Three items clear slots 3 to 7, and a
        // null or empty list clears all eight. Eight or more items clear nothing.
        int filled = items == null ? 0 : items.size();
        if (filled < 1) clearSlot(itemLayout0, subtitle0, sortNumber0, itemIcon0);
        if (filled < 2) clearSlot(itemLayout1, subtitle1, sortNumber1, itemIcon1);
        if (filled < 3) clearSlot(itemLayout2, subtitle2, sortNumber2, itemIcon2);
        if (filled < 4) clearSlot(itemLayout3, subtitle3, sortNumber3, itemIcon3);
        if (filled < 5) clearSlot(itemLayout4, subtitle4, sortNumber4, itemIcon4);
        if (filled < 6) clearSlot(itemLayout5, subtitle5, sortNumber5, itemIcon5);
        if (filled < 7) clearSlot(itemLayout6, subtitle6, sortNumber6, itemIcon6);
        if (filled < 8) clearSlot(itemLayout7, subtitle7, sortNumber7, itemIcon7);
    }

    public void setIBreadcrumb(String breadcrumbName, TPage tracker) {
        // Call this before the user can tap a slot. Otherwise onClick passes null for both values.
        this.breadcrumbName = breadcrumbName;
        this.tracker = tracker;
    }
}
