/*
 * Shows one content column as a card: a header with a title and a "more" icon, one large tile on
 * the left and up to eight smaller tiles on the right. Every constructor inflates the layout into
 * the card and runs initView, which looks up the child views, sizes them in screen-scaled pixels
 * and attaches click handling, in that order, because the later steps read the fields the lookup
 * fills. setData then stores the column, hides all tiles and fills them from the column's
 * big-image list and item list. Each filled tile keeps its item as its view tag, which onClick
 * reads to open a details page. The more icon routes by the column's category control.
 * setIBreadcrumb supplies the breadcrumb and page that both click paths forward.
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
 * Card view that owns every child of the inflated layout and handles clicks on its tiles and its
 * more icon itself.
 */
@NBSInstrumented
public class TemplateType5Card extends RelativeLayout implements View.OnClickListener {
    /**
     * Taken from the inflated view in bindViews; used for image loading and for opening pages from
     * the more icon.
     */
    private Context context;
    /**
     * Last value passed to setData, possibly null; onClick reads it to decide where the more icon
     * leads.
     */
    private JingXuanColumnListInfo columnInfo;

    /**
     * Clickable container of the large tile; setData hides it, and bindLeftBigItem shows it and
     * tags it with its item.
     */
    private View leftBigImage;
    private ImageView leftLogo;
    private TextView leftSubtitle;
    private RelativeLayout leftSubtitleLayout;

    /**
     * Right-hand slot groups: loop index 0 in bindRightItems maps to the fields ending in 1, and
     * so on up to index 7 and suffix 8.
     */
    private View rightImage1;
    private ImageView rightLogo1;
    private TextView rightTitle1;
    private TextView rightSubtitle1;
    private RelativeLayout rightSubtitleLayout1;

    private View rightImage2;
    private ImageView rightLogo2;
    private TextView rightTitle2;
    private TextView rightSubtitle2;
    private RelativeLayout rightSubtitleLayout2;

    private View rightImage3;
    private ImageView rightLogo3;
    private TextView rightTitle3;
    private TextView rightSubtitle3;
    private RelativeLayout rightSubtitleLayout3;

    private View rightImage4;
    private ImageView rightLogo4;
    private TextView rightTitle4;
    private TextView rightSubtitle4;
    private RelativeLayout rightSubtitleLayout4;

    private View rightImage5;
    private ImageView rightLogo5;
    private TextView rightTitle5;
    private TextView rightSubtitle5;
    private RelativeLayout rightSubtitleLayout5;

    private View rightImage6;
    private ImageView rightLogo6;
    private TextView rightTitle6;
    private TextView rightSubtitle6;
    private RelativeLayout rightSubtitleLayout6;

    private View rightImage7;
    private ImageView rightLogo7;
    private TextView rightTitle7;
    private TextView rightSubtitle7;
    private RelativeLayout rightSubtitleLayout7;

    private View rightImage8;
    private ImageView rightLogo8;
    private TextView rightTitle8;
    private TextView rightSubtitle8;
    private RelativeLayout rightSubtitleLayout8;

    /**
     * Corner badges, one per tile; they are hidden before each bind and shown only when an item
     * carries corner text or, for right tiles, a recognised vtype.
     */
    private TextView leftLabel;
    private TextView right1Label;
    private TextView right2Label;
    private TextView right3Label;
    private TextView right4Label;
    private TextView right5Label;
    private TextView right6Label;
    private TextView right7Label;
    private TextView right8Label;

    private RelativeLayout subTitleLayout;
    /**
     * Breadcrumb and page come from setIBreadcrumb and are forwarded unchanged when a tile or the
     * more icon is clicked; they stay null until that call.
     */
    private String Breadcrumb;
    private TPage page;
    private TextView leftTitle;

    /**
     * Spacer views that applyLayoutSizes widens to 50 scaled pixels each.
     */
    private View nullView0;
    private View nullView1;
    private View nullView2;
    private View nullView3;

    private TextView myLeftTitle;
    private View moreLayout;
    private ImageView titleIcon;
    private ImageView moreIcon;

