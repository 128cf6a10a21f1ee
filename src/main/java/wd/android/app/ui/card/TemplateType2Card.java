/*
 * A reusable card view that inflates holder_template_type_2 and fills up to twelve fixed item
 * slots. Each slot has an image, a title, a detail line, an optional brief line and a corner
 * label, and the card also has a header title and a "more" button. Construction runs initView,
 * which looks up every child view, sizes it through ScreenUtils.toPx and registers the card as the
 * click listener for the slots and the more button. setData hides every slot, stores the column
 * info, then reveals and fills one slot per list item in index order, storing each item as that
 * slot's view tag. onClick later reads that tag, or the stored column info for the more button,
 * and opens a page through QuickOpenPageHelper with the breadcrumb and page from setIBreadcrumb,
 * so callers should call setData and setIBreadcrumb before the card can be tapped.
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
 * 推荐卡片：最多显示十二个条目（大图、标题、描述、角标）
 */
@NBSInstrumented
public class TemplateType2Card extends RelativeLayout implements View.OnClickListener {
    /**
     * Header title. setData sets its text, a 40 px size from toPx and a 14 px left margin, but
     * only when the column title is non-empty.
     */
    private TextView leftTitle;
    /**
     * Tap target for the "more" action. setData makes it visible only for a non-empty
     * categoryControl other than "0", and onClick routes on the same value.
     */
    private RelativeLayout moreLayout;
    /**
     * Slot images. Slots 0 to 7 are declared here and slots 8 to 11 further down. applyLayout
     * gives each one the same width-to-height ratio through setViewSize.
     */
    private ImageView icon0;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private ImageView icon5;
    private ImageView icon6;
    private ImageView icon7;

    /**
     * Root view of each slot. It is the click target, and setData stores that slot's
     * JingXuanRightListInfo in its tag, which onClick reads back.
     */
    private View sevenItem0;
    private View sevenItem1;
    private View sevenItem2;
    private View sevenItem3;
    private View sevenItem4;
    private View sevenItem5;
    private View sevenItem6;
    private View sevenItem7;
    /**
     * Per-slot detail text. SubtitleUtils receives it together with the matching bigImgDetail
     * container, filled from either the brief or the vset type.
     */
    private TextView sevenDetail0;
    private TextView sevenDetail1;
    private TextView sevenDetail2;
    private TextView sevenDetail3;
    private TextView sevenDetail4;
    private TextView sevenDetail5;
    private TextView sevenDetail6;
    private TextView sevenDetail7;
    /**
     * Per-slot corner labels. setData hides them all, then shows one only when the item has a
     * corner string or one of the vtypes listed in setData.
     */
    private TextView leftLabel0;
    private TextView leftLabel1;
    private TextView leftLabel2;
    private TextView leftLabel3;
    private TextView leftLabel4;
    private TextView leftLabel5;
    private TextView leftLabel6;
    private TextView leftLabel7;
    /**
     * Header bar image, sized 10 by 40 in setBarSize.
     */
    private ImageView iconTitle;
    /**
     * Container whose top and bottom margins setMargins sets to 72 and 20 after conversion.
     */
    private RelativeLayout subTitleLayout;
    /**
     * Icon inside the more button, sized 50 by 50 in setImageSize.
     */
    private ImageView iconMore;
    /**
     * Detail containers, one per slot. setData hides them all, and SubtitleUtils receives each one
     * together with its detail TextView.
     */
    private RelativeLayout bigImgDetail0;
    private RelativeLayout bigImgDetail1;
    private RelativeLayout bigImgDetail2;
    private RelativeLayout bigImgDetail3;
    private RelativeLayout bigImgDetail4;
    private RelativeLayout bigImgDetail5;
    private RelativeLayout bigImgDetail6;
    private RelativeLayout bigImgDetail7;
    /**
     * Per-slot titles. applyLayout gives them a 14 px top padding, and setData sets them to 32 px
     * text with one or two lines depending on isDoubleTitle.
     */
    private TextView subtitle1;
    private TextView subtitle0;
    private TextView subtitle2;
    private TextView subtitle3;
    private TextView subtitle4;
    private TextView subtitle5;
    private TextView subtitle6;
    private TextView subtitle7;
    /**
     * Receiver for the one more-button case that does not open a page directly. When null, that
     * tap does nothing besides the trace calls.
     */
    private OnCardClickListener cardClickListener;
    /**
     * Breadcrumb passed to every page opened from onClick. It stays null until setIBreadcrumb is
     * called.
     */
    private String breadcrumb;
    /**
     * Set by setData: true only when getIsDoubleTitle() equals "1", false for any other value
     * including null.
     */
    private boolean isDoubleTitle;//isDoubleTitle是否双标题(双标题两行表示为大图一行标题一行描述,单标题两行表示为大图两行标题)，如是双标题每个标题只表示一行
    /**
     * Column last passed to setData. onClick reads it for the more button, so it must be set
     * before that button can be tapped.
     */
    private JingXuanColumnListInfo columnInfo;
    /**
     * Per-slot brief lines. They are only shown in double-title mode, when the item has a
     * non-empty brief.
     */
    private TextView subtitleBrief0;
    private TextView subtitleBrief1;
    private TextView subtitleBrief2;
    private TextView subtitleBrief3;
    private TextView subtitleBrief4;
    private TextView subtitleBrief5;
    private TextView subtitleBrief6;
    private TextView subtitleBrief7;
    /**
     * Tracking page handed to openVTypeDetails on item taps. It is set together with the
     * breadcrumb.
     */
    private TPage page;

