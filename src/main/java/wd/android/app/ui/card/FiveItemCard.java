/*
 * Renders a titled card of up to eight image tiles from a TabTuiJianItemInfo and sends taps on a
 * tile or on the more button to other screens. The constructor inflates holder_nine_item, looks up
 * the child views, fixes their sizes and makes this the click listener. setData then hides every
 * tile, shows one per list entry and stores each entry as that tile's tag, which onClick reads
 * back. On lanmu cards, a tile whose entry has no lanmu data queues a second request on the
 * handler. updateItemView later redraws the tile at an index from that entry's lanmu info.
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

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

/**
 * The annotation and the NBSEventTraceEngine enter and exit calls in onClick bracket each click
 * for the instrumentation library.
 */
@NBSInstrumented
public class FiveItemCard extends RelativeLayout implements View.OnClickListener {
    /**
     * Taken from the inflated view in bindViews. The image loads use it, and bindLanmuItem does
     * nothing while it is null.
     */
    private Context context;
    private ImageView iconImage0;
    private TextView subtitleText0;
    private View sevenItemView0;
    private ImageView iconImage1;
    private TextView subtitleText1;
    private View sevenItemView1;

    private ImageView iconImage2;
    private TextView subtitleText2;
    private ImageView iconImage3;
    private TextView subtitleText3;
    private ImageView iconImage4;
    private TextView subtitleText4;
    private ImageView iconImage5;
    private TextView subtitleText5;
    private ImageView iconImage6;
    private TextView subtitleText6;
    private ImageView iconImage7;
    private TextView subtitleText7;
    private TextView detailText0;
    private TextView detailText1;
    private TextView detailText2;
    private TextView detailText3;
    private TextView detailText4;
    private TextView detailText5;
    private TextView detailText6;
    private TextView detailText7;
    private TextView leftTitle;
    private ImageView titleIcon;
    private View sevenItemView2;
    private View sevenItemView3;
    private View sevenItemView4;
    private View sevenItemView5;
    private View sevenItemView6;
    private View sevenItemView7;

    private View spacerView0;
    private View spacerView1;
    private View spacerView2;
    private View spacerView3;
    private View spacerView4;
    private View spacerView5;
    private View oneMiddleView;
    private RelativeLayout moreLayout;
    private ImageView moreIcon;
    private RelativeLayout subTitleLayout;
    /**
     * Set by setTabInfo. onClick opens a lanmu tile as lanmu video only when this is non-null, and
     * passes it to the more screen.
     */
    private TuiJianTabInfo tabInfo;
    /**
     * Holds the list from the last setData that had at least one entry. updateItemView indexes
     * into it, so its indices refer to that list.
     */
    private List<JingXuanRightListInfo> itemList;
    private TPage page;
    /**
     * Stored with page by setIBreadcrumb and passed to every screen that onClick opens.
     */
    private String breadcrumb;
    /**
     * Only stored and returned through its getter and setter here.
     */
    private int fragType;
    /**
     * Written by updateItemView just before bindLanmuItem reads it, so the two must run in that
     * order.
     */
    private LanmuItemInfo lanmuItemInfo;

    /**
     * Built during field initialization, which runs before the constructor body inflates the
     * layout. requestLanmuItemData posts requesters on it.
     */
    private MyHandler handler = new FiveItemCardHandler(this);

    OnOneItemCardListener oneItemCardListener;

    public interface OnOneItemCardListener {
        void OnRequestLanmuItemDate(int requestLanmuIndex, int parentRequestIndex, String url);
    }

    /**
     * Stores the listener in the package-private field; a later call replaces the earlier one.
     */
    public void setOnOneItemCardListener(OnOneItemCardListener oneItemCardListener) {
        this.oneItemCardListener = oneItemCardListener;
    }

    /**
     * Chains through the two-argument constructor to the three-argument one, so every path
     * inflates and initializes the views.
     */
    public FiveItemCard(Context context) {
        this(context, null);
    }

