/*
 * Renders one recommendation column as a card: a header with a title and an optional "more" link,
 * one large image slot, and up to eight small item slots, all inflated from a single layout. The
 * constructor finds every child view, sizes them through ScreenUtils.toPx, and registers this card
 * as their click listener. setData then picks the one-line or two-line title mode, fills the
 * header, binds the first big-image entry and the item list, and shows or hides the "more" link.
 * Clicks read the entry stored as a view tag, or the stored column, together with the breadcrumb
 * and page passed to setIBreadcrumb, and open the matching detail or list screen.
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
 * A RelativeLayout that holds its own inflated content and handles every click inside it. The view
 * fields with suffixes 0 to 7 form eight parallel sets, one set per item slot, and bindItems pairs
 * them by index.
 */
@NBSInstrumented
public class TemplateType1Card extends RelativeLayout implements View.OnClickListener {

    /**
     * Column title in the header. setTitle writes it only for non-empty text, so a reused card
     * keeps its old title when new data has none.
     */
    private TextView titleView;
    private RelativeLayout moreLayout;
    /**
     * Taken from the root view in bindViews. It is the context for image loading and for opening
     * screens from the "more" link.
     */
    private Context context;
    /**
     * Column bound by setData. onClick reads its category fields when the "more" link is clicked,
     * so setData must run before that click.
     */
    private JingXuanColumnListInfo columnInfo;
    /**
     * Page and breadcrumb come from setIBreadcrumb and are only passed on when a screen is opened.
     * They stay null until that method is called.
     */
    private TPage page;
    private String breadcrumb;
    /**
     * The large slot has its own image, title, detail text, brief and corner label. bindBigImage
     * fills them from the first big-image entry.
     */
    private ImageView bigImage;
    private TextView bigImgSubtitle;
    private TextView subtitle1;
    private TextView subtitle2;
    private TextView subtitle3;
    private TextView subtitle4;
    private TextView subtitle5;
    private TextView subtitle6;
    private TextView subtitle7;
    /**
     * Title text of each small item slot. bindItems sets one or two lines depending on
     * doubleTitle.
     */
    private TextView subtitle0;
    /**
     * Detail text of each item slot. It is filled through SubtitleUtils together with the matching
     * sevenDetailLayout.
     */
    private TextView sevenDetail0;
    private TextView sevenDetail1;
    private TextView sevenDetail2;
    private TextView sevenDetail3;
    private TextView sevenDetail4;
    private TextView sevenDetail5;
    private TextView sevenDetail6;
    private TextView sevenDetail7;
    private TextView bigImgDetail;

    /**
     * Containers around the detail texts. Each gets a fixed height of 50 in layoutViews, and
     * bindItems hides the item ones before every bind.
     */
    private RelativeLayout bigImgDetailLayout;
    private RelativeLayout sevenDetailLayout0;
    private RelativeLayout sevenDetailLayout1;
    private RelativeLayout sevenDetailLayout2;
    private RelativeLayout sevenDetailLayout3;
    private RelativeLayout sevenDetailLayout4;
    private RelativeLayout sevenDetailLayout5;
    private RelativeLayout sevenDetailLayout6;
    private RelativeLayout sevenDetailLayout7;

    /**
     * Clickable root of each item slot. Its tag holds the bound JingXuanRightListInfo, which
     * onClick reads back.
     */
    private View sevenItem1;
    private View sevenItem2;
    private View sevenItem3;
    private View sevenItem4;
    private View sevenItem5;
    private View sevenItem6;
    private View sevenItem7;
    private View sevenItem0;
    private RelativeLayout bigImgLayout;

    /**
     * Spacer views. Each gets a width of 50, the same value layoutViews uses as the big image's
     * right edge.
     */
    private View nullView0;
    private View nullView1;
    private View nullView2;
    private View nullView3;
    private View nullView4;
    private View nullView5;
    private View nullView6;


    /**
     * Thumbnail of each item slot. All eight get the same width and a fixed height of 258.
     */
    private ImageView iconImage1;
    private ImageView iconImage2;
    private ImageView iconImage3;
    private ImageView iconImage4;
    private ImageView iconImage5;
    private ImageView iconImage6;
    private ImageView iconImage7;
    private ImageView iconImage0;
    private ImageView moreIcon;
    private ImageView titleIcon;

    /**
     * Corner labels. They show either the entry's own corner text or a fixed label chosen from its
     * vtype.
     */
    private TextView bigLeftLabel;
    private TextView leftLabel0;
    private TextView leftLabel1;
    private TextView leftLabel2;
    private TextView leftLabel3;
    private TextView leftLabel4;
    private TextView leftLabel5;
    private TextView leftLabel6;
    private TextView leftLabel7;
    /**
     * Brief lines. They are shown only in two-title mode and only for entries with a non-empty
     * brief.
     */
    private TextView bigImgBrief;
    private TextView subtitle0Brief;
    private TextView subtitle1Brief;
    private TextView subtitle2Brief;
    private TextView subtitle3Brief;
    private TextView subtitle4Brief;
    private TextView subtitle5Brief;
    private TextView subtitle6Brief;
    private TextView subtitle7Brief;
    /**
     * Derived from the column's isDoubleTitle flag in setData. True only when that flag equals
     * "1", and it must be set before bindBigImage and bindItems read it.
     */
    private boolean doubleTitle;
    private RelativeLayout subTitleLayout;