    /**
     * Chains to the attribute constructor with null attrs, which chains again with style 0, so
     * every constructor path inflates and initialises the card.
     */
    public TemplateType2Card(Context context) {
        this(context, null);
    }

    public TemplateType2Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and initView run here, so all slot views exist and are sized before any setData
     * call.
     */
    public TemplateType2Card(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent attaches the layout's children to the card, and the returned
        // root is the card itself, which findViews then searches.
        View root = View.inflate(context, R.layout.holder_template_type_2, this);
        initView(root);
    }

    /**
     * Converts a server colour string to an int. It adds a leading '#' when missing, so "46C93C"
     * becomes "#46C93C". Any parse exception, including one from a null argument, leaves the
     * Color.BLACK default as the result.
     */
    private int toColorInt(String color) {
        int colorInt = Color.BLACK;
        try {
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            Color.parseColor(color);
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
        } finally {
            return colorInt;
        }
    }

    /**
     * Overwrites only the width in the existing layout params. No new layout is requested, which
     * is enough here because it runs during construction, before the first layout pass.
     */
    private void setViewWidth(int width, View view) {
        view.getLayoutParams().width = width;
    }

    /**
     * Makes the more icon 50 by 50 after conversion. A null view is skipped.
     */
    private void setImageSize(ImageView view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ScreenUtils.toPx(50);
            params.height = ScreenUtils.toPx(50);
        }
    }

    /**
     * Sets a 26 px brief size. setData later switches a visible brief to 28 px, so this value only
     * applies to briefs never filled in double-title mode.
     */
    private void setTitleTextSize(TextView textView) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        }
    }

    /**
     * Fixes the corner label height at 40 px so every label has the same band height whatever its
     * text.
     */
    private void setTextHeight(TextView textView) {
        if (textView != null) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(40);
        }
    }

    /**
     * Sizes every view once at construction. The 456 design width and the 50 spacer width are each
     * converted a single time and reused, so all twelve images and slot roots share exactly the
     * same pixel width.
     */
    private void applyLayout() {
        int width = 456;
        int width1 = 50;
        width = ScreenUtils.toPx(width);
        width1 = ScreenUtils.toPx(width1);
        // Reads fields that findViews assigned, which is why initView calls findViews first.
        setBarSize(iconTitle);
        setImageSize(iconMore);
        // Each image gets the converted width and a height scaled by 258/456 in setViewSize.
        setViewSize(width, icon0);
        setViewSize(width, icon1);
        setViewSize(width, icon2);
        setViewSize(width, icon3);
        setViewSize(width, icon4);
        setViewSize(width, icon5);
        setViewSize(width, icon6);
        setViewSize(width, icon7);
        setViewSize(width, icon8);
        setViewSize(width, icon9);
        setViewSize(width, icon10);
        setViewSize(width, icon11);
        // Slot roots get the same width as their images, so a tap area lines up with its picture.
        applyViewWidth(width, sevenItem0);
        applyViewWidth(width, sevenItem1);
        applyViewWidth(width, sevenItem2);
        applyViewWidth(width, sevenItem3);
        applyViewWidth(width, sevenItem4);
        applyViewWidth(width, sevenItem5);
        applyViewWidth(width, sevenItem6);
        applyViewWidth(width, sevenItem7);
        applyViewWidth(width, sevenItem8);
        applyViewWidth(width, sevenItem9);
        applyViewWidth(width, sevenItem10);
        applyViewWidth(width, sevenItem11);
        // Nine spacer views, nullView0 to nullView8, are all set to the converted 50 width.
        setViewWidth(width1, nullView0);
        setViewWidth(width1, nullView1);
        setViewWidth(width1, nullView2);
        setViewWidth(width1, nullView3);
        setViewWidth(width1, nullView4);
        setViewWidth(width1, nullView5);
        setViewWidth(width1, nullView6);
        setViewWidth(width1, nullView7);
        setViewWidth(width1, nullView8);

        // Both middle views get an 18 px height. setData only shows them once the list reaches 5
        // and 9 items.
        setRowHeight(oneMiddleView);
        setRowHeight(twoMiddleView);
        setMargins(subTitleLayout);
        // Every title gets a 14 px top padding. setTextPadding zeroes the other three sides.
        setTextPadding(subtitle0);
        setTextPadding(subtitle1);
        setTextPadding(subtitle2);
        setTextPadding(subtitle3);
        setTextPadding(subtitle4);
        setTextPadding(subtitle5);
        setTextPadding(subtitle6);
        setTextPadding(subtitle7);
        setTextPadding(subtitle8);
        setTextPadding(subtitle9);
        setTextPadding(subtitle10);
        setTextPadding(subtitle11);

        // Gives all twelve corner labels the 40 px height.
        setTextHeight(leftLabel0);
        setTextHeight(leftLabel1);
        setTextHeight(leftLabel2);
        setTextHeight(leftLabel3);
        setTextHeight(leftLabel4);
        setTextHeight(leftLabel5);
        setTextHeight(leftLabel6);
        setTextHeight(leftLabel7);
        setTextHeight(leftLabel8);
        setTextHeight(leftLabel9);
        setTextHeight(leftLabel10);
        setTextHeight(leftLabel11);

        // Default brief size for all twelve slots. setData overrides it to 28 px when it fills a
        // brief.
        setTitleTextSize(subtitleBrief0);
        setTitleTextSize(subtitleBrief1);
        setTitleTextSize(subtitleBrief2);
        setTitleTextSize(subtitleBrief3);
        setTitleTextSize(subtitleBrief4);
        setTitleTextSize(subtitleBrief5);
        setTitleTextSize(subtitleBrief6);
        setTitleTextSize(subtitleBrief7);
        setTitleTextSize(subtitleBrief8);
        setTitleTextSize(subtitleBrief9);
        setTitleTextSize(subtitleBrief10);
        setTitleTextSize(subtitleBrief11);
    }

    /**
     * Keeps the image ratio by multiplying before dividing, so integer truncation happens only
     * once. For example a width of 456 gives a height of 258, and a width of 300 gives 77400 / 456
     * = 169.
     */
    private static void setViewSize(int width, View view) {
        int height = width * 258 / 456;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    /**
     * Same effect as setViewWidth. It is static and used for the slot roots.
     */
    private static void applyViewWidth(int width, View view) {
        view.getLayoutParams().width = width;
    }

    /**
     * The cast requires the bar's parent to be a RelativeLayout, otherwise a ClassCastException is
     * thrown. A null view is skipped.
     */
    private void setBarSize(ImageView space) {
        if (space != null) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) space.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(10);
            layoutParams.height = ScreenUtils.toPx(40);
        }
    }

    /**
     * Sets a fixed 18 px height. Unlike the setters with null checks, this one assumes the view
     * was found.
     */
    private void setRowHeight(View view) {
        int height = 18;
        height = ScreenUtils.toPx(height);
        view.getLayoutParams().height = height;
    }

    /**
     * Replaces the whole padding, so any left, right or bottom padding from the layout file is
     * reset to zero and only the 14 px top padding remains.
     */
    private void setTextPadding(TextView tv) {
        int padding = 14;
        padding = ScreenUtils.toPx(padding);
        tv.setPadding(0, padding, 0, 0);
    }


    /**
     * Also depends on a RelativeLayout parent for the cast. It changes only the top (72) and
     * bottom (20) margins and keeps the side margins.
     */
    private void setMargins(View view) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(72);
        layoutParams.bottomMargin = ScreenUtils.toPx(20);
    }

    /**
     * Package-private entry that applies the sizing. It must run after findViews.
     */
    void initLayout() {
        applyLayout();
    }

    /**
     * Middle views, hidden by setData unless the item count reaches the thresholds checked there.
     */
    private View oneMiddleView;
    private View twoMiddleView;
    private TextView subtitle10;
    private TextView subtitle11;
    private TextView sevenDetail8;
    private TextView sevenDetail9;
    private TextView sevenDetail10;
    private TextView sevenDetail11;
    private TextView leftLabel10;
    private TextView leftLabel11;
    private TextView subtitleBrief8;
    private TextView subtitleBrief9;
    private TextView subtitleBrief10;
    private TextView subtitleBrief11;
    /**
     * Context of the inflated root. It is used to open pages from the more button and to load
     * images.
     */
    private Context context;

    /**
     * Assigns every view field by id, and it must run before any other method. applyLayout,
     * bindClickListeners and setData dereference most of these fields without null checks. The
     * context is captured first because later calls reuse it.
     */
    void findViews(View root) {
        context = root.getContext();
        leftTitle = (TextView) UIUtils.findView(root, R.id.myLeftTitle);
        iconTitle = (ImageView) UIUtils.findView(root, R.id.iv_title);
        moreLayout = (RelativeLayout) UIUtils.findView(root, R.id.rl_more);
        iconMore = (ImageView) UIUtils.findView(root, R.id.iv_more);

        // Twelve image views, iv_icon0 to iv_icon11, map one to one to slot indexes 0 to 11 in
        // setData.
        icon0 = (ImageView) UIUtils.findView(root, R.id.iv_icon0);
        icon1 = (ImageView) UIUtils.findView(root, R.id.iv_icon1);
        icon2 = (ImageView) UIUtils.findView(root, R.id.iv_icon2);
        icon3 = (ImageView) UIUtils.findView(root, R.id.iv_icon3);
        icon4 = (ImageView) UIUtils.findView(root, R.id.iv_icon4);
        icon5 = (ImageView) UIUtils.findView(root, R.id.iv_icon5);
        icon6 = (ImageView) UIUtils.findView(root, R.id.iv_icon6);
        icon7 = (ImageView) UIUtils.findView(root, R.id.iv_icon7);
        icon8 = (ImageView) UIUtils.findView(root, R.id.iv_icon8);
        icon9 = (ImageView) UIUtils.findView(root, R.id.iv_icon9);
        icon10 = (ImageView) UIUtils.findView(root, R.id.iv_icon10);
        icon11 = (ImageView) UIUtils.findView(root, R.id.iv_icon11);
        subtitle1 = (TextView) UIUtils.findView(root, R.id.tv_subtitle1);
        subtitle0 = (TextView) UIUtils.findView(root, R.id.tv_subtitle0);
        subtitle2 = (TextView) UIUtils.findView(root, R.id.tv_subtitle2);
        subtitle3 = (TextView) UIUtils.findView(root, R.id.tv_subtitle3);
        subtitle4 = (TextView) UIUtils.findView(root, R.id.tv_subtitle4);
        subtitle5 = (TextView) UIUtils.findView(root, R.id.tv_subtitle5);
        subtitle6 = (TextView) UIUtils.findView(root, R.id.tv_subtitle6);
        subtitle7 = (TextView) UIUtils.findView(root, R.id.tv_subtitle7);
        subtitle8 = (TextView) UIUtils.findView(root, R.id.tv_subtitle8);
        subtitle9 = (TextView) UIUtils.findView(root, R.id.tv_subtitle9);
        subtitle10 = (TextView) UIUtils.findView(root, R.id.tv_subtitle10);
        subtitle11 = (TextView) UIUtils.findView(root, R.id.tv_subtitle11);
        sevenDetail0 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail0);
        sevenDetail1 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail1);
        sevenDetail2 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail2);
        sevenDetail3 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail3);
        sevenDetail4 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail4);
        sevenDetail5 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail5);
        sevenDetail6 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail6);
        sevenDetail7 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail7);
        sevenDetail8 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail8);
        sevenDetail9 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail9);
        sevenDetail10 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail10);
        sevenDetail11 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail11);
        // Slot roots use the ll_seven_item ids that onClick switches on, so adding a slot needs a
        // new id both here and in that switch.
        sevenItem0 = UIUtils.findView(root, R.id.ll_seven_item0);
        sevenItem1 = UIUtils.findView(root, R.id.ll_seven_item1);
        sevenItem2 = UIUtils.findView(root, R.id.ll_seven_item2);
        sevenItem3 = UIUtils.findView(root, R.id.ll_seven_item3);
        sevenItem4 = UIUtils.findView(root, R.id.ll_seven_item4);
        sevenItem5 = UIUtils.findView(root, R.id.ll_seven_item5);
        sevenItem6 = UIUtils.findView(root, R.id.ll_seven_item6);
        sevenItem7 = UIUtils.findView(root, R.id.ll_seven_item7);
        sevenItem8 = UIUtils.findView(root, R.id.ll_seven_item8);
        sevenItem9 = UIUtils.findView(root, R.id.ll_seven_item9);
        sevenItem10 = UIUtils.findView(root, R.id.ll_seven_item10);
        sevenItem11 = UIUtils.findView(root, R.id.ll_seven_item11);

        bigImgDetail0 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail0);
        bigImgDetail1 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail1);
        bigImgDetail2 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail2);
        bigImgDetail3 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail3);
        bigImgDetail4 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail4);
        bigImgDetail5 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail5);
        bigImgDetail6 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail6);
        bigImgDetail7 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail7);
        bigImgDetail8 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail8);
        bigImgDetail9 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail9);
        bigImgDetail10 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail10);
        bigImgDetail11 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail11);
        leftLabel0 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel0);
        leftLabel1 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel1);
        leftLabel2 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel2);
        leftLabel3 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel3);
        leftLabel4 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel4);
        leftLabel5 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel5);
        leftLabel6 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel6);
        leftLabel7 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel7);
        leftLabel8 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel8);
        leftLabel9 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel9);
        leftLabel10 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel10);
        leftLabel11 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel11);
        // Nine spacer views are looked up, one fewer than the twelve slots.
        nullView0 = UIUtils.findView(root, R.id.nullView0);
        nullView1 = UIUtils.findView(root, R.id.nullView1);
        nullView2 = UIUtils.findView(root, R.id.nullView2);
        nullView3 = UIUtils.findView(root, R.id.nullView3);
        nullView4 = UIUtils.findView(root, R.id.nullView4);
        nullView5 = UIUtils.findView(root, R.id.nullView5);
        nullView6 = UIUtils.findView(root, R.id.nullView6);
        nullView7 = UIUtils.findView(root, R.id.nullView7);
        nullView8 = UIUtils.findView(root, R.id.nullView8);
        subtitleBrief0 = (TextView) UIUtils.findView(root, R.id.tv_subtitle0_brief);
        subtitleBrief1 = (TextView) UIUtils.findView(root, R.id.tv_subtitle1_brief);
        subtitleBrief2 = (TextView) UIUtils.findView(root, R.id.tv_subtitle2_brief);
        subtitleBrief3 = (TextView) UIUtils.findView(root, R.id.tv_subtitle3_brief);
        subtitleBrief4 = (TextView) UIUtils.findView(root, R.id.tv_subtitle4_brief);
        subtitleBrief5 = (TextView) UIUtils.findView(root, R.id.tv_subtitle5_brief);
        subtitleBrief6 = (TextView) UIUtils.findView(root, R.id.tv_subtitle6_brief);
        subtitleBrief7 = (TextView) UIUtils.findView(root, R.id.tv_subtitle7_brief);
        subtitleBrief8 = (TextView) UIUtils.findView(root, R.id.tv_subtitle8_brief);
        subtitleBrief9 = (TextView) UIUtils.findView(root, R.id.tv_subtitle9_brief);
        subtitleBrief10 = (TextView) UIUtils.findView(root, R.id.tv_subtitle10_brief);
        subtitleBrief11 = (TextView) UIUtils.findView(root, R.id.tv_subtitle11_brief);
        // Middle views and the subtitle container are looked up last. applyLayout resizes them
        // right after this method returns.
        twoMiddleView = UIUtils.findView(root, R.id.two_middle_view);
        oneMiddleView = UIUtils.findView(root, R.id.one_middle_view);
        subTitleLayout = (RelativeLayout) UIUtils.findView(root, R.id.subTitle);
    }


    /**
     * Spacer fields, only sized in applyLayout and never shown or hidden elsewhere.
     */
    private View nullView7;
    private View nullView6;
    private View nullView5;
    private View nullView3;
    private View nullView4;
    private View nullView2;
    private View nullView1;
    private View nullView0;


    /**
     * Fields for slots 8 to 11. They are filled and used exactly like slots 0 to 7.
     */
    private ImageView icon8;
    private ImageView icon9;
    private ImageView icon10;
    private ImageView icon11;
    private View sevenItem11;
    private TextView leftLabel8;
    private TextView leftLabel9;
    private View sevenItem9;
    private View sevenItem8;
    private View nullView8;
    private View sevenItem10;
    private RelativeLayout bigImgDetail8;
    private RelativeLayout bigImgDetail9;
    private RelativeLayout bigImgDetail10;
    private RelativeLayout bigImgDetail11;
    private TextView subtitle8;
    private TextView subtitle9;

    /**
     * Registers the card as the one listener for all twelve slot roots and the more button.
     * onClick tells the taps apart by view id.
     */
    void bindClickListeners() {
        sevenItem0.setOnClickListener(this);
        sevenItem1.setOnClickListener(this);
        sevenItem2.setOnClickListener(this);
        sevenItem3.setOnClickListener(this);
        sevenItem4.setOnClickListener(this);
        sevenItem5.setOnClickListener(this);
        sevenItem6.setOnClickListener(this);
        sevenItem7.setOnClickListener(this);
        sevenItem8.setOnClickListener(this);
        sevenItem9.setOnClickListener(this);
        sevenItem10.setOnClickListener(this);
        sevenItem11.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Looks up the views, then sizes them, then attaches listeners. Sizing and listener setup both
     * read fields that findViews assigns, so this order is required.
     */
    public void initView(View root) {
        findViews(root);
        initLayout();
        bindClickListeners();
    }

    /**
     * Handles taps on the more button and on any slot. The tracing enter call is matched by an
     * exit call on both the early-return path and the normal path.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // For the more button the target depends on the stored column's categoryControl. Only
            // "1" and "2" open anything, and any other value falls through to break.
            case R.id.rl_more:
                if (TextUtils.equals("1", columnInfo.getCategoryControl())) {
                    // Under control "1", category id "10" hands the tap to the card listener and
                    // returns early, so no special page is built. The exit trace call before the
                    // return keeps the trace calls paired.
                    if (TextUtils.equals("10", columnInfo.getCategoryId())) {
                        if (cardClickListener != null) {
                            cardClickListener.onHuDongClick(v);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // Builds the tab info for the special page from the column's category id, URL,
                    // title, cid and adid, and adds the breadcrumb to the jump info.
                    TuiJianTabInfo tuiJianTabInfo = new TuiJianTabInfo();
                    tuiJianTabInfo.setCategory(columnInfo.getCategoryId());
                    tuiJianTabInfo.setListUrl(columnInfo.getCategoryUrl());
                    tuiJianTabInfo.setItemTitle(columnInfo.getTitle());
                    tuiJianTabInfo.setCid(columnInfo.getCategoryCid());
                    tuiJianTabInfo.setAdid(columnInfo.getCategoryAdid());
                    SpecialActivity.JumpInfo jumpInfo = new SpecialActivity.JumpInfo();
                    jumpInfo.tuiJianTabInfo = tuiJianTabInfo;
                    jumpInfo.iBreadcrumb = breadcrumb;
                    QuickOpenPageHelper.openSpecialActivity(context, jumpInfo);
                } else if (TextUtils.equals("2", columnInfo.getCategoryControl())) {
                    TabTuiJianItemInfo tabTuiJianItemInfo = new TabTuiJianItemInfo();
                    tabTuiJianItemInfo.setMoreUrl(columnInfo.getCategoryUrl());
                    tabTuiJianItemInfo.setTitle(columnInfo.getTitle());
                    MoreActivity.JumpInfo jumpInfo = new MoreActivity.JumpInfo();
                    jumpInfo.tabTuiJianItemInfo = tabTuiJianItemInfo;
                    jumpInfo.category = "11";
                    jumpInfo.mTuiJianTabInfo = null;
                    jumpInfo.iBreadcrumb = breadcrumb;
                    QuickOpenPageHelper.openMoreActivity(context, jumpInfo);
                }
                break;
            // All twelve slot ids share one handler, which reads the item that setData stored in
            // the tapped root's tag.
            case R.id.ll_seven_item0:
            case R.id.ll_seven_item1:
            case R.id.ll_seven_item2:
            case R.id.ll_seven_item3:
            case R.id.ll_seven_item4:
            case R.id.ll_seven_item5:
            case R.id.ll_seven_item6:
            case R.id.ll_seven_item7:
            case R.id.ll_seven_item8:
            case R.id.ll_seven_item9:
            case R.id.ll_seven_item10:
            case R.id.ll_seven_item11:
                Object obj = v.getTag();
                // instanceof is already false for null. A slot tapped before setData has no tag,
                // so nothing opens.
                if (obj != null && obj instanceof JingXuanRightListInfo) {
                    JingXuanRightListInfo jingXuanRightListInfo = (JingXuanRightListInfo) obj;
                    // The view's own context is used here, not the cached card context. The page
                    // and breadcrumb are whatever setIBreadcrumb stored last.
                    QuickOpenPageHelper.openVTypeDetails(v.getContext(), jingXuanRightListInfo, page, breadcrumb);
                }
                break;
            default:
                break;
        }
        // Closes the trace for every path except the early return above, which closes it itself.
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 存放该卡券的数据
     *
     * @param columnInfo 卡券对应的数据
     */
    public void setData(JingXuanColumnListInfo columnInfo) {
        // Stores the column before resetting the views, so onClick sees the new column even when
        // it is null.
        this.columnInfo = columnInfo;
        // Hides every slot first, so a reused card never shows slots from a longer earlier list.
        // For example, 12 items followed by 3 items leaves slots 3 to 11 hidden.
        sevenItem0.setVisibility(GONE);
        sevenItem1.setVisibility(GONE);
        sevenItem2.setVisibility(GONE);
        sevenItem3.setVisibility(GONE);
        sevenItem4.setVisibility(GONE);
        sevenItem5.setVisibility(GONE);
        sevenItem6.setVisibility(GONE);
        sevenItem7.setVisibility(GONE);
        sevenItem8.setVisibility(GONE);
        sevenItem9.setVisibility(GONE);
        sevenItem10.setVisibility(GONE);
        sevenItem11.setVisibility(GONE);

        bigImgDetail0.setVisibility(GONE);
        bigImgDetail1.setVisibility(GONE);
        bigImgDetail2.setVisibility(GONE);
        bigImgDetail3.setVisibility(GONE);
        bigImgDetail4.setVisibility(GONE);
        bigImgDetail5.setVisibility(GONE);
        bigImgDetail6.setVisibility(GONE);
        bigImgDetail7.setVisibility(GONE);
        bigImgDetail8.setVisibility(GONE);
        bigImgDetail9.setVisibility(GONE);
        bigImgDetail10.setVisibility(GONE);
        bigImgDetail11.setVisibility(GONE);

        // Labels and briefs are hidden up front. Later steps only make them visible, and only for
        // items that have the needed data.
        leftLabel0.setVisibility(GONE);
        leftLabel1.setVisibility(GONE);
        leftLabel2.setVisibility(GONE);
        leftLabel3.setVisibility(GONE);
        leftLabel4.setVisibility(GONE);
        leftLabel5.setVisibility(GONE);
        leftLabel6.setVisibility(GONE);
        leftLabel7.setVisibility(GONE);
        leftLabel8.setVisibility(GONE);
        leftLabel9.setVisibility(GONE);
        leftLabel10.setVisibility(GONE);
        leftLabel11.setVisibility(GONE);

        subtitleBrief0.setVisibility(GONE);
        subtitleBrief1.setVisibility(GONE);
        subtitleBrief2.setVisibility(GONE);
        subtitleBrief3.setVisibility(GONE);
        subtitleBrief4.setVisibility(GONE);
        subtitleBrief5.setVisibility(GONE);
        subtitleBrief6.setVisibility(GONE);
        subtitleBrief7.setVisibility(GONE);
        subtitleBrief8.setVisibility(GONE);
        subtitleBrief9.setVisibility(GONE);
        subtitleBrief10.setVisibility(GONE);
        subtitleBrief11.setVisibility(GONE);
        oneMiddleView.setVisibility(GONE);
        twoMiddleView.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the more button's space in the header while it is
        // hidden.
        moreLayout.setVisibility(View.INVISIBLE);

        // With a null column every slot, label, brief and middle view stays hidden, and
        // isDoubleTitle keeps its previous value.
        if (this.columnInfo != null) {
            if (TextUtils.equals(columnInfo.getIsDoubleTitle(), "1")) {
                isDoubleTitle = true;
            } else {
                isDoubleTitle = false;
            }
            final String categoryControl = columnInfo.getCategoryControl();
            // A null or empty categoryControl is treated like "0" and hides the more button.
            if (TextUtils.equals("0", categoryControl) || TextUtils.isEmpty(categoryControl)) {
                moreLayout.setVisibility(View.INVISIBLE);
            } else {
                moreLayout.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(this.columnInfo.getTitle())) {
                final int textSize = 40;
                leftTitle.setText(this.columnInfo.getTitle());
                leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(textSize));
                RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) leftTitle.getLayoutParams();
                final RelativeLayout.LayoutParams layoutParams = LayoutParams;
                layoutParams.leftMargin = ScreenUtils.toPx(14);
            }
            // Each link of the chain is checked, so a missing list data object, a null list or an
            // empty list shows no slots.
            if (this.columnInfo.getJingXuanRightListData() != null && this.columnInfo.getJingXuanRightListData().getItemList() != null && this.columnInfo.getJingXuanRightListData().getItemList().size() >= 1) {
                List<JingXuanRightListInfo> list = this.columnInfo.getJingXuanRightListData().getItemList();
                // Counts are checked against the full list before the 12-item cap. With 5 to 8
                // items only oneMiddleView shows, and with 9 or more both middle views show.
                if (list.size() >= 5) {
                    oneMiddleView.setVisibility(VISIBLE);
                }
                if (list.size() >= 9) {
                    twoMiddleView.setVisibility(VISIBLE);
                }
                // Fills slots in list order and stops after index 11. For example, a 15-item list
                // fills slots 0 to 11 and ignores items 12 to 14.
                for (int i = 0; i < list.size(); i++) {
                    if (i > 11) {
                        break;
                    }
                    final JingXuanRightListInfo jingXuanRightListInfo = list.get(i);
                    View mRootView = null;
                    TextView mTitle = null;
                    TextView mDetail = null;
                    ImageView mIcon = null;
                    RelativeLayout mBigDetail = null;
                    TextView mLabel = null;
                    TextView mBrief = null;
                    // Each index selects its slot's seven views, so slot i always shows list item
                    // i.
                    if (i == 0) {
                        mRootView = sevenItem0;
                        mTitle = subtitle0;
                        mDetail = sevenDetail0;
                        mIcon = icon0;
                        mBigDetail = bigImgDetail0;
                        mLabel = leftLabel0;
                        mBrief = subtitleBrief0;
                    } else if (i == 1) {
                        mRootView = sevenItem1;
                        mTitle = subtitle1;
                        mDetail = sevenDetail1;
                        mIcon = icon1;
                        mBigDetail = bigImgDetail1;
                        mLabel = leftLabel1;
                        mBrief = subtitleBrief1;
                    } else if (i == 2) {
                        mRootView = sevenItem2;
                        mTitle = subtitle2;
                        mDetail = sevenDetail2;
                        mIcon = icon2;
                        mBigDetail = bigImgDetail2;
                        mLabel = leftLabel2;
                        mBrief = subtitleBrief2;
                    } else if (i == 3) {
                        mRootView = sevenItem3;
                        mTitle = subtitle3;
                        mDetail = sevenDetail3;
                        mIcon = icon3;
                        mBigDetail = bigImgDetail3;
                        mLabel = leftLabel3;
                        mBrief = subtitleBrief3;
                    } else if (i == 4) {
                        mRootView = sevenItem4;
                        mTitle = subtitle4;
                        mDetail = sevenDetail4;
                        mIcon = icon4;
                        mBigDetail = bigImgDetail4;
                        mLabel = leftLabel4;
                        mBrief = subtitleBrief4;
                    } else if (i == 5) {
                        mRootView = sevenItem5;
                        mTitle = subtitle5;
                        mDetail = sevenDetail5;
                        mIcon = icon5;
                        mBigDetail = bigImgDetail5;
                        mLabel = leftLabel5;
                        mBrief = subtitleBrief5;
                    } else if (i == 6) {
                        mRootView = sevenItem6;
                        mTitle = subtitle6;
                        mDetail = sevenDetail6;
                        mIcon = icon6;
                        mBigDetail = bigImgDetail6;
                        mLabel = leftLabel6;
                        mBrief = subtitleBrief6;
                    } else if (i == 7) {
                        mRootView = sevenItem7;
                        mTitle = subtitle7;
                        mDetail = sevenDetail7;
                        mIcon = icon7;
                        mBigDetail = bigImgDetail7;
                        mLabel = leftLabel7;
                        mBrief = subtitleBrief7;
                    } else if (i == 8) {
                        mRootView = sevenItem8;
                        mTitle = subtitle8;
                        mDetail = sevenDetail8;
                        mIcon = icon8;
                        mBigDetail = bigImgDetail8;
                        mLabel = leftLabel8;
                        mBrief = subtitleBrief8;
                    } else if (i == 9) {
                        mRootView = sevenItem9;
                        mTitle = subtitle9;
                        mDetail = sevenDetail9;
                        mIcon = icon9;
                        mBigDetail = bigImgDetail9;
                        mLabel = leftLabel9;
                        mBrief = subtitleBrief9;
                    } else if (i == 10) {
                        mRootView = sevenItem10;
                        mTitle = subtitle10;
                        mDetail = sevenDetail10;
                        mIcon = icon10;
                        mBigDetail = bigImgDetail10;
                        mLabel = leftLabel10;
                        mBrief = subtitleBrief10;
                    } else if (i == 11) {
                        mRootView = sevenItem11;
                        mTitle = subtitle11;
                        mDetail = sevenDetail11;
                        mIcon = icon11;
                        mBigDetail = bigImgDetail11;
                        mLabel = leftLabel11;
                        mBrief = subtitleBrief11;
                    }
                    if (mRootView != null) {
                        mRootView.setVisibility(VISIBLE);
                        // The tag links this slot to its item for onClick. A slot without a tag
                        // opens nothing when tapped.
                        mRootView.setTag(jingXuanRightListInfo);
                    }
                    if (mTitle != null) {
                        // When an item's title is empty, this whole block is skipped, so its brief
                        // and detail container stay hidden from the reset above.
                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getTitle())) {
                            // Titles use 32 px text, set on every fill.
                            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                            mTitle.setText(jingXuanRightListInfo.getTitle());
                            // In double-title mode the title is held to one line. The brief is
                            // shown at 28 px, overriding the 26 px set in applyLayout, and the
                            // detail shows only the vset type, never the brief.
                            if (this.isDoubleTitle) {
                                mTitle.setLines(1);
                                //大图标题一 标题二，则标题二做描述对待
                                if (mBrief != null && !TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                                    mBrief.setVisibility(VISIBLE);
                                    mBrief.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
                                    mBrief.setText(jingXuanRightListInfo.getBrief());
                                }
                                if (mDetail != null && !TextUtils.isEmpty(jingXuanRightListInfo.getVsetType())) {
                                    SubtitleUtils.setVsetType(mBigDetail, mDetail, jingXuanRightListInfo.getVsetType());
                                }
                            } else {
                                //单标题占两行，绘制后再调整行数
                                mTitle.setLines(2);
                                // The adjuster receives the card, this title view, the whole list
                                // and the index rather than just this item. View.post queues it on
                                // the UI thread, so it runs after the current setData call has
                                // finished.
                                TemplateType2CardLineAdjuster adjustLineFeeder = new TemplateType2CardLineAdjuster(this, mTitle, list, i);
                                mTitle.post(adjustLineFeeder);
                                // The brief takes priority over the vset type. For example, an
                                // item with both shows its brief, and the vset type is used only
                                // when the brief is empty.
                                if (mDetail != null && !TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                                    SubtitleUtils.setBrief(mBigDetail, mDetail, jingXuanRightListInfo.getBrief());
                                } else {
                                    if (mDetail != null && !TextUtils.isEmpty(jingXuanRightListInfo.getVsetType())) {
                                        SubtitleUtils.setVsetType(mBigDetail, mDetail, jingXuanRightListInfo.getVsetType());
                                    }
                                }
                            }
                        }
                    }
                    // The image is requested through GlideTool with the card's cached context, and
                    // only when the item has a non-empty URL.
                    if (mIcon != null && !TextUtils.isEmpty(jingXuanRightListInfo.getImgUrl())) {
                        GlideTool.loadImage_16_9(context, jingXuanRightListInfo.getImgUrl(), mIcon);
                    }
                    // A corner string from the data takes priority over the vtype labels below.
                    // Its colour is applied through toColorInt only when given, otherwise the
                    // label keeps its existing background.
                    if (mLabel != null && !TextUtils.isEmpty(jingXuanRightListInfo.getCornerStr())) {
                        mLabel.setVisibility(VISIBLE);
                        mLabel.setText(jingXuanRightListInfo.getCornerStr());
                        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getCornerColour())) {
                            mLabel.setBackgroundColor(toColorInt(jingXuanRightListInfo.getCornerColour()));
                        }
                    } else if (mLabel != null) {
                        // Without a corner string, vtypes "11" to "14" each get a fixed label text
                        // and background colour. Any other vtype leaves the label hidden.
                        if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "11")) {
                            mLabel.setVisibility(VISIBLE);
                            mLabel.setText("投票");
                            mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            mLabel.setBackgroundColor(toColorInt("#46C93C"));
                        } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "12")) {
                            mLabel.setVisibility(VISIBLE);
                            mLabel.setText("答题");
                            mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            mLabel.setBackgroundColor(toColorInt("#EF7B48"));
                        } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "13")) {
                            mLabel.setVisibility(VISIBLE);
                            mLabel.setText("抽奖");
                            mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            mLabel.setBackgroundColor(toColorInt("#EF7B48"));
                        } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "14")) {
                            mLabel.setVisibility(VISIBLE);
                            mLabel.setText("边看边聊");
                            mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            mLabel.setBackgroundColor(toColorInt("#0083cd"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Both values are read only when a tap happens, so this may be called before or after setData
     * as long as it comes before the user taps.
     */
    public void setIBreadcrumb(String breadcrumb, TPage page) {
        this.breadcrumb = breadcrumb;
        this.page = page;
    }

    /**
     * The listener is used only by the more button, for control "1" with category id "10".
     */
    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
}