    /**
     * Only notified when the more icon is clicked on a column whose category control is "1" and
     * category id is "10".
     */
    private OnCardClickListener cardClickListener;


    /**
     * Chains to the two-argument constructor with no attributes, which chains on to the full
     * constructor.
     */
    public TemplateType5Card(Context context) {
        this(context, null);
    }

    public TemplateType5Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout and initialises the children, so a card is usable as soon as it is
     * constructed.
     */
    public TemplateType5Card(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to the card, so the returned
        // view is the card itself and every later id lookup searches inside it.
        View inflate = View.inflate(context, R.layout.holder_template_type_5, this);
        initView(inflate);
    }

    /**
     * Adds a missing leading '#', then parses once inside the try purely to validate. Any
     * exception yields Color.BLACK, and a valid string is parsed a second time for the result.
     * Example: "EF7B48" becomes "#EF7B48" and parses; "xyz" becomes "#xyz", throws, and gives
     * black. A null string throws on startsWith and also gives black.
     */
    private int parseColorOrDefault(String colorString) {
        int defaultColor = Color.BLACK;
        try {
            if (!colorString.startsWith("#")) {
                colorString = "#" + colorString;
            }
            Color.parseColor(colorString);
        } catch (Exception e1) {
            return defaultColor;
        }
        defaultColor = Color.parseColor(colorString);
        return defaultColor;
    }