    /**
     * Receives the callback for the one "more" case that opens no screen itself. If it is null,
     * that click does nothing.
     */
    private OnCardClickListener cardClickListener;

    /**
     * Code-only constructor. It passes null attributes and style 0, so all three constructors
     * inflate and initialize the same way.
     */
    public TemplateType1Card(Context context) {
        this(context, null);
    }

    public TemplateType1Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateType1Card(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated straight into this view, and initView must follow at once because
        // every later method dereferences the fields it fills.
        super(context, attrs, defStyleAttr);
        View rootView = inflate(context, R.layout.holder_template_type_1, this);
        initView(rootView);
    }

    /**
     * Only the width changes and the height keeps its layout value. A null view is skipped.
     */
    private void setViewWidth(int itemWidth, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
        }
    }

    /**
     * Large image: the width given by the caller, the height fixed at 628 after scaling. For
     * example, layoutViews passes 962 wide, so the image is 962 by 628 before scaling.
     */
    private void setImageLayoutSize(int width, ImageView bigImage) {
        if (bigImage != null) {
            int height = ScreenUtils.toPx(628);
            ViewGroup.LayoutParams layoutParams = bigImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }

    /**
     * Container of the large slot. It is the same width as the image but 740 tall, which leaves
     * 112 scaled units under the image for its title and detail rows.
     */
    private void setLayoutSize(int width, RelativeLayout child) {
        if (child != null) {
            int height = ScreenUtils.toPx(740);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }

    /**
     * Makes the "more" icon a 50 by 50 square. A null view is skipped.
     */
    private void setIconSize(ImageView moreLayout) {
        if (moreLayout != null) {
            ViewGroup.LayoutParams layoutParams = moreLayout.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(50);
            layoutParams.height = ScreenUtils.toPx(50);
        }
    }

    /**
     * Top margin 72 and bottom margin 20 around the header row. It casts to RelativeLayout params,
     * so the header must sit inside a RelativeLayout.
     */
    private void setLayoutMargins(RelativeLayout subTitle) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(72);
        layoutParams.bottomMargin = ScreenUtils.toPx(20);

    }


    /**
     * Brief lines use a 26 text size in raw pixels, which is smaller than the 28 used for the
     * detail texts.
     */
    private void setSmallTextSize(TextView subtitle1Brief) {
        if (subtitle1Brief != null) {
            subtitle1Brief.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        }
    }

    /**
     * Empty or null text leaves both the size and the previous text alone.
     */
    private void setTitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
            titleView.setText(s);
        }
    }

    /**
     * Binds at most eight entries to the item slots in list order. Each bind first hides all slots
     * and their optional parts, so slots without an entry stay hidden. For example, a list of 3
     * shows slots 0 to 2, and slots 3 to 7 stay GONE.
     */
    private void bindItems(List<JingXuanRightListInfo> itemList) {

        // Hiding everything first means a shorter list on a reused card cannot leave stale slots
        // showing. Text and images inside shown slots are only overwritten when the new entry has
        // values.
        sevenItem0.setVisibility(GONE);
        sevenItem1.setVisibility(GONE);
        sevenItem2.setVisibility(GONE);
        sevenItem3.setVisibility(GONE);
        sevenItem4.setVisibility(GONE);
        sevenItem5.setVisibility(GONE);
        sevenItem6.setVisibility(GONE);
        sevenItem7.setVisibility(GONE);

        sevenDetailLayout0.setVisibility(GONE);
        sevenDetailLayout1.setVisibility(GONE);
        sevenDetailLayout2.setVisibility(GONE);
        sevenDetailLayout3.setVisibility(GONE);
        sevenDetailLayout4.setVisibility(GONE);
        sevenDetailLayout5.setVisibility(GONE);
        sevenDetailLayout6.setVisibility(GONE);
        sevenDetailLayout7.setVisibility(GONE);

        leftLabel0.setVisibility(GONE);
        leftLabel1.setVisibility(GONE);
        leftLabel2.setVisibility(GONE);
        leftLabel3.setVisibility(GONE);
        leftLabel4.setVisibility(GONE);
        leftLabel5.setVisibility(GONE);
        leftLabel6.setVisibility(GONE);
        leftLabel7.setVisibility(GONE);

        subtitle0Brief.setVisibility(GONE);
        subtitle1Brief.setVisibility(GONE);
        subtitle2Brief.setVisibility(GONE);
        subtitle3Brief.setVisibility(GONE);
        subtitle4Brief.setVisibility(GONE);
        subtitle5Brief.setVisibility(GONE);
        subtitle6Brief.setVisibility(GONE);
        subtitle7Brief.setVisibility(GONE);

        // A null or empty list leaves every slot hidden.
        if (itemList != null && itemList.size() > 0) {

            for (int i = 0; i < itemList.size(); i++) {

                // Only indices 0 to 7 have views. With a list of 10, entries 0 to 7 are bound and
                // the method returns at index 8, which skips 8 and 9.
                if (i > 7) {
                    return;
                }

                JingXuanRightListInfo jingXuanRightListInfo = itemList.get(i);

                // Each slot's views are picked by index, so all later steps run the same way
                // whatever the slot.
                View view = null;
                TextView textView = null;
                TextView detailView = null;
                ImageView iconImageView = null;
                RelativeLayout detailLayout = null;
                TextView leftLabelView = null;
                TextView briefTextView = null;

                if (i == 0) {
                    view = sevenItem0;
                    textView = subtitle0;
                    detailView = sevenDetail0;
                    iconImageView = iconImage0;
                    detailLayout = sevenDetailLayout0;
                    leftLabelView = leftLabel0;
                    briefTextView = subtitle0Brief;
                } else if (i == 1) {
                    view = sevenItem1;
                    textView = subtitle1;
                    detailView = sevenDetail1;
                    iconImageView = iconImage1;
                    detailLayout = sevenDetailLayout1;
                    leftLabelView = leftLabel1;
                    briefTextView = subtitle1Brief;
                } else if (i == 2) {
                    view = sevenItem2;
                    textView = subtitle2;
                    detailView = sevenDetail2;
                    iconImageView = iconImage2;
                    detailLayout = sevenDetailLayout2;
                    leftLabelView = leftLabel2;
                    briefTextView = subtitle2Brief;
                } else if (i == 3) {
                    view = sevenItem3;
                    textView = subtitle3;
                    detailView = sevenDetail3;
                    iconImageView = iconImage3;
                    detailLayout = sevenDetailLayout3;
                    leftLabelView = leftLabel3;
                    briefTextView = subtitle3Brief;


                } else if (i == 4) {
                    view = sevenItem4;
                    textView = subtitle4;
                    detailView = sevenDetail4;
                    iconImageView = iconImage4;
                    detailLayout = sevenDetailLayout4;
                    leftLabelView = leftLabel4;
                    briefTextView = subtitle4Brief;

                } else if (i == 5) {
                    view = sevenItem5;
                    textView = subtitle5;
                    detailView = sevenDetail5;
                    iconImageView = iconImage5;
                    detailLayout = sevenDetailLayout5;
                    leftLabelView = leftLabel5;
                    briefTextView = subtitle5Brief;

                } else if (i == 6) {
                    view = sevenItem6;
                    textView = subtitle6;
                    detailView = sevenDetail6;
                    iconImageView = iconImage6;
                    detailLayout = sevenDetailLayout6;
                    leftLabelView = leftLabel6;
                    briefTextView = subtitle6Brief;

                } else if (i == 7) {
                    view = sevenItem7;
                    textView = subtitle7;
                    detailView = sevenDetail7;
                    iconImageView = iconImage7;
                    detailLayout = sevenDetailLayout7;
                    leftLabelView = leftLabel7;
                    briefTextView = subtitle7Brief;

                }

                // The entry is stored as the tag so onClick can open it without keeping a separate
                // list.
                if (view != null) {
                    view.setVisibility(VISIBLE);
                    view.setTag(jingXuanRightListInfo);
                }

                if (textView != null) {
                    // In two-title mode the title gets one line because the brief takes its own
                    // line below. Otherwise it gets two lines, and the brief goes into the detail
                    // row instead.
                    if (!TextUtils.isEmpty(jingXuanRightListInfo.getTitle())) {
                        if (doubleTitle) {
                            textView.setLines(1);
                        } else {
                            textView.setLines(2);
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                        textView.setText(jingXuanRightListInfo.getTitle());
                    }
                }

                // Two-title mode: the brief has its own view, and the detail row shows only the
                // vset type.
                if (doubleTitle) {
                    if (briefTextView != null) {
                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                            briefTextView.setVisibility(VISIBLE);
                            briefTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
                            briefTextView.setText(jingXuanRightListInfo.getBrief());
                            bigImgDetailLayout.getLayoutParams().height = ScreenUtils.toPx(50);
                        }
                    }

                    if (detailView != null) {
                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getVsetType())) {
                            SubtitleUtils.setVsetType(detailLayout, detailView, jingXuanRightListInfo.getVsetType());
                        }
                    }
                } else {

                    // One-title mode: the detail row shows the brief and falls back to the vset
                    // type only when the brief is empty.
                    if (detailView != null) {
                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                            SubtitleUtils.setBrief(detailLayout, detailView, jingXuanRightListInfo.getBrief());
                        } else if (!TextUtils.isEmpty(jingXuanRightListInfo.getVsetType())) {
                            SubtitleUtils.setVsetType(detailLayout, detailView, jingXuanRightListInfo.getVsetType());
                        }
                    }
                }

                // Loaded through GlideTool at 16:9. An empty URL leaves the image already in the
                // view.
                if (iconImageView != null) {
                    if (!TextUtils.isEmpty(jingXuanRightListInfo.getImgUrl())) {
                        GlideTool.loadImage_16_9(context, jingXuanRightListInfo.getImgUrl(), iconImageView);
                    }
                }

                if (leftLabelView != null) {

                    // Order of choice: the entry's own corner text first, with an optional custom
                    // color, and then a fixed label chosen by vtype "11" to "14". Any other vtype
                    // leaves the label hidden from the reset above.
                    if (!TextUtils.isEmpty(jingXuanRightListInfo.getCornerStr())) {
                        leftLabelView.setVisibility(VISIBLE);
                        leftLabelView.setText(jingXuanRightListInfo.getCornerStr());
                        leftLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));

                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getCornerColour())) {
                            // parseColor adds a missing "#" and falls back to black on bad input,
                            // so an invalid color never throws here.
                            leftLabelView.setBackgroundColor(parseColor(jingXuanRightListInfo.getCornerColour()));
                        }
                    } else if (leftLabelView != null) {
                        // Each known vtype has its own fixed text and background color. "12" and
                        // "13" share one color.
                        if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "11")) {
                            leftLabelView.setVisibility(VISIBLE);
                            leftLabelView.setText("投票");
                            leftLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            leftLabelView.setBackgroundColor(parseColor("#46C93C"));
                        } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "12")) {
                            leftLabelView.setVisibility(VISIBLE);
                            leftLabelView.setText("答题");
                            leftLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            leftLabelView.setBackgroundColor(parseColor("#EF7B48"));
                        } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "13")) { //13=抽奖
                            leftLabelView.setVisibility(VISIBLE);
                            leftLabelView.setText("抽奖");
                            leftLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            leftLabelView.setBackgroundColor(parseColor("#EF7B48"));
                        } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "14")) { //14=边看边聊
                            leftLabelView.setVisibility(VISIBLE);
                            leftLabelView.setText("边看边聊");
                            leftLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                            leftLabelView.setBackgroundColor(parseColor("#0083cd"));
                        }
                    }

                }
            }

        }
    }

    /**
     * 跟标准Color.parseColor方法的不同在于，这里可以不带#（例如：FF0000），缺少时自动补上；
     * 解析失败时返回黑色
     */
    private int parseColor(String cornerColour) {
        // Black is the default, and it is returned when parsing throws.
        int textColor = Color.BLACK;
        try {
            // For example, "FF0000" becomes "#FF0000" before parsing. A null argument throws
            // inside the try, is caught, and gives black.
            if (!cornerColour.startsWith("#")) {
                cornerColour = "#" + cornerColour;
            }
            Color.parseColor(cornerColour);
            textColor = Color.parseColor(cornerColour);
        } catch (Exception e) {
            return textColor;
        }
        return textColor;
    }

    /**
     * Whole item slot: the same width as its thumbnail and a fixed height of 370, which leaves 112
     * scaled units under the 258-tall thumbnail for the text rows.
     */
    private void setViewSize(int itemWidth, View view) {
        if (view != null) {
            int height = ScreenUtils.toPx(370);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = height;
        }
    }

    /**
     * Every thumbnail shares itemWidth and a fixed height of 258.
     */
    private void setIconImageSize(int itemWidth, ImageView view) {
        if (view != null) {
            int height = ScreenUtils.toPx(258);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = height;
        }
    }

    /**
     * Vertical bar before the header title: 10 wide, 40 tall, with a margin of 14 to its right. It
     * casts to RelativeLayout params.
     */
    private void setIndicatorSize(ImageView titleIndicator) {
        if (titleIndicator != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleIndicator.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(10);
            layoutParams.height = ScreenUtils.toPx(40);
            layoutParams.rightMargin = ScreenUtils.toPx(14);
        }
    }

    /**
     * The fixed detail-row height of 50 is shared by the big slot and all eight item slots.
     */
    private void setLayoutHeight(RelativeLayout relativeLayout) {
        if (relativeLayout != null) {
            relativeLayout.getLayoutParams().height = ScreenUtils.toPx(50);
        }
    }

    /**
     * Corner labels get a fixed height of 40 so their colored background stays the same size
     * whatever the text.
     */
    private void setTextViewHeight(TextView textView) {
        if (textView != null) {
            textView.getLayoutParams().height = ScreenUtils.toPx(40);
        }
    }

    /**
     * Binds the first entry of bigImg to the large slot. An empty list only hides the optional
     * parts, and the rest of the large slot keeps its previous binding.
     */
    private void bindBigImage(List<JingXuanRightListInfo> bigImg) {
        // The optional parts are hidden first, so each bind decides again whether they are shown.
        bigLeftLabel.setVisibility(GONE);
        bigImgDetailLayout.setVisibility(GONE);
        bigImgBrief.setVisibility(GONE);

        if (bigImg.isEmpty()) {
            return;
        }
        // Only the first entry is used, and any further entries in the list are ignored.
        JingXuanRightListInfo jingXuanRightListInfo = bigImg.get(0);

        // The tag lets a click on the large slot open this entry through onClick.
        bigImgLayout.setTag(jingXuanRightListInfo);

        if (!TextUtils.isEmpty(jingXuanRightListInfo.getImgUrl())) {
            GlideTool.loadImage_big_16_9(context, jingXuanRightListInfo.getImgUrl(), bigImage);
        }

        if (!TextUtils.isEmpty(jingXuanRightListInfo.getTitle())) {
            bigImgSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            bigImgSubtitle.setText(jingXuanRightListInfo.getTitle());
        }

        // Same line rule as the item titles: one line when a separate brief line exists, two lines
        // otherwise.
        if (doubleTitle) {
            bigImgSubtitle.setLines(1);
        } else {
            bigImgSubtitle.setLines(2);
        }

        // Two-title mode: the detail row gets the vset type, and the brief goes into its own view.
        if (doubleTitle) {
            if (bigImgDetail != null) {
                if (!TextUtils.isEmpty(jingXuanRightListInfo.getVsetType())) {
                    SubtitleUtils.setVsetType(bigImgDetailLayout, bigImgDetail, jingXuanRightListInfo.getVsetType());
                }
            }
            if (doubleTitle) {
                if (bigImgBrief != null) {
                    if (!TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                        bigImgBrief.setVisibility(VISIBLE);
                        bigImgBrief.setText(jingXuanRightListInfo.getBrief());
                    }
                }
            }
        } else {
            // One-title mode: the detail row shows the brief, or the vset type when the brief is
            // empty.
            if (bigImgDetail != null) {
                if (!TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                    SubtitleUtils.setBrief(bigImgDetailLayout, bigImgDetail, jingXuanRightListInfo.getBrief());
                } else if (bigImgDetail != null) {
                    if (!TextUtils.isEmpty(jingXuanRightListInfo.getVsetType())) {
                        SubtitleUtils.setVsetType(bigImgDetailLayout, bigImgDetail, jingXuanRightListInfo.getVsetType());
                    }
                }
            }
        }


        // Same order of choice for the corner label as in bindItems: custom text first, then a
        // fixed label by vtype "11" to "14".
        if (!TextUtils.isEmpty(jingXuanRightListInfo.getCornerStr())) {
            bigLeftLabel.setVisibility(VISIBLE);
            bigLeftLabel.setText(jingXuanRightListInfo.getCornerStr());
            bigLeftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            if (!TextUtils.isEmpty(jingXuanRightListInfo.getCornerColour())) {
                bigLeftLabel.setBackgroundColor(parseColor(jingXuanRightListInfo.getCornerColour()));
            }
        } else if (bigLeftLabel != null) {
            if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "11")) {
                bigLeftLabel.setVisibility(VISIBLE);
                bigLeftLabel.setText("投票");
                bigLeftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                bigLeftLabel.setBackgroundColor(parseColor("#46C93C"));
            } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "12")) { //12=答题
                bigLeftLabel.setVisibility(VISIBLE);
                bigLeftLabel.setText("答题");
                bigLeftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                bigLeftLabel.setBackgroundColor(parseColor("#EF7B48"));
            } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "13")) { //13=抽奖
                bigLeftLabel.setVisibility(VISIBLE);
                bigLeftLabel.setText("抽奖");
                bigLeftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                bigLeftLabel.setBackgroundColor(parseColor("#EF7B48"));
            } else if (TextUtils.equals(jingXuanRightListInfo.getVtype(), "14")) { //14=边看边聊
                bigLeftLabel.setVisibility(VISIBLE);
                bigLeftLabel.setText("边看边聊");
                bigLeftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                bigLeftLabel.setBackgroundColor(parseColor("#0083cd"));
            }
        }

    }

    /**
     * Fixes every child size, margin and text size in values scaled by ScreenUtils.toPx, so the
     * card keeps its proportions on any screen. It runs once from initSizes, and setData does not
     * repeat it.
     */
    private void layoutViews() {

        //屏幕宽度
        int width = ScreenUtils.getSWidth();

        //图标的上边界
        int titleTop = ScreenUtils.toPx(40);

        //小图宽度
        int itemWidth = ScreenUtils.toPx(456);

        //大图宽度
        int bigWidth = ScreenUtils.toPx(962);

        //大图右边界
        int bigRight = ScreenUtils.toPx(50);

        //标题竖线标识
        setIndicatorSize(titleIcon);

        //信息图标
        setIconSize(moreIcon);

        //大图628
        setImageLayoutSize(bigWidth, bigImage);

        //大图层740
        setLayoutSize(bigWidth, bigImgLayout);

        //以下是中图456
        setIconImageSize(itemWidth, iconImage0);
        // All eight thumbnails use the same width of 456.
        setIconImageSize(itemWidth, iconImage1);
        setIconImageSize(itemWidth, iconImage2);
        setIconImageSize(itemWidth, iconImage3);
        setIconImageSize(itemWidth, iconImage4);
        setIconImageSize(itemWidth, iconImage5);
        setIconImageSize(itemWidth, iconImage6);
        setIconImageSize(itemWidth, iconImage7);

        //以下是所有的item带竖文字370
        setViewSize(itemWidth, sevenItem0);
        // Each item root matches its thumbnail width and is 370 tall.
        setViewSize(itemWidth, sevenItem1);
        setViewSize(itemWidth, sevenItem2);
        setViewSize(itemWidth, sevenItem3);
        setViewSize(itemWidth, sevenItem4);
        setViewSize(itemWidth, sevenItem5);
        setViewSize(itemWidth, sevenItem6);
        setViewSize(itemWidth, sevenItem7);

        // The seven spacers are 50 wide, which is the gap between neighbouring slots.
        setViewWidth(bigRight, nullView0);
        setViewWidth(bigRight, nullView1);
        setViewWidth(bigRight, nullView2);
        setViewWidth(bigRight, nullView3);
        setViewWidth(bigRight, nullView4);
        setViewWidth(bigRight, nullView5);
        setViewWidth(bigRight, nullView6);


        //设置导语大小28
        setBriefTextSize(sevenDetail0);
        setBriefTextSize(sevenDetail1);
        setBriefTextSize(sevenDetail2);
        setBriefTextSize(sevenDetail3);
        setBriefTextSize(sevenDetail4);
        setBriefTextSize(sevenDetail5);
        setBriefTextSize(sevenDetail6);
        setBriefTextSize(sevenDetail7);
        // The big slot's detail text uses the same size, 28, as the item detail texts.
        setBriefTextSize(bigImgDetail);


        // The same 50 height applies to the detail rows of the big slot and all item slots.
        setLayoutHeight(bigImgDetailLayout);
        setLayoutHeight(sevenDetailLayout0);
        setLayoutHeight(sevenDetailLayout1);
        setLayoutHeight(sevenDetailLayout2);
        setLayoutHeight(sevenDetailLayout3);
        setLayoutHeight(sevenDetailLayout4);
        setLayoutHeight(sevenDetailLayout5);
        setLayoutHeight(sevenDetailLayout6);
        setLayoutHeight(sevenDetailLayout7);


        //设置title和image的距离
        setLayoutMargins(subTitleLayout);
        // The big slot's title sits 10 below its image, while item titles sit 14 below theirs.
        setBigSubtitleTopMargin(bigImgSubtitle);


        //设置导语的大小
        setSmallTextSize(bigImgBrief);
        // Every brief line, big or small, uses text size 26.
        setSmallTextSize(subtitle0Brief);
        setSmallTextSize(subtitle1Brief);
        setSmallTextSize(subtitle2Brief);
        setSmallTextSize(subtitle3Brief);
        setSmallTextSize(subtitle4Brief);
        setSmallTextSize(subtitle5Brief);
        setSmallTextSize(subtitle6Brief);
        setSmallTextSize(subtitle7Brief);


        //设置中标题和下面的间距
        setSubtitleTopMargin(subtitle0);
        // These casts to RelativeLayout params need every subtitle to sit inside a RelativeLayout.
        setSubtitleTopMargin(subtitle1);
        setSubtitleTopMargin(subtitle2);
        setSubtitleTopMargin(subtitle3);
        setSubtitleTopMargin(subtitle4);
        setSubtitleTopMargin(subtitle5);
        setSubtitleTopMargin(subtitle6);
        setSubtitleTopMargin(subtitle7);


        // The nine corner labels all get height 40.
        setTextViewHeight(bigLeftLabel);
        setTextViewHeight(leftLabel0);
        setTextViewHeight(leftLabel1);
        setTextViewHeight(leftLabel2);
        setTextViewHeight(leftLabel3);
        setTextViewHeight(leftLabel4);
        setTextViewHeight(leftLabel5);
        setTextViewHeight(leftLabel6);
        setTextViewHeight(leftLabel7);
    }

    /**
     * Width only and no height, and a null view is skipped.
     */
    private void setFixedWidth(int itemWidth, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = itemWidth;
        }
    }

    /**
     * Casts to RelativeLayout params and does not check for null, so the view must exist in the
     * layout.
     */
    private void setSubtitleTopMargin(TextView subtitle1) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subtitle1.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(14);
    }

    /**
     * Same as setSubtitleTopMargin but with a smaller gap, 10, for the big title.
     */
    private void setBigSubtitleTopMargin(TextView subtitle1) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subtitle1.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(10);
    }

    /**
     * Detail texts use text size 28 in raw pixels.
     */
    private void setBriefTextSize(TextView sevenDetail0) {
        if (sevenDetail0 != null) {
            sevenDetail0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
        }
    }

    /**
     * Has to run after bindViews, because every size step reads fields that bindViews fills.
     */
    void initSizes() {
        layoutViews();
    }

    /**
     * Finds each child by id in the inflated root and stores it in the matching field. Every other
     * method depends on these fields.
     */
    void bindViews(View root) {
        // Taken from the root, not the constructor argument, and used later by image loads and
        // page opens.
        context = root.getContext();
        titleView = (TextView) UIUtils.findView(root, R.id.myLeftTitle);

        moreLayout = (RelativeLayout) UIUtils.findView(root, R.id.rl_more);

        titleIcon = (ImageView) UIUtils.findView(root, R.id.iv_title);
        moreIcon = (ImageView) UIUtils.findView(root, R.id.iv_more);
        bigImage = (ImageView) UIUtils.findView(root, R.id.iv_img);

        iconImage0 = (ImageView) UIUtils.findView(root, R.id.iv_icon0);
        iconImage1 = (ImageView) UIUtils.findView(root, R.id.iv_icon1);
        iconImage2 = (ImageView) UIUtils.findView(root, R.id.iv_icon2);
        iconImage3 = (ImageView) UIUtils.findView(root, R.id.iv_icon3);
        iconImage4 = (ImageView) UIUtils.findView(root, R.id.iv_icon4);
        iconImage5 = (ImageView) UIUtils.findView(root, R.id.iv_icon5);
        iconImage6 = (ImageView) UIUtils.findView(root, R.id.iv_icon6);
        iconImage7 = (ImageView) UIUtils.findView(root, R.id.iv_icon7);

        subtitle1 = (TextView) UIUtils.findView(root, R.id.tv_subtitle1);
        subtitle0 = (TextView) UIUtils.findView(root, R.id.tv_subtitle0);
        subtitle2 = (TextView) UIUtils.findView(root, R.id.tv_subtitle2);
        subtitle3 = (TextView) UIUtils.findView(root, R.id.tv_subtitle3);
        subtitle4 = (TextView) UIUtils.findView(root, R.id.tv_subtitle4);
        subtitle5 = (TextView) UIUtils.findView(root, R.id.tv_subtitle5);
        subtitle6 = (TextView) UIUtils.findView(root, R.id.tv_subtitle6);
        subtitle7 = (TextView) UIUtils.findView(root, R.id.tv_subtitle7);

        bigImgSubtitle = (TextView) UIUtils.findView(root, R.id.tv_bigImg_subtitle);

        sevenDetail0 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail0);
        sevenDetail1 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail1);
        sevenDetail2 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail2);
        sevenDetail3 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail3);
        sevenDetail4 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail4);
        sevenDetail5 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail5);
        sevenDetail6 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail6);
        sevenDetail7 = (TextView) UIUtils.findView(root, R.id.tuijian_seven_detail7);

        // The big slot's detail pair uses ids of its own, separate from the item detail ids.
        bigImgDetail = (TextView) UIUtils.findView(root, R.id.tuijian_bigImg_detail2);
        bigImgDetailLayout = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_bigImg_detail2);
        sevenDetailLayout0 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail0);
        sevenDetailLayout1 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail1);
        sevenDetailLayout2 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail2);
        sevenDetailLayout3 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail3);
        sevenDetailLayout4 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail4);
        sevenDetailLayout5 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail5);
        sevenDetailLayout6 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail6);
        sevenDetailLayout7 = (RelativeLayout) UIUtils.findView(root, R.id.rl_tuijian_seven_detail7);


        // The large slot's container. It is also the view that receives its clicks and carries its
        // entry tag.
        bigImgLayout = (RelativeLayout) UIUtils.findView(root, R.id.ll_bigImg);

        // Item roots are kept as plain Views because they are only shown, hidden, tagged and
        // clicked.
        sevenItem0 = UIUtils.findView(root, R.id.ll_seven_item0);
        sevenItem1 = UIUtils.findView(root, R.id.ll_seven_item1);
        sevenItem2 = UIUtils.findView(root, R.id.ll_seven_item2);
        sevenItem3 = UIUtils.findView(root, R.id.ll_seven_item3);
        sevenItem4 = UIUtils.findView(root, R.id.ll_seven_item4);
        sevenItem5 = UIUtils.findView(root, R.id.ll_seven_item5);
        sevenItem6 = UIUtils.findView(root, R.id.ll_seven_item6);
        sevenItem7 = UIUtils.findView(root, R.id.ll_seven_item7);


        nullView0 = UIUtils.findView(root, R.id.nullView0);
        nullView1 = UIUtils.findView(root, R.id.nullView1);
        nullView2 = UIUtils.findView(root, R.id.nullView2);
        nullView3 = UIUtils.findView(root, R.id.nullView3);
        nullView4 = UIUtils.findView(root, R.id.nullView4);
        nullView5 = UIUtils.findView(root, R.id.nullView5);
        nullView6 = UIUtils.findView(root, R.id.nullView6);

        // The big slot's corner label, followed by one label per item slot.
        bigLeftLabel = (TextView) UIUtils.findView(root, R.id.big_leftLabel);
        leftLabel0 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel0);
        leftLabel1 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel1);
        leftLabel2 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel2);
        leftLabel3 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel3);
        leftLabel4 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel4);
        leftLabel5 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel5);
        leftLabel6 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel6);
        leftLabel7 = (TextView) UIUtils.findView(root, R.id.tv_leftLabel7);


        bigImgBrief = (TextView) UIUtils.findView(root, R.id.tv_bigImg_brief);
        subtitle0Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle0_brief);
        subtitle1Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle1_brief);
        subtitle2Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle2_brief);
        subtitle3Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle3_brief);
        subtitle4Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle4_brief);
        subtitle5Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle5_brief);
        subtitle6Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle6_brief);
        subtitle7Brief = (TextView) UIUtils.findView(root, R.id.tv_subtitle7_brief);


        // Header row. setLayoutMargins casts its params, so this view must exist.
        subTitleLayout = (RelativeLayout) UIUtils.findView(root, R.id.subTitle);
    }

    /**
     * All eight item roots, the large slot and the "more" link route to onClick. The other
     * children take no clicks.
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
        bigImgLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Order matters: views are found first, then sized, then given listeners. Sizing or listeners
     * before bindViews would dereference null fields.
     */
    public void initView(View rootView) {
        bindViews(rootView);
        initSizes();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace hooks wrap all click handling, and every path reaches the exit
        // call.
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
            case R.id.ll_bigImg:
                // A slot that has never been bound has no tag, so clicking it does nothing.
                if (v.getTag() != null && v.getTag() instanceof JingXuanRightListInfo) {
                    JingXuanRightListInfo columnTagsInfo = (JingXuanRightListInfo) v.getTag();
                    QuickOpenPageHelper.openVTypeDetails(v.getContext(), columnTagsInfo, page, breadcrumb);
                }

                break;
            // The category control decides the target. "1" with category id "10" goes to the card
            // listener, any other "1" opens SpecialActivity, "2" opens MoreActivity, and other
            // values do nothing.
            case R.id.rl_more:
                if (TextUtils.equals("1", columnInfo.getCategoryControl())) {
                    if (TextUtils.equals("10", columnInfo.getCategoryId())) {
                        if (cardClickListener != null) {
                            cardClickListener.onHuDongClick(v);
                        }
                    } else {
                        // The jump info is built from the stored column fields plus the breadcrumb
                        // from setIBreadcrumb.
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
                    }
                } else if (TextUtils.equals("2", columnInfo.getCategoryControl())) {
                    // Only the list URL and title go into the item info, and the category is fixed
                    // at "11".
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
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * A null column is stored but changes nothing on screen. Otherwise doubleTitle is set first
     * because both bind methods read it.
     */
    public void setData(JingXuanColumnListInfo content) {
        this.columnInfo = content;
        if (this.columnInfo != null) {
            if (TextUtils.equals(columnInfo.getIsDoubleTitle(), "1")){
                doubleTitle = true;
            }else {
                doubleTitle = false;
            }
            if (!TextUtils.isEmpty(this.columnInfo.getTitle())) {
                setTitle(this.columnInfo.getTitle());
            }

            if (this.columnInfo.getJingXuanRightListData() != null) {
                // Both lists must be non-null, or neither the large slot nor the items are bound
                // and the card keeps its earlier content.
                if (this.columnInfo.getJingXuanRightListData().getBigImg() != null && this.columnInfo.getJingXuanRightListData().getItemList() != null) {
                    bindBigImage(this.columnInfo.getJingXuanRightListData().getBigImg());
                    bindItems(this.columnInfo.getJingXuanRightListData().getItemList());
                }
            }

            String categoryControl = content.getCategoryControl();
            // The "more" link hides for control "0" or empty and shows for any other value.
            // INVISIBLE keeps its space in the header.
            if (TextUtils.equals("0", categoryControl) || TextUtils.isEmpty(categoryControl)) {
                moreLayout.setVisibility(INVISIBLE);
            } else {
                moreLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Stored only, and passed unchanged to the screens opened by clicks. Call it before the card
     * can be clicked, or null values are passed on.
     */
    public void setIBreadcrumb(String iBreadcrumb, TPage tPage) {
        this.breadcrumb = iBreadcrumb;
        this.page = tPage;
    }

    /**
     * Used only by the "more" click on category "10". Passing null turns that click into a no-op.
     */
    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.cardClickListener = onCardClickListener;
    }

    /**
     * Callback with the tab info for a "more" action.
     */
    public interface OnType1CardMoreListener {
        void more(TuiJianTabInfo othersTypeInfo);
    }
}
