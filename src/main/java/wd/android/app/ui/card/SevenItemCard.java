/*
 * Renders a recommendation card with up to four image tiles, their subtitles, optional caption
 * strips, a title row and a "more" link. The constructor inflates the layout, finds the views,
 * sizes them from the screen width and binds clicks. setData then fills the tiles from a
 * TabTuiJianItemInfo and tags each tile with its JingXuanRightListInfo. For lanmu cards, a tile
 * whose lanmu details are missing or failed is marked REQUESTING on its data object, and a
 * runnable is posted to the card's handler. updateItemView redraws a tile from its item's lanmu
 * info, and onClick reads the tags together with the tab info, breadcrumb and TPage set
 * beforehand.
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

@NBSInstrumented
public class SevenItemCard extends RelativeLayout implements View.OnClickListener {
    private ImageView titleImage;
    private ImageView moreImage;
    
    /**
     * The four tile containers for positions 0 to 3. setData and updateDetailItem use the numeric
     * suffix to pick one position's layout, icon, subtitle and caption views together.
     */
    private RelativeLayout itemLayout0;
    private RelativeLayout itemLayout1;
    private RelativeLayout itemLayout2;
    private RelativeLayout itemLayout3;

    /**
     * Caption strips under each tile. setData resets them to INVISIBLE, and they are shown only
     * when a lanmu item's first video has a non-empty title.
     */
    private RelativeLayout detailLayout0;
    private RelativeLayout detailLayout1;
    private RelativeLayout detailLayout2;
    private RelativeLayout detailLayout3;
    private RelativeLayout subTitleLayout;

    private ImageView icon0;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;

    private TextView subtitle0;
    private TextView titleText;
    private TextView subtitle1;
    private TextView subtitle2;
    private TextView subtitle3;

    private TextView detailText0;
    private TextView detailText1;
    private TextView detailText2;
    private TextView detailText3;

    /**
     * Spacers between the four tiles; applyLayoutSizes gives each one a third of the leftover
     * width.
     */
    private View nullView0;
    private View nullView1;
    private View nullView2;
    private RelativeLayout moreLayout;
    private TuiJianTabInfo tabInfo;
    private Context context;
    /**
     * Holds every item from the last non-empty setData call, which may be more than four;
     * updateItemView indexes into it.
     */
    private List<JingXuanRightListInfo> jingXuanList;

    private int fragType;
    OnOneItemCardListener onOneItemCardListener;
    /**
     * Lanmu info of the item last passed to updateItemView; updateDetailItem reads it from here.
     */
    private LanmuItemInfo lanmuItem;
    private String breadcrumb;
    private TPage tPage;

    /**
     * Receives the lanmu request runnables posted by requestLanmuItem.
     */
    private MyHandler handler = new SevenItemCardHandler(this);

    public SevenItemCard(Context context) {
        this(context, null);
    }

    public SevenItemCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SevenItemCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this card as root attaches the layout to the card, so initView searches
        // the card's own children.
        View view = View.inflate(context, R.layout.holder_one_item, this);
        initView(view);
    }

    /**
     * Redraws one tile after its lanmu details are present. It hides the caption strip, loads the
     * first video's image into the icon and shows the strip again only if that video's title is
     * non-empty. For positions outside 0 to 3, iv stays null and nothing changes. The video list
     * must hold at least one entry, because get(0) is read.
     */
    private void updateDetailItem(int position) {
        if(lanmuItem != null){
            ImageView iv = null;
            TextView tv = null;
            RelativeLayout rl = null;
            if(position == 0){
                iv = icon0;
                tv = detailText0;
                detailLayout0.setVisibility(View.INVISIBLE);
                rl = detailLayout0;
            } else if(position == 1){
                iv = icon1;
                tv = detailText1;
                detailLayout1.setVisibility(View.INVISIBLE);
                rl = detailLayout1;
            } else if(position == 2){
                iv = icon2;
                tv = detailText2;
                detailLayout2.setVisibility(View.INVISIBLE);
                rl = detailLayout2;
            }  else if(position == 3){
                iv = icon3;
                tv = detailText3;
                detailLayout3.setVisibility(View.INVISIBLE);
                rl = detailLayout3;
            }


            if(iv != null && context != null){
                GlideTool.loadImage6_5(context, lanmuItem.getVlist().get(0).getImg(), iv);
                if(tv != null){
                    if (!TextUtils.isEmpty(lanmuItem.getVlist().get(0).getT())) {
                        rl.setVisibility(VISIBLE);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
                        tv.setText(lanmuItem.getVlist().get(0).getT());
                    }
                }
            }

        }

    }

    /**
     * While the item is REQUESTING nothing happens, so the icon keeps whatever image it already
     * had. A lanmu item with no lanmu info, a null status or a FAIL status starts a request. A
     * lanmu item with info loads its first video's image, and any other item loads its own image
     * URL. Example: a lanmu item first bound with a null status is requested; binding it again
     * while the request is pending skips it.
     */
    private void loadItemImage(int position, int widthSize, ImageView iv, boolean isLanmu, JingXuanRightListInfo jingXuanRightListInfo) {
        Log.e("xsr", "jingXuanRightListInfo.getSecondRequestStatus() = " + jingXuanRightListInfo.getSecondRequestStatus());

        if(jingXuanRightListInfo.getSecondRequestStatus() == null || jingXuanRightListInfo.getSecondRequestStatus() != SecondRequestStatus.REQUESTING) {
            if(isLanmu && (jingXuanRightListInfo.getLanmuItemInfo() == null || jingXuanRightListInfo.getSecondRequestStatus() == null || jingXuanRightListInfo.getSecondRequestStatus() == SecondRequestStatus.FAIL)) {
                requestLanmuItem(widthSize, position, jingXuanRightListInfo);
            } else if(isLanmu && jingXuanRightListInfo.getLanmuItemInfo() != null){
                GlideTool.loadImage6_5(context, jingXuanRightListInfo.getLanmuItemInfo().getVlist().get(0).getImg(), iv);
            } else {
                GlideTool.loadImage6_5(context, jingXuanRightListInfo.getImgUrl(), iv);
            }
        }
    }

    /**
     * The item is marked REQUESTING before the post, so any later loadItemImage call for it is
     * skipped until the status changes. The status sits on the list item itself, so it persists if
     * the same item is bound again.
     */
    private void requestLanmuItem(int widthSize, int position, JingXuanRightListInfo jingXuanRightListInfo) {
        if(jingXuanRightListInfo != null){
            jingXuanRightListInfo.setSecondRequestStatus(SecondRequestStatus.REQUESTING);
            handler.getHandler().post(
                    new SevenItemCardProgressRunnable(this, widthSize, position, jingXuanRightListInfo));
        }

    }

    /**
     * @设置宽度
     * @param width
     * @param targetView
     */
    private void setViewWidth(int width , View targetView){
        ViewGroup.LayoutParams parms = targetView.getLayoutParams();
        parms.width = width;
    }

    /**
     * The square side is ScreenUtils.toPx(50) for both dimensions, not the size argument.
     */
    private void setIconSize(int size , ImageView imageView){
        if(imageView != null){
            ViewGroup.LayoutParams parms = imageView.getLayoutParams();
            parms.width = ScreenUtils.toPx(50);
            parms.height = ScreenUtils.toPx(50);
        }
    }

    /**
     * The cast requires the target's parent to be a RelativeLayout.
     */
    private void setBottomMargin(RelativeLayout targetLayout) {
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) targetLayout.getLayoutParams();
        parms.bottomMargin = ScreenUtils.toPx(20);
    }

    private void setDetailTextSize(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));

    }

    private static void setFixedWidth(int eachWidth, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = eachWidth;

    }

    private void setIconLayout(int width, ImageView iconMark) {
        if (iconMark != null) {
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) iconMark.getLayoutParams();
            parms.width = ScreenUtils.toPx(10);
            parms.height = ScreenUtils.toPx(40);
            parms.rightMargin = ScreenUtils.toPx(14);

        }
    }

    private void setLayoutHeight(RelativeLayout layout) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = ScreenUtils.toPx(50);
    }

    /**
     * Splits the screen width, minus toPx(36) on each side, against a total of 1975 units: each
     * tile gets 456 units and the title mark 12. The products are divided as ints before
     * Math.round, so the values are truncated. For a maxWidth of 1975, tiles are 456, the mark is
     * 12 and each gap is (1975 - 1824) / 3 = 50, with the remaining pixel dropped. The params are
     * edited in place without setLayoutParams; this takes effect because it runs from the
     * constructor, before the first layout pass.
     */
    private void applyLayoutSizes() {
        int maxWidth = ScreenUtils.getSWidth() - 2 * ScreenUtils.toPx(36);
        int eachWidth = 0;
        int nullWidth = 0;
        int markWidth = 0;

        eachWidth = Math.round(maxWidth * 456 / 1975);
        markWidth = Math.round(maxWidth * 12 / 1975);
        int iconWidth = Math.round(maxWidth * 26 / 1975);

        setFixedWidth(markWidth, titleImage);
        setIconSize(iconWidth, moreImage);
        nullWidth = Math.round((maxWidth - eachWidth * 4) / 3);

        setViewSize(eachWidth, icon0);
        setViewSize(eachWidth, icon1);
        setViewSize(eachWidth, icon2);
        setViewSize(eachWidth, icon3);

        setFixedWidth(eachWidth, itemLayout0);
        setFixedWidth(eachWidth, itemLayout1);
        setFixedWidth(eachWidth, itemLayout2);
        setFixedWidth(eachWidth, itemLayout3);

        setViewWidth(nullWidth, nullView0);
        setViewWidth(nullWidth, nullView1);
        setViewWidth(nullWidth, nullView2);

        setDetailTextSize(detailText0);
        setDetailTextSize(detailText1);
        setDetailTextSize(detailText2);
        setDetailTextSize(detailText3);

        setLayoutHeight(detailLayout0);
        setLayoutHeight(detailLayout1);
        setLayoutHeight(detailLayout2);
        setLayoutHeight(detailLayout3);

        setBottomMargin(subTitleLayout);
    }

    /**
     * The height is three quarters of the width, which gives 4:3 tiles; a width of 456 yields 342.
     */
    private static void setViewSize(int eachWidth, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = eachWidth;
        params.height = (int) (eachWidth*3f/4.0f);
    }

    void layoutViews() {
        applyLayoutSizes();
    }

    /**
     * Also stores the context that updateDetailItem and loadItemImage pass to GlideTool. It loads
     * GlideTool's default image into every icon before any data arrives.
     */
    void findViews(View view) {
        this.context = view.getContext();
        titleText = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
        titleImage = (ImageView) UIUtils.findView(view, R.id.iv_title);
        moreLayout = (RelativeLayout) UIUtils.findView(view, R.id.rl_more);
        moreImage = (ImageView) UIUtils.findView(view, R.id.iv_more);

        icon0 = (ImageView) UIUtils.findView(view, R.id.iv_icon0);
        icon1 = (ImageView) UIUtils.findView(view, R.id.iv_icon1);
        icon2 = (ImageView) UIUtils.findView(view, R.id.iv_icon2);
        icon3 = (ImageView) UIUtils.findView(view, R.id.iv_icon3);

        subtitle1 = (TextView) UIUtils.findView(view, R.id.tv_subtitle1);
        subtitle0 = (TextView) UIUtils.findView(view, R.id.tv_subtitle0);
        subtitle2 = (TextView) UIUtils.findView(view, R.id.tv_subtitle2);
        subtitle3 = (TextView) UIUtils.findView(view, R.id.tv_subtitle3);
        detailText0 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail0);
        detailText1 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail1);
        detailText2 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail2);
        detailText3 = (TextView) UIUtils.findView(view, R.id.tuijian_seven_detail3);
        detailLayout0 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail0);
        detailLayout1 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail1);
        detailLayout2 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail2);
        detailLayout3 = (RelativeLayout) UIUtils.findView(view, R.id.rl_tuijian_seven_detail3);
        itemLayout0 = (RelativeLayout) UIUtils.findView(view, R.id.ll_seven_item0);
        itemLayout1 = (RelativeLayout) UIUtils.findView(view, R.id.ll_seven_item1);
        itemLayout2 = (RelativeLayout) UIUtils.findView(view, R.id.ll_seven_item2);
        itemLayout3 = (RelativeLayout) UIUtils.findView(view, R.id.ll_seven_item3);

        nullView0 = UIUtils.findView(view, R.id.nullView0);
        nullView1 = UIUtils.findView(view, R.id.nullView1);
        nullView2 = UIUtils.findView(view, R.id.nullView2);
        subTitleLayout = (RelativeLayout) UIUtils.findView(view, R.id.subTitle);

        GlideTool.loadImage_default_6_5(context, icon2);
        GlideTool.loadImage_default_6_5(context, icon3);

        GlideTool.loadImage_default_6_5(context, icon0);
        GlideTool.loadImage_default_6_5(context, icon1);
    }

    /**
     * Tile clicks and more-link clicks all reach onClick, which dispatches on the view id.
     */
    void bindClickListeners() {
        itemLayout0.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);

        moreLayout.setOnClickListener(this);
    }

    public int getFragType() {
        return this.fragType;
    }

    /**
     * The views must be found first, because layoutViews edits their params and bindClickListeners
     * attaches to them.
     */
    public void initView(View inflate) {
        findViews(inflate);
        layoutViews();
        bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        // No branch returns early, so every enter call is paired with the exit call at the end.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        switch (id) {
        case R.id.rl_more:
            // setData sets this tag to the card's TabTuiJianItemInfo. Category "7", the tab info
            // and the breadcrumb are sent along with it to the more page.
            TabTuiJianItemInfo tabTuiJianItemInfo = (TabTuiJianItemInfo) view.getTag();
            MoreActivity.JumpInfo jumpInfo = new MoreActivity.JumpInfo();
            jumpInfo.tabTuiJianItemInfo = tabTuiJianItemInfo;
            jumpInfo.category= "7";
            jumpInfo.mTuiJianTabInfo = tabInfo;
            jumpInfo.iBreadcrumb = breadcrumb;
            QuickOpenPageHelper.openMoreActivity(view.getContext(),jumpInfo);
            break;
        case R.id.ll_seven_item0:
        case R.id.ll_seven_item1:
        case R.id.ll_seven_item2:
        case R.id.ll_seven_item3:

            // A tile whose lanmu info has loaded opens as a lanmu video, but only once setTabInfo
            // has supplied the tab info. Otherwise, including while the lanmu request is still
            // pending, the tile opens the item's details page.
            if(view.getTag() != null && (view.getTag() instanceof JingXuanRightListInfo)) {
                JingXuanRightListInfo jingXuanRightListInfo = (JingXuanRightListInfo) view.getTag();
                if(jingXuanRightListInfo.getLanmuItemInfo() != null && tabInfo != null){
                    VTypeInfo vTypeInfo = new VTypeInfo();
                    vTypeInfo.setvSetCid("LANMU=1");
                    vTypeInfo.setAdId(tabInfo.getAdid());
                    vTypeInfo.setvSetId(jingXuanRightListInfo.getVsetId());
                    vTypeInfo.setTitle(jingXuanRightListInfo.getTitle());
                    QuickOpenPageHelper.openLanmuVideo(view.getContext(), vTypeInfo, tPage, breadcrumb);
                } else{
                    QuickOpenPageHelper.openVTypeDetails(view.getContext(), jingXuanRightListInfo, tPage, breadcrumb);
                }
            }
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * All tiles and caption strips are reset to INVISIBLE first, so a reused card keeps no
     * leftovers from earlier data. INVISIBLE still reserves their space, so the row keeps its
     * spacing with fewer than four items.
     */
    public void setData(TabTuiJianItemInfo tabTuiJianItemInfo, int widthSize) {
        moreLayout.setVisibility(View.VISIBLE);
          itemLayout0.setVisibility(View.INVISIBLE);
          itemLayout1.setVisibility(View.INVISIBLE);
          itemLayout2.setVisibility(View.INVISIBLE);
          itemLayout3.setVisibility(View.INVISIBLE);
          detailLayout0.setVisibility(View.INVISIBLE);
          detailLayout1.setVisibility(View.INVISIBLE);
          detailLayout2.setVisibility(View.INVISIBLE);
          detailLayout3.setVisibility(View.INVISIBLE);
        if(moreLayout != null) {
            // The more link stays visible only when a more URL exists; its tag is set either way
            // for onClick.
            if (TextUtils.isEmpty(tabTuiJianItemInfo.getMoreUrl())) {
                moreLayout.setVisibility(View.INVISIBLE);
            }
            moreLayout.setTag(tabTuiJianItemInfo);
        }

        if (!TextUtils.isEmpty(tabTuiJianItemInfo.getTitle())) {
            titleText.setText(tabTuiJianItemInfo.getTitle());
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        }
        // With a missing or empty item list, all tiles stay hidden and jingXuanList keeps its
        // previous value.
        if (tabTuiJianItemInfo.getJingXuanRightListData() != null
                && tabTuiJianItemInfo.getJingXuanRightListData().getItemList() != null
                && tabTuiJianItemInfo.getJingXuanRightListData().getItemList().size() >= 1) {
            jingXuanList = tabTuiJianItemInfo.getJingXuanRightListData().getItemList();

            String is_Lanmu = tabTuiJianItemInfo.getIsLanmu();
            boolean isLanmu = false;
            // Only the exact string "1" makes the card lanmu; null, empty or any other value
            // leaves it false.
            if(!TextUtils.isEmpty(is_Lanmu) && is_Lanmu.equals("1")){
                isLanmu = true;
            }

            if (jingXuanList != null && jingXuanList.size() > 0) {
                // at most the first four items are shown
                for (int position = 0,count = jingXuanList.size(); position < count && position != 4; position++) {
                    JingXuanRightListInfo jingXuanRightListInfo = jingXuanList.get(position);
                    if(isLanmu){
                        // The vtype "20" is written onto the list item itself, so every holder of
                        // that item sees the change.
                        jingXuanRightListInfo.setVtype("20");
                    }
                    View layout = null;
                    TextView tv = null;
                    TextView detailText = null;
                    ImageView iv = null;
                    RelativeLayout detailLayout = null;

                    if(position == 0){
                        layout = itemLayout0;
                        tv = subtitle0;
                        detailText = detailText0;
                        iv = icon0;
                        detailLayout = detailLayout0;
                    } else if(position == 1){
                        layout = itemLayout1;
                        tv = subtitle1;
                        detailText = detailText1;
                        iv = icon1;
                        detailLayout = detailLayout1;
                    } else if(position == 2){
                        layout = itemLayout2;
                        tv = subtitle2;
                        detailText = detailText2;
                        iv = icon2;
                        detailLayout = detailLayout2;
                    } else if(position == 3){
                        layout = itemLayout3;
                        tv = subtitle3;
                        detailText = detailText3;
                        iv = icon3;
                        detailLayout = detailLayout3;
                    }
                    // The caption text is made visible here, but it appears only when its parent
                    // strip detailLayout is shown below.
                    if(detailText != null){
                        detailText.setVisibility(VISIBLE);
                    }
                    if(layout != null){
                        layout.setVisibility(VISIBLE);
                        layout.setTag(jingXuanRightListInfo);
                    }

                    if(tv != null){
                        if (!TextUtils.isEmpty(jingXuanRightListInfo.getTitle())) {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
                            tv.setText(jingXuanRightListInfo.getTitle());
                        }
                    }
                    // For lanmu items, the caption shows the first video's title once lanmu info
                    // is present. Until then the strip stays hidden, and updateItemView can fill
                    // it later. get(0) requires a non-empty video list.
                    if(isLanmu && detailText != null) {
                        if (jingXuanRightListInfo.getLanmuItemInfo() != null){
                            if(!TextUtils.isEmpty(jingXuanRightListInfo.getLanmuItemInfo().getVlist().get(0).getT())) {
                                detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
                                detailText.setText(jingXuanRightListInfo.getLanmuItemInfo().getVlist().get(0).getT());
                                detailLayout.setVisibility(VISIBLE);
                            }
                        }
                    } else if(detailText != null && !isLanmu) {
                        detailLayout.setVisibility(View.INVISIBLE);

                    }

                    if (iv != null) {
                        loadItemImage(position, widthSize, iv, isLanmu, jingXuanRightListInfo);

                    }
                }

            }
        }
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    /**
     * These are only stored here; onClick passes them to every page it opens, so set them before
     * the card can be tapped.
     */
    public void setIBreadcrumb(String iBreadcrumb, TPage tPage) {
        this.breadcrumb = iBreadcrumb;
        this.tPage = tPage;
    }

    public void setOnOneItemCardListener(OnOneItemCardListener onOneItemCardListener) {
        this.onOneItemCardListener = onOneItemCardListener;
    }

    /**
     * The lanmu-video branch of onClick is skipped while this is null, and the value is also sent
     * with the more jump.
     */
    public void setTabInfo(TuiJianTabInfo mTuiJianTabInfo) {
        this.tabInfo = mTuiJianTabInfo;
    }

    public interface OnOneItemCardListener{
        void OnRequestLanmuItemDate(int position, int widthSize, String url) ;
    }

    /**
     * Redraws one tile from its item's lanmu info. Negative positions and positions past the list
     * end are ignored. Positions 4 and above pass this check but have no tile, so updateDetailItem
     * changes nothing for them. The lanmu info is copied into lanmuItem first, because
     * updateDetailItem reads it from that field.
     */
    public void updateItemView(int position) {
        JingXuanRightListInfo jingXuanRightListInfo;
        if(jingXuanList != null && position >= 0 && position <= jingXuanList.size() - 1) {
            jingXuanRightListInfo = jingXuanList.get(position);
            lanmuItem = jingXuanRightListInfo.getLanmuItemInfo();
            Log.e("xsr", "jingXuanRightListInfo = " + jingXuanRightListInfo.getSecondRequestStatus());
            updateDetailItem(position);
        }

    }
}