    public FiveItemCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to the card itself, which lets
        // bindViews find them by id.
        View inflateView = inflate(context, R.layout.holder_nine_item, this);
        // initView has to run after inflation, because every lookup searches the inflated
        // hierarchy.
        initView(inflateView);
    }

    public void initView(View inflateView) {
        //init view
        bindViews(inflateView);
        //layout
        applySizes();
        // Listeners are registered last, after bindViews has filled the fields that
        // bindClickListeners dereferences.
        bindClickListeners();

    }

    /**
     * Must run before applySizes, bindClickListeners and setData, all of which use these fields.
     * Only titleIcon and moreIcon are null-checked in layout, and moreLayout in setData.
     */
    void bindViews(View inflateView) {
        context = inflateView.getContext();
        //title
        leftTitle = (TextView) UIUtils.findView(inflateView, R.id.myLeftTitle);
        titleIcon = (ImageView) UIUtils.findView(inflateView, R.id.iv_title);
        moreLayout = (RelativeLayout) UIUtils.findView(inflateView, R.id.rl_more);
        moreIcon = (ImageView) UIUtils.findView(inflateView, R.id.iv_more);
        //eight items
        iconImage0 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon0);
        iconImage1 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon1);
        iconImage2 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon2);
        iconImage3 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon3);
        iconImage4 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon4);
        iconImage5 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon5);
        iconImage6 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon6);
        iconImage7 = (ImageView) UIUtils.findView(inflateView, R.id.iv_icon7);

        subtitleText1 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle1);
        subtitleText0 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle0);
        subtitleText2 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle2);
        subtitleText3 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle3);
        subtitleText4 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle4);
        subtitleText5 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle5);
        subtitleText6 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle6);
        subtitleText7 = (TextView) UIUtils.findView(inflateView, R.id.tv_subtitle7);

        detailText0 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail0);
        detailText1 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail1);
        detailText2 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail2);
        detailText3 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail3);
        detailText4 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail4);
        detailText5 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail5);
        detailText6 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail6);
        detailText7 = (TextView) UIUtils.findView(inflateView, R.id.tuijian_seven_detail7);

        sevenItemView0 = UIUtils.findView(inflateView, R.id.ll_seven_item0);
        sevenItemView1 = UIUtils.findView(inflateView, R.id.ll_seven_item1);
        sevenItemView2 = UIUtils.findView(inflateView, R.id.ll_seven_item2);
        sevenItemView3 = UIUtils.findView(inflateView, R.id.ll_seven_item3);
        sevenItemView4 = UIUtils.findView(inflateView, R.id.ll_seven_item4);
        sevenItemView5 = UIUtils.findView(inflateView, R.id.ll_seven_item5);
        sevenItemView6 = UIUtils.findView(inflateView, R.id.ll_seven_item6);
        sevenItemView7 = UIUtils.findView(inflateView, R.id.ll_seven_item7);
        spacerView0 = UIUtils.findView(inflateView, R.id.nullView0);
        spacerView1 = UIUtils.findView(inflateView, R.id.nullView1);
        spacerView2 = UIUtils.findView(inflateView, R.id.nullView2);
        spacerView3 = UIUtils.findView(inflateView, R.id.nullView3);
        spacerView4 = UIUtils.findView(inflateView, R.id.nullView4);
        spacerView5 = UIUtils.findView(inflateView, R.id.nullView5);

        oneMiddleView = UIUtils.findView(inflateView, R.id.one_middle_view);

        subTitleLayout = (RelativeLayout) UIUtils.findView(inflateView, R.id.subTitle);
    }

    void applySizes() {
        layoutSizes();
    }

    /**
     * 设置各个控件的大小
     */
    private void layoutSizes() {
        // bigW sets the width of every image and tile container, and smallW the width of every
        // spacer.
        int bigW = ScreenUtils.toPx(456);
        int smallW = ScreenUtils.toPx(50);

        //title
        setIconLayout(titleIcon);
        setIconSize(moreIcon);

        //item
        setViewSize(bigW, iconImage0);
        setViewSize(bigW, iconImage1);
        setViewSize(bigW, iconImage2);
        setViewSize(bigW, iconImage3);
        setViewSize(bigW, iconImage4);
        setViewSize(bigW, iconImage5);
        setViewSize(bigW, iconImage6);
        setViewSize(bigW, iconImage7);
        // Each tile container gets the same fixed width as its image, so container and image line
        // up at toPx(456).
        setFixedWidth(bigW, sevenItemView0);
        setFixedWidth(bigW, sevenItemView1);
        setFixedWidth(bigW, sevenItemView2);
        setFixedWidth(bigW, sevenItemView3);
        setFixedWidth(bigW, sevenItemView4);
        setFixedWidth(bigW, sevenItemView5);
        setFixedWidth(bigW, sevenItemView6);
        setFixedWidth(bigW, sevenItemView7);

        // The six spacer views all get width toPx(50).
        setViewWidth(smallW, spacerView0);
        setViewWidth(smallW, spacerView1);
        setViewWidth(smallW, spacerView2);
        setViewWidth(smallW, spacerView3);
        setViewWidth(smallW, spacerView4);
        setViewWidth(smallW, spacerView5);

        // Only the height of the middle view is set here; setData hides it with GONE each time.
        setViewHeight(oneMiddleView);
        // Sets a bottom margin of toPx(20). The helper casts to RelativeLayout params, so the
        // subTitle view must sit in a RelativeLayout.
        setBottomMargin(subTitleLayout);

        // Every subtitle gets the same top padding of toPx(14).
        setSubtitlePadding(subtitleText0);
        setSubtitlePadding(subtitleText1);
        setSubtitlePadding(subtitleText2);
        setSubtitlePadding(subtitleText3);
        setSubtitlePadding(subtitleText4);
        setSubtitlePadding(subtitleText5);
        setSubtitlePadding(subtitleText6);
        setSubtitlePadding(subtitleText7);

    }

    /**
     * Also sets left, right and bottom padding to 0, replacing any padding from the layout.
     */
    private void setSubtitlePadding(TextView subtitleText) {
        subtitleText.setPadding(0, ScreenUtils.toPx(14), 0, 0);
    }

    /**
     * Mutates the existing params in place, without calling setLayoutParams. This works because it
     * runs in the constructor, before the view is first measured.
     */
    private static void setFixedWidth(int maxW, View sevenItemView) {
        sevenItemView.getLayoutParams().width = maxW;
    }

    /**
     * The cast to RelativeLayout.LayoutParams throws ClassCastException unless the view's parent
     * is a RelativeLayout.
     */
    private void setBottomMargin(View subTitleLayout) {
        ((LayoutParams) subTitleLayout.getLayoutParams()).bottomMargin = ScreenUtils.toPx(20);
    }

    private void setViewHeight(View oneMiddleView) {
        oneMiddleView.getLayoutParams().height = ScreenUtils.toPx(18);
    }

    /**
     * The height keeps a 456:258 ratio, with integer division truncating. If toPx(456) returned
     * 912, the height would be 912*258/456 = 516.
     */
    private static void setViewSize(int maxW, View subview) {
        int maxH = maxW * 258 / 456;
        ViewGroup.LayoutParams params = subview.getLayoutParams();
        params.width = maxW;
        params.height = maxH;
    }

    /**
     * Changes only the width and keeps the height from the layout.
     */
    private void setViewWidth(int smallw, View subview) {
        ViewGroup.LayoutParams params1 = subview.getLayoutParams();
        params1.width = smallw;
    }

    /**
     * Makes the icon a toPx(50) square, and is skipped when the lookup found no view.
     */
    private void setIconSize(ImageView imageViewMoreBtn) {
        if (imageViewMoreBtn != null) {
            ViewGroup.LayoutParams params = imageViewMoreBtn.getLayoutParams();
            params.width = ScreenUtils.toPx(50);
            params.height = ScreenUtils.toPx(50);
        }
    }

    /**
     * Sets width 10, height 40 and right margin 14, each through toPx. The cast needs a
     * RelativeLayout parent, and the method is skipped when the view was not found.
     */
    private void setIconLayout(ImageView titleIcon) {
        if (titleIcon != null) {
            LayoutParams params = (LayoutParams) titleIcon.getLayoutParams();
            params.width = ScreenUtils.toPx(10);
            params.height = ScreenUtils.toPx(40);
            params.rightMargin = ScreenUtils.toPx(14);
        }

    }

    /**
     * All eight tiles and the more layout share this listener, and onClick tells them apart by
     * view id.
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

    public int getFragType() {
        return fragType;
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    /**
     * Dispatches by view id. The more button opens the more screen, and a tile opens either lanmu
     * video or detail, depending on its tag.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_more:
                {
                    // setData stores the card's item data as this tag. If setData has not run yet,
                    // the tag is null and the jump info carries null.
                    TabTuiJianItemInfo itemInfo = (TabTuiJianItemInfo) view.getTag();
                    MoreActivity.JumpInfo info = new MoreActivity.JumpInfo();
                    info.tabTuiJianItemInfo = itemInfo;
                    // The category is a fixed string, the same for every card of this class.
                    info.category = "7";
                    info.mTuiJianTabInfo = tabInfo;
                    info.iBreadcrumb = breadcrumb;
                    QuickOpenPageHelper.openMoreActivity(view.getContext(), info);
                }
                break;
            case R.id.ll_seven_item0:
            case R.id.ll_seven_item1:
            case R.id.ll_seven_item2:
            case R.id.ll_seven_item3:
            case R.id.ll_seven_item4:
            case R.id.ll_seven_item5:
            case R.id.ll_seven_item6:
            case R.id.ll_seven_item7:
                // Tags come from setData. A tile hidden with GONE gets no clicks, so a tag left
                // there by an earlier setData is not reached.
                if (view.getTag() != null && view.getTag() instanceof JingXuanRightListInfo) {
                    JingXuanRightListInfo itemInfo = (JingXuanRightListInfo) view.getTag();
                    // Both the entry's lanmu info and tabInfo are needed. Without either one, even
                    // a lanmu entry opens the detail page.
                    if (itemInfo.getLanmuItemInfo() != null && tabInfo != null) {//是栏目
                        VTypeInfo vtypeInfo = new VTypeInfo();
                        // The fixed vSetCid string, the tab's ad id, and the entry's vset id and
                        // title make up the request for the lanmu video page.
                        vtypeInfo.setvSetCid("LANMU=1");
                        vtypeInfo.setAdId(tabInfo.getAdid());
                        vtypeInfo.setvSetId(itemInfo.getVsetId());
                        vtypeInfo.setTitle(itemInfo.getTitle());
                        QuickOpenPageHelper.openLanmuVideo(view.getContext(), vtypeInfo, page, breadcrumb);
                    } else
                        QuickOpenPageHelper.openVTypeDetails(view.getContext(), itemInfo, page, breadcrumb);
                }
                break;
            default:
                break;

        }
        // Paired with the enter call above; every case breaks to this line.
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Fills the card from itemData. It can be called again on the same card, so it first resets
     * the visibility of the tiles and the middle view. REQUEST_CODE is only passed on to lanmu
     * second requests.
     */
    public void setData(TabTuiJianItemInfo itemData, int REQUEST_CODE) {
        // Hiding every tile first means a reused card shows none of the entries bound by an
        // earlier call.
        sevenItemView0.setVisibility(GONE);
        sevenItemView1.setVisibility(GONE);
        sevenItemView2.setVisibility(GONE);
        sevenItemView3.setVisibility(GONE);
        sevenItemView4.setVisibility(GONE);
        sevenItemView5.setVisibility(GONE);
        sevenItemView6.setVisibility(GONE);
        sevenItemView7.setVisibility(GONE);
        oneMiddleView.setVisibility(GONE);
        if (moreLayout != null) {
            // INVISIBLE hides the button but keeps its space in the layout. The tag is set either
            // way, because onClick reads it.
            if (TextUtils.isEmpty(itemData.getMoreUrl()))
                moreLayout.setVisibility(INVISIBLE);
            else
                moreLayout.setVisibility(VISIBLE);
            moreLayout.setTag(itemData);
        }

        // An empty title leaves whatever text the view already had. COMPLEX_UNIT_PX uses the
        // toPx(40) value as raw pixels, so the user's font scale does not change it.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            leftTitle.setText(itemData.getTitle());
            leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        }

        // If the data or its list is null or empty, the card keeps only the hidden tiles and
        // itemList keeps its earlier value.
        if (itemData.getJingXuanRightListData() != null && itemData.getJingXuanRightListData().getItemList() != null) {
            if (itemData.getJingXuanRightListData().getItemList().size() >= 1) {
                itemList = itemData.getJingXuanRightListData().getItemList();
                boolean isLanmu = false;
                // Only the exact string "1" marks a lanmu card.
                if (!TextUtils.isEmpty(itemData.getIsLanmu()) && itemData.getIsLanmu().equals("1"))
                    isLanmu = true;

                if (itemList != null && itemList.size() > 0)
                    for (int i = 0; i < itemList.size(); i++) {
                        TextView subtitleText = null;
                        TextView detailText = null;
                        ImageView iconView = null;
                        View sevenItemView = null;

                        JingXuanRightListInfo jingXuanRightListInfo = itemList.get(i);

                        // On lanmu cards, this writes vtype "20" into the entries of the caller's
                        // list itself, not into copies.
                        if (isLanmu)
                            jingXuanRightListInfo.setVtype("20");

                        // Slots 0-3 are filled only when the list has at least 4 entries, and
                        // slots 4-7 only when it has at least 8. For example, 6 entries fill slots
                        // 0-3 and leave entries 4 and 5 without a slot. Three entries fill no
                        // slot, and entries from index 8 on never get one.
                        if (itemList.size() >= 4) {
                            if (i == 0) {
                                subtitleText = subtitleText0;
                                detailText = detailText0;
                                iconView = iconImage0;
                                sevenItemView = sevenItemView0;
                            } else if (i == 1) {
                                subtitleText = subtitleText1;
                                detailText = detailText1;
                                iconView = iconImage1;
                                sevenItemView = sevenItemView1;
                            } else if (i == 2) {
                                subtitleText = subtitleText2;
                                detailText = detailText2;
                                iconView = iconImage2;
                                sevenItemView = sevenItemView2;
                            } else if (i == 3) {
                                subtitleText = subtitleText3;
                                detailText = detailText3;
                                iconView = iconImage3;
                                sevenItemView = sevenItemView3;
                            }
                        }
                        if (itemList.size() >= 8) {
                            if (i == 4) {
                                subtitleText = subtitleText4;
                                detailText = detailText4;
                                iconView = iconImage4;
                                sevenItemView = sevenItemView4;
                            } else if (i == 5) {
                                subtitleText = subtitleText5;
                                detailText = detailText5;
                                iconView = iconImage5;
                                sevenItemView = sevenItemView5;
                            } else if (i == 6) {
                                subtitleText = subtitleText6;
                                detailText = detailText6;
                                iconView = iconImage6;
                                sevenItemView = sevenItemView6;
                            } else if (i == 7) {
                                subtitleText = subtitleText7;
                                detailText = detailText7;
                                iconView = iconImage7;
                                sevenItemView = sevenItemView7;
                            }
                        }

                        // An entry without a slot leaves all four view variables null, so every
                        // step below skips it.
                        if (detailText != null)
                            detailText.setVisibility(VISIBLE);

                        if (sevenItemView != null) {
                            sevenItemView.setVisibility(VISIBLE);
                            // onClick reads this tag back to decide which page to open.
                            sevenItemView.setTag(jingXuanRightListInfo);
                        }
                        if (subtitleText != null) {
                            // An empty entry title leaves the subtitle's earlier text in place.
                            if (!TextUtils.isEmpty(jingXuanRightListInfo.getTitle())) {
                                subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                                subtitleText.setText(jingXuanRightListInfo.getTitle());
                            }
                        }
                        // The detail text comes from the first vlist element of the lanmu info. On
                        // non-lanmu cards, the detail text is made visible but its text is not
                        // changed.
                        if (isLanmu && detailText != null) {
                            if (jingXuanRightListInfo.getLanmuItemInfo() != null && !TextUtils.isEmpty(jingXuanRightListInfo.getLanmuItemInfo().getVlist().get(0).getT())) {
                                detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
                                detailText.setText(jingXuanRightListInfo.getLanmuItemInfo().getVlist().get(0).getT());
                            }
                        }

                        if (iconView != null) {
                            // Passes the list index i, which equals the slot index, so a later
                            // updateItemView(i) targets the same tile.
                            loadCardImage(i, REQUEST_CODE, iconView, isLanmu, jingXuanRightListInfo);
                        }

                    }
            }

        }


    }

    /**
     * Loads the card image, or starts the second request for lanmu items that have no data yet
     * or whose previous request failed. Nothing is done while a request is running.
     */
    private void loadCardImage(int i, int lanmurequestCode, ImageView cardView, boolean isLanmu, JingXuanRightListInfo jingXuanRightListInfo) {
        Log.e("xsr", "jingXuanRightListInfo.getSecondRequestStatus() = " + jingXuanRightListInfo.getSecondRequestStatus());
        if (jingXuanRightListInfo.getSecondRequestStatus() == null || jingXuanRightListInfo.getSecondRequestStatus() != SecondRequestStatus.REQUESTING) {
            // A lanmu entry requests again when its lanmu info is null or its status is null or
            // FAIL, even if info is present. With info present and any other status, it loads the
            // first vlist image. Non-lanmu entries always load getImgUrl.
            if (isLanmu && (jingXuanRightListInfo.getLanmuItemInfo() == null || (jingXuanRightListInfo.getSecondRequestStatus() == null || jingXuanRightListInfo.getSecondRequestStatus() == SecondRequestStatus.FAIL))) {
                requestLanmuItemData(lanmurequestCode, i, jingXuanRightListInfo);
            } else if (isLanmu && jingXuanRightListInfo.getLanmuItemInfo() != null) {
                GlideTool.loadImage_16_9(context, jingXuanRightListInfo.getLanmuItemInfo().getVlist().get(0).getImg(), cardView);
            } else {
                GlideTool.loadImage_16_9(context, jingXuanRightListInfo.getImgUrl(), cardView);
            }
        }

    }


    /**
     * Marks the entry REQUESTING before posting. A setData rerun before the requester finishes
     * then skips this entry in loadCardImage instead of queueing a second request. Posting defers
     * the requester until after the current call returns.
     */
    private void requestLanmuItemData(int requestCode, int i, JingXuanRightListInfo jingXuanRightListInfo) {
        if (jingXuanRightListInfo != null) {
            jingXuanRightListInfo.setSecondRequestStatus(SecondRequestStatus.REQUESTING);
            FiveItemCardAdRequester requester = new FiveItemCardAdRequester(this, requestCode, i, jingXuanRightListInfo);
            handler.getHandler().post(requester);
        }
    }

    /**
     * Kept for onClick, and read only when a tile or the more button is tapped.
     */
    public void setTabInfo(TuiJianTabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public void setIBreadcrumb(String breadcrumb, TPage page) {
        this.breadcrumb = breadcrumb;
        this.page = page;
    }


    /**
     * Does nothing without a list or for an index outside it. With 6 entries, for example, i = 6
     * or -1 is ignored.
     */
    public void updateItemView(int i) {
        if (itemList != null && i >= 0 && i <= itemList.size() - 1) {

            JingXuanRightListInfo jingXuanRightListInfo = itemList.get(i);
            lanmuItemInfo = jingXuanRightListInfo.getLanmuItemInfo();
            Log.e("xsr", "jingXuanRightListInfo = " + jingXuanRightListInfo.getSecondRequestStatus());
            bindLanmuItem(i);

        }
    }

    /**
     * Maps indices 0-7 straight to slots 0-7, without the list-size gates that setData applies,
     * and ignores any other index. It does nothing while lanmuItemInfo is null.
     */
    private void bindLanmuItem(int requestItemIndex) {
        if (lanmuItemInfo != null) {
            ImageView iconView = null;
            TextView detailText = null;

            if (requestItemIndex == 0) {
                iconView = iconImage0;
                detailText = detailText0;
            } else if (requestItemIndex == 1) {
                iconView = iconImage1;
                detailText = detailText1;
            } else if (requestItemIndex == 2) {
                iconView = iconImage2;
                detailText = detailText2;
            } else if (requestItemIndex == 3) {
                iconView = iconImage3;
                detailText = detailText3;
            } else if (requestItemIndex == 4) {
                iconView = iconImage4;
                detailText = detailText4;
            } else if (requestItemIndex == 5) {
                iconView = iconImage5;
                detailText = detailText5;
            } else if (requestItemIndex == 6) {
                iconView = iconImage6;
                detailText = detailText6;
            } else if (requestItemIndex == 7) {
                iconView = iconImage7;
                detailText = detailText7;
            }
            if (iconView != null && context != null) {
                // Uses the image of the first vlist element, the same element setData and
                // loadCardImage read.
                GlideTool.loadImage_16_9(context, lanmuItemInfo.getVlist().get(0).getImg(), iconView);

                // An empty T value leaves the detail text as it was; otherwise it is set at
                // toPx(28) pixels.
                if (detailText != null && !TextUtils.isEmpty(lanmuItemInfo.getVlist().get(0).getT())) {
                    detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
                    detailText.setText(lanmuItemInfo.getVlist().get(0).getT());
                }
            }
        }

    }


}