    /**
     * Sets the width and derives the height in an 834:624 ratio, rounded. Example: width 936 gives
     * 936 × 834 / 624 = 1251. The params are changed in place without setLayoutParams, which takes
     * effect because this runs from the constructor before the first layout pass.
     */
    private void setWidthKeepRatio(int width, View view) {
        if (view != null) {
            int height = Math.round(width * 834.0F / 624.0F);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }

    /**
     * Makes the image a square of 50 scaled pixels; a null view is ignored.
     */
    private void setLogoSize(ImageView imageView) {
        int wAndH = ScreenUtils.toPx(50);
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = wAndH;
            layoutParams.height = wAndH;
        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams without a null check, so the header view must exist and
     * sit inside a RelativeLayout, or this throws.
     */
    private void setTitleMargins(RelativeLayout subTitleLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subTitleLayout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(72);
        layoutParams.bottomMargin = ScreenUtils.toPx(20);
    }

    /**
     * Gives a badge a fixed height of 40 scaled pixels; a null view is ignored.
     */
    private void setTextHeight(TextView textView) {
        if (textView != null) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(40);
        }
    }

    /**
     * Resets every subtitle row to INVISIBLE and every badge to GONE before binding. A slot whose
     * new item lacks subtitle or corner data therefore does not keep what an earlier setData put
     * there. A null or empty list returns right after the reset.
     */
    private void bindRightItems(List<JingXuanRightListInfo> rightListInfoList) {
        rightSubtitleLayout1.setVisibility(INVISIBLE);
        rightSubtitleLayout2.setVisibility(INVISIBLE);
        rightSubtitleLayout3.setVisibility(INVISIBLE);
        rightSubtitleLayout4.setVisibility(INVISIBLE);
        rightSubtitleLayout5.setVisibility(INVISIBLE);
        rightSubtitleLayout6.setVisibility(INVISIBLE);
        rightSubtitleLayout7.setVisibility(INVISIBLE);
        rightSubtitleLayout8.setVisibility(INVISIBLE);
        right1Label.setVisibility(GONE);
        right2Label.setVisibility(GONE);
        right3Label.setVisibility(GONE);
        right4Label.setVisibility(GONE);
        right5Label.setVisibility(GONE);
        right6Label.setVisibility(GONE);
        right7Label.setVisibility(GONE);
        right8Label.setVisibility(GONE);
        if (rightListInfoList == null || rightListInfoList.size() < 1) {
            return;
        }
        for (int index = 0; index < rightListInfoList.size(); index++) {
            JingXuanRightListInfo rightListInfo = rightListInfoList.get(index);
            // At most eight items are bound; with a list of ten, indexes 0 to 7 fill the slots and
            // the loop stops at index 8.
            if (index > 7) {
                break;
            }
            View itemView = null;
            ImageView itemImageView = null;
            TextView itemTitle = null;
            TextView itemSubtitle = null;
            RelativeLayout subtitleLayout = null;
            TextView labelView = null;

            // Selects the view group of the slot that matches this index; each index from 0 to 7
            // sets all six locals.
            if (index == 0) {
                itemView = rightImage1;
                itemTitle = rightTitle1;
                itemImageView = rightLogo1;
                itemSubtitle = rightSubtitle1;
                subtitleLayout = rightSubtitleLayout1;
                labelView = right1Label;
            } else if (index == 1) {
                itemView = rightImage2;
                itemTitle = rightTitle2;
                itemImageView = rightLogo2;
                itemSubtitle = rightSubtitle2;
                subtitleLayout = rightSubtitleLayout2;
                labelView = right2Label;
            } else if (index == 2) {
                itemView = rightImage3;
                itemTitle = rightTitle3;
                itemImageView = rightLogo3;
                itemSubtitle = rightSubtitle3;
                subtitleLayout = rightSubtitleLayout3;
                labelView = right3Label;
            } else if (index == 3) {
                itemView = rightImage4;
                itemTitle = rightTitle4;
                itemImageView = rightLogo4;
                itemSubtitle = rightSubtitle4;
                subtitleLayout = rightSubtitleLayout4;
                labelView = right4Label;
            } else if (index == 4) {
                itemView = rightImage5;
                itemTitle = rightTitle5;
                itemImageView = rightLogo5;
                itemSubtitle = rightSubtitle5;
                subtitleLayout = rightSubtitleLayout5;
                labelView = right5Label;
            } else if (index == 5) {
                itemView = rightImage6;
                itemTitle = rightTitle6;
                itemImageView = rightLogo6;
                itemSubtitle = rightSubtitle6;
                subtitleLayout = rightSubtitleLayout6;
                labelView = right6Label;
            } else if (index == 6) {
                itemView = rightImage7;
                itemTitle = rightTitle7;
                itemImageView = rightLogo7;
                itemSubtitle = rightSubtitle7;
                subtitleLayout = rightSubtitleLayout7;
                labelView = right7Label;
            } else if (index == 7) {
                itemView = rightImage8;
                itemTitle = rightTitle8;
                itemImageView = rightLogo8;
                itemSubtitle = rightSubtitle8;
                subtitleLayout = rightSubtitleLayout8;
                labelView = right8Label;
            }
            // Showing the tile and storing the item as its tag is what lets onClick open this item
            // later.
            if (itemView != null) {
                itemView.setVisibility(VISIBLE);
                itemView.setTag(rightListInfo);
            }
            // An empty title leaves the text view unchanged; otherwise the text is sized at 32
            // scaled pixels.
            if (itemTitle != null && !TextUtils.isEmpty(rightListInfo.getTitle())) {
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                itemTitle.setText(rightListInfo.getTitle());
            }

            // vsetType takes precedence over brief. If both are empty, the subtitle row stays
            // INVISIBLE from the reset above.
            if (itemSubtitle != null && !TextUtils.isEmpty(rightListInfo.getVsetType())) {
                SubtitleUtils.setVsetType(subtitleLayout, itemSubtitle, rightListInfo.getVsetType());
            } else if (itemSubtitle != null && !TextUtils.isEmpty(rightListInfo.getBrief())) {
                SubtitleUtils.setBrief(subtitleLayout, itemSubtitle, rightListInfo.getBrief());
            }

            // Right tiles load getImgUrl, while the left tile loads getBigImgUrl.
            if (itemImageView != null && !TextUtils.isEmpty(rightListInfo.getImgUrl())) {
                GlideTool.loadImage4_5(context, rightListInfo.getImgUrl(), itemImageView);
            }

            // Corner text from the item wins over any vtype badge. The background colour is
            // applied only when a corner colour is given; otherwise it is left unchanged.
            if (labelView != null && !TextUtils.isEmpty(rightListInfo.getCornerStr())) {
                labelView.setVisibility(VISIBLE);
                labelView.setText(rightListInfo.getCornerStr());
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                if (!TextUtils.isEmpty(rightListInfo.getCornerColour())) {
                    labelView.setBackgroundColor(parseColorOrDefault(rightListInfo.getCornerColour()));
                }
            } else {
                // Fallback badges keyed on vtype "11", "12", "13" and "14", each with fixed text
                // and a fixed hex colour. Any other vtype leaves the badge GONE.
                if (labelView != null) {
                    if (TextUtils.equals(rightListInfo.getVtype(), "11")) {
                        labelView.setVisibility(VISIBLE);
                        labelView.setText("投票");
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        labelView.setBackgroundColor(parseColorOrDefault("#46C93C"));
                    } else if (TextUtils.equals(rightListInfo.getVtype(), "12")) {
                        labelView.setVisibility(VISIBLE);
                        labelView.setText("答题");
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        labelView.setBackgroundColor(parseColorOrDefault("#EF7B48"));
                    } else if (TextUtils.equals(rightListInfo.getVtype(), "13")) {
                        labelView.setVisibility(VISIBLE);
                        labelView.setText("抽奖");
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        labelView.setBackgroundColor(parseColorOrDefault("#EF7B48"));
                    } else if (TextUtils.equals(rightListInfo.getVtype(), "14")) {
                        labelView.setVisibility(VISIBLE);
                        labelView.setText("边看边聊");
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                        labelView.setBackgroundColor(parseColorOrDefault("#0083cd"));
                    }
                }
            }
        }
    }

    /**
     * Changes only the width of a view and keeps its height; a null view is ignored.
     */
    private void setViewWidth(int width, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
        }
    }

    /**
     * Sizes the header icon to 10 × 40 scaled pixels with a right margin of 14; the cast requires
     * a RelativeLayout parent.
     */
    private void setRightIconLayout(ImageView titleIcon) {
        if (titleIcon != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleIcon.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(10);
            layoutParams.height = ScreenUtils.toPx(40);
            layoutParams.rightMargin = ScreenUtils.toPx(14);
        }
    }

    /**
     * Fixes a subtitle row at 50 scaled pixels high; a null row is ignored.
     */
    private void setLayoutHeight(RelativeLayout subtitleLayout) {
        if (subtitleLayout != null) {
            ViewGroup.LayoutParams layoutParams = subtitleLayout.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(50);
        }
    }

    /**
     * Sets a top margin of 14 scaled pixels on the given text view; applyLayoutSizes passes the
     * eight right titles. There is no null check, so each title must exist.
     */
    private void setSubtitleTopMargin(TextView subTitle) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(14);
    }

    /**
     * Binds only the first element of the list. A null or empty list returns before anything
     * changes, leaving the tile INVISIBLE as setData set it.
     */
    private void bindLeftBigItem(List<JingXuanRightListInfo> leftBigItem) {
        if (leftBigItem == null || leftBigItem.size() < 1) {
            return;
        }
        // The badge is hidden first and shown again only when the item has corner text; unlike
        // right tiles, there is no vtype fallback here.
        leftLabel.setVisibility(GONE);
        JingXuanRightListInfo rightListInfo = leftBigItem.get(0);
        leftBigImage.setVisibility(VISIBLE);
        leftBigImage.setTag(rightListInfo);
        if (leftTitle != null && !TextUtils.isEmpty(rightListInfo.getTitle())) {
            leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            leftTitle.setText(rightListInfo.getTitle());
        }

        // Same precedence as the right tiles: vsetType first, brief only when vsetType is empty.
        if (leftSubtitle != null && !TextUtils.isEmpty(rightListInfo.getVsetType())) {
            SubtitleUtils.setVsetType(leftSubtitleLayout, leftSubtitle, rightListInfo.getVsetType());
        } else if (leftSubtitle != null && !TextUtils.isEmpty(rightListInfo.getBrief())) {
            SubtitleUtils.setBrief(leftSubtitleLayout, leftSubtitle, rightListInfo.getBrief());
        }
        if (leftLogo != null && !TextUtils.isEmpty(rightListInfo.getBigImgUrl())) {
            GlideTool.loadImage4_5(context, rightListInfo.getBigImgUrl(), leftLogo);
        }
        if (!TextUtils.isEmpty(rightListInfo.getCornerStr())) {
            leftLabel.setVisibility(VISIBLE);
            leftLabel.setText(rightListInfo.getCornerStr());
            leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            if (!TextUtils.isEmpty(rightListInfo.getCornerColour())) {
                leftLabel.setBackgroundColor(parseColorOrDefault(rightListInfo.getCornerColour()));
            }
        }
    }

    /**
     * Every size starts from a design unit passed through ScreenUtils.toPx: 288 for right tiles,
     * 624 for the left tile and 50 for spacers. The right images become 288 × 360, a 4:5 shape.
     * The left image becomes 624 wide, with its height from the 834:624 ratio.
     */
    private void applyLayoutSizes() {
        int rigthWidth = ScreenUtils.toPx(288);
        int leftWidth = ScreenUtils.toPx(624);
        int nullViewWidth = ScreenUtils.toPx(50);

        setRightIconLayout(titleIcon);// 设置右侧图标
        setLogoSize(moreIcon);//设置更多图标

        setWidthKeepRatio(leftWidth, leftLogo);
        setLayoutWidth(leftWidth, leftBigImage);
        setHeightKeepRatio(rigthWidth, rightLogo1);
        setHeightKeepRatio(rigthWidth, rightLogo2);
        setHeightKeepRatio(rigthWidth, rightLogo3);
        setHeightKeepRatio(rigthWidth, rightLogo4);
        setHeightKeepRatio(rigthWidth, rightLogo5);
        setHeightKeepRatio(rigthWidth, rightLogo6);
        setHeightKeepRatio(rigthWidth, rightLogo7);
        setHeightKeepRatio(rigthWidth, rightLogo8);

        // The first four right containers get both width and a fixed height of 474 scaled pixels;
        // the last four get only their width, so their height comes from the layout.
        setBigImageSize(rigthWidth, rightImage1);
        setBigImageSize(rigthWidth, rightImage2);
        setBigImageSize(rigthWidth, rightImage3);
        setBigImageSize(rigthWidth, rightImage4);
        setLayoutWidth(rigthWidth, rightImage5);
        setLayoutWidth(rigthWidth, rightImage6);
        setLayoutWidth(rigthWidth, rightImage7);
        setLayoutWidth(rigthWidth, rightImage8);

        setViewWidth(nullViewWidth, nullView0);
        setViewWidth(nullViewWidth, nullView1);
        setViewWidth(nullViewWidth, nullView2);
        setViewWidth(nullViewWidth, nullView3);

        setLayoutHeight(leftSubtitleLayout);
        setLayoutHeight(rightSubtitleLayout1);
        setLayoutHeight(rightSubtitleLayout2);
        setLayoutHeight(rightSubtitleLayout3);
        setLayoutHeight(rightSubtitleLayout4);
        setLayoutHeight(rightSubtitleLayout5);
        setLayoutHeight(rightSubtitleLayout6);
        setLayoutHeight(rightSubtitleLayout7);
        setLayoutHeight(rightSubtitleLayout8);

        setTitleTopMargin(leftTitle);
        setSubtitleTopMargin(rightTitle1);
        setSubtitleTopMargin(rightTitle2);
        setSubtitleTopMargin(rightTitle3);
        setSubtitleTopMargin(rightTitle4);
        setSubtitleTopMargin(rightTitle5);
        setSubtitleTopMargin(rightTitle6);
        setSubtitleTopMargin(rightTitle7);
        setSubtitleTopMargin(rightTitle8);

        setTitleMargins(subTitleLayout);
        setTextHeight(leftLabel);
        setTextHeight(right1Label);
        setTextHeight(right2Label);
        setTextHeight(right3Label);
        setTextHeight(right4Label);
        setTextHeight(right5Label);
        setTextHeight(right6Label);
        setTextHeight(right7Label);
        setTextHeight(right8Label);
    }

    /**
     * The parameter is used only as the width; the height is always toPx(474), whatever width is
     * passed.
     */
    private static void setBigImageSize(int wAndH, View view) {
        int height = ScreenUtils.toPx(474);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = wAndH;
            layoutParams.height = height;
        }
    }

    /**
     * Same 14-pixel top margin as setSubtitleTopMargin, applied to the left title; the title must
     * exist and sit in a RelativeLayout.
     */
    private void setTitleTopMargin(TextView title) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(14);
    }

    private static void setLayoutWidth(int width, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
        }
    }

    /**
     * Multiplies before dividing so integer division loses as little as possible. Width 576 gives
     * 576 × 360 / 288 = 720, and width 290 gives 104400 / 288 = 362, truncated from 362.5.
     */
    private static void setHeightKeepRatio(int width, View view) {
        if (view != null) {
            int height = width * (360) / 288;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }


    void initLayout() {
        applyLayoutSizes();
    }

    /**
     * Looks up every child by id and caches it in the fields. Later code dereferences most of them
     * without null checks, so each id must exist in holder_template_type_5.
     */
    void bindViews(View view) {
        context = view.getContext();

        leftLogo = (ImageView) UIUtils.findView(view, R.id.l8_leftLogo);
        rightLogo1 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo1);
        rightLogo2 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo2);
        rightLogo3 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo3);
        rightLogo4 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo4);
        rightLogo5 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo5);
        rightLogo6 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo6);
        rightLogo7 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo7);
        rightLogo8 = (ImageView) UIUtils.findView(view, R.id.l8_rightLogo8);

        leftTitle = (TextView) UIUtils.findView(view, R.id.l8_leftTitle);
        rightTitle1 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle1);
        rightTitle2 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle2);
        rightTitle3 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle3);
        rightTitle4 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle4);
        rightTitle5 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle5);
        rightTitle6 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle6);
        rightTitle7 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle7);
        rightTitle8 = (TextView) UIUtils.findView(view, R.id.l8_rightTitle8);

        leftSubtitle = (TextView) UIUtils.findView(view, R.id.l8_vsetType);
        rightSubtitle1 = (TextView) UIUtils.findView(view, R.id.l8_vsetType1);
        rightSubtitle2 = (TextView) UIUtils.findView(view, R.id.l8_vsetType2);
        rightSubtitle3 = (TextView) UIUtils.findView(view, R.id.l8_vsetType3);
        rightSubtitle4 = (TextView) UIUtils.findView(view, R.id.l8_vsetType4);
        rightSubtitle5 = (TextView) UIUtils.findView(view, R.id.l8_vsetType5);
        rightSubtitle6 = (TextView) UIUtils.findView(view, R.id.l8_vsetType6);
        rightSubtitle7 = (TextView) UIUtils.findView(view, R.id.l8_vsetType7);
        rightSubtitle8 = (TextView) UIUtils.findView(view, R.id.l8_vsetType8);

        leftSubtitleLayout = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType);
        rightSubtitleLayout1 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType1);
        rightSubtitleLayout2 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType2);
        rightSubtitleLayout3 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType3);
        rightSubtitleLayout4 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType4);
        rightSubtitleLayout5 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType5);
        rightSubtitleLayout6 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType6);
        rightSubtitleLayout7 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType7);
        rightSubtitleLayout8 = (RelativeLayout) UIUtils.findView(view, R.id.rl_l8_vsetType8);

        leftBigImage = UIUtils.findView(view, R.id.LeftBigImageRight8Image);
        rightImage1 = UIUtils.findView(view, R.id.right4ImageR1);
        rightImage2 = UIUtils.findView(view, R.id.right4ImageR2);
        rightImage3 = UIUtils.findView(view, R.id.right4ImageR3);
        rightImage4 = UIUtils.findView(view, R.id.right4ImageR4);
        rightImage5 = UIUtils.findView(view, R.id.right4ImageR5);
        rightImage6 = UIUtils.findView(view, R.id.right4ImageR6);
        rightImage7 = UIUtils.findView(view, R.id.right4ImageR7);
        rightImage8 = UIUtils.findView(view, R.id.right4ImageR8);

        leftLabel = (TextView) UIUtils.findView(view, R.id.big_leftLabel);
        right1Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel1);
        right2Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel2);
        right3Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel3);
        right4Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel4);
        right5Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel5);
        right6Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel6);
        right7Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel7);
        right8Label = (TextView) UIUtils.findView(view, R.id.tv_leftLabel8);

        nullView0 = UIUtils.findView(view, R.id.nullView0);
        nullView1 = UIUtils.findView(view, R.id.nullView1);
        nullView2 = UIUtils.findView(view, R.id.nullView2);
        nullView3 = UIUtils.findView(view, R.id.nullView3);

        myLeftTitle = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
        // The right-hand header title is hidden once here and is not kept in a field.
        UIUtils.findView(view, R.id.myRightTitle).setVisibility(INVISIBLE);

        moreLayout = UIUtils.findView(view, R.id.rl_more);
        titleIcon = (ImageView) UIUtils.findView(view, R.id.iv_title);
        moreIcon = (ImageView) UIUtils.findView(view, R.id.iv_more);

        subTitleLayout = (RelativeLayout) UIUtils.findView(view, R.id.subTitle);

    }

    /**
     * Routes the nine tiles and the more icon to onClick. Only the icon is clickable, not
     * moreLayout, which setData shows or hides.
     */
    void bindClickListeners() {
        leftBigImage.setOnClickListener(this);
        rightImage1.setOnClickListener(this);
        rightImage2.setOnClickListener(this);
        rightImage3.setOnClickListener(this);
        rightImage4.setOnClickListener(this);
        rightImage5.setOnClickListener(this);
        rightImage6.setOnClickListener(this);
        rightImage7.setOnClickListener(this);
        rightImage8.setOnClickListener(this);

        moreIcon.setOnClickListener(this);
    }

    /**
     * bindViews must run first, because sizing and listener setup dereference the fields it fills.
     */
    public void initView(View view) {
        bindViews(view);
        initLayout();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // The trace engine's enter and exit hooks bracket the whole handler, so the exit call must
        // stay after the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.LeftBigImageRight8Image://大图
            case R.id.right4ImageR1:
            case R.id.right4ImageR2:
            case R.id.right4ImageR3:
            case R.id.right4ImageR4:
            case R.id.right4ImageR5:
            case R.id.right4ImageR6:
            case R.id.right4ImageR7:
            case R.id.right4ImageR8:
                // A tile that has not been bound since inflation has no tag and is ignored; a
                // bound tile opens the details page for its item.
                if (v.getTag() != null && v.getTag() instanceof JingXuanRightListInfo) {
                    JingXuanRightListInfo rightListInfo = (JingXuanRightListInfo) v.getTag();
                    QuickOpenPageHelper.openVTypeDetails(v.getContext(), rightListInfo, page, Breadcrumb);
                }
                break;
            // Category control "1" with category id "10" only notifies the listener, if one is
            // set. Control "1" with any other id opens the special page built from the column's
            // category fields. Control "2" opens the more page with category fixed at "11". Any
            // other control value does nothing.
            case R.id.iv_more:  // 更多
                // A null column, from setData(null) or setData never having been called, makes the
                // icon do nothing.
                if (columnInfo == null) {
                    break;
                }
                if (TextUtils.equals("1", columnInfo.getCategoryControl())) {
                    if (TextUtils.equals("10", columnInfo.getCategoryId())) {
                        if (cardClickListener != null) {
                            cardClickListener.onHuDongClick(v);
                        }
                        break;
                    }
                    TuiJianTabInfo tuiJianTabInfo = new TuiJianTabInfo();
                    tuiJianTabInfo.setCategory(columnInfo.getCategoryId());
                    tuiJianTabInfo.setListUrl(columnInfo.getCategoryUrl());
                    tuiJianTabInfo.setItemTitle(columnInfo.getTitle());
                    tuiJianTabInfo.setCid(columnInfo.getCategoryCid());
                    tuiJianTabInfo.setAdid(columnInfo.getCategoryAdid());

                    SpecialActivity.JumpInfo jumpInfo = new SpecialActivity.JumpInfo();
                    jumpInfo.tuiJianTabInfo = tuiJianTabInfo;
                    jumpInfo.iBreadcrumb = Breadcrumb;
                    QuickOpenPageHelper.openSpecialActivity(context, jumpInfo);

                } else if (TextUtils.equals("2", columnInfo.getCategoryControl())) {
                    TabTuiJianItemInfo tabTuiJianItemInfo = new TabTuiJianItemInfo();
                    tabTuiJianItemInfo.setMoreUrl(columnInfo.getCategoryUrl());
                    tabTuiJianItemInfo.setTitle(columnInfo.getTitle());

                    MoreActivity.JumpInfo moreActivityJumpInfo = new MoreActivity.JumpInfo();
                    moreActivityJumpInfo.tabTuiJianItemInfo = tabTuiJianItemInfo;
                    moreActivityJumpInfo.category = "11";
                    moreActivityJumpInfo.mTuiJianTabInfo = null;
                    moreActivityJumpInfo.iBreadcrumb = Breadcrumb;
                    QuickOpenPageHelper.openMoreActivity(context, moreActivityJumpInfo);

                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Stores the column, even null, so the more icon reflects the latest call; a null column
     * changes no views. The tiles are hidden with INVISIBLE, which keeps their space, and only the
     * slots that receive items are shown again. Example: a three-item list shows right slots 1 to
     * 3 and leaves 4 to 8 invisible.
     */
    public void setData(JingXuanColumnListInfo columnInfo) {
        this.columnInfo = columnInfo;
        if (columnInfo != null) {
            leftBigImage.setVisibility(INVISIBLE);
            rightImage1.setVisibility(INVISIBLE);
            rightImage2.setVisibility(INVISIBLE);
            rightImage3.setVisibility(INVISIBLE);
            rightImage4.setVisibility(INVISIBLE);
            rightImage5.setVisibility(INVISIBLE);
            rightImage6.setVisibility(INVISIBLE);
            rightImage7.setVisibility(INVISIBLE);
            rightImage8.setVisibility(INVISIBLE);
            // 右侧箭头是否显示
            if (TextUtils.equals("0", columnInfo.getCategoryControl())
                    || TextUtils.isEmpty(columnInfo.getCategoryControl())) {
                // The more icon row is hidden when the category control is empty or "0", and shown
                // for any other value.
                moreLayout.setVisibility(INVISIBLE);
            } else {
                moreLayout.setVisibility(VISIBLE);
            }
            // 标题
            if (!TextUtils.isEmpty(columnInfo.getTitle())) {
                myLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
                myLeftTitle.setText(columnInfo.getTitle());
            }
            // 正文数据
            if (columnInfo.getJingXuanRightListData() == null
                    || columnInfo.getJingXuanRightListData().getBigImg() == null
                    || columnInfo.getJingXuanRightListData().getItemList() == null) {
                // If the data holder, the big-image list or the item list is null, neither side is
                // bound and every tile stays invisible.
                return;
            }
            bindLeftBigItem(columnInfo.getJingXuanRightListData().getBigImg());
            bindRightItems(columnInfo.getJingXuanRightListData().getItemList());
        }

    }

    /**
     * Call before the user can click; otherwise null breadcrumb and page are passed to the page
     * helpers.
     */
    public void setIBreadcrumb(String iBreadcrumb, TPage page) {
        this.Breadcrumb = iBreadcrumb;
        this.page = page;
    }

    /**
     * Replaces any earlier listener; null disables the special case on the more icon.
     */
    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }


}
