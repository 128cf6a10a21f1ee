/*
 * Builds a header card of up to ten tappable entries, each with an icon and a title, arranged as
 * two rows of five, and opens a detail page for the entry tapped. The constructor inflates the
 * layout and calls initView, which binds the child views, sizes them from the screen width and
 * makes this card the click listener of every entry. setData hides everything, then shows and
 * fills entries by list index, storing each GridListItemInfo as its entry's tag. onClick reads
 * that tag back and hands it, with the breadcrumb and TPage stored by setIBreadcrumb, to
 * QuickOpenPageHelper.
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
import wd.android.app.bean.GridListItemInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.UIUtils;

/**
 * The annotation pairs with the NBSEventTraceEngine enter and exit calls in onClick.
 */
@NBSInstrumented
public class InteractLive1HeaderCard extends RelativeLayout implements View.OnClickListener {
    /**
     * Field index n of icon, sevenDetail and sevenItemLayout always serves data item n in setData;
     * all of these fields are filled once by bindViews.
     */
    private ImageView icon0;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private ImageView icon5;
    private ImageView icon6;
    private ImageView icon7;
    private ImageView icon8;
    private ImageView icon9;
    private TextView sevenDetail0;
    private TextView sevenDetail1;
    private TextView sevenDetail2;
    private TextView sevenDetail3;
    private TextView sevenDetail4;
    private TextView sevenDetail5;
    private TextView sevenDetail6;
    private TextView sevenDetail7;
    private TextView sevenDetail8;
    private TextView sevenDetail9;
    private RelativeLayout sevenItemLayout0;
    private RelativeLayout sevenItemLayout1;
    private RelativeLayout sevenItemLayout2;
    private RelativeLayout sevenItemLayout3;
    private RelativeLayout sevenItemLayout4;
    private RelativeLayout sevenItemLayout5;
    private RelativeLayout sevenItemLayout6;
    private RelativeLayout sevenItemLayout7;
    private RelativeLayout sevenItemLayout8;
    private RelativeLayout sevenItemLayout9;
    /**
     * Spacer views; the gap width from applySizes goes to nullView0 to 3 and 5 to 8, and setData
     * shows 0 to 3 with the first row and 4 to 8 with the second.
     */
    private View nullView0;
    private View nullView1;
    private View nullView2;
    private View nullView3;
    private View nullView4;
    private View nullView5;
    private View nullView6;
    private View nullView7;
    private View nullView8;
    private RelativeLayout gridLayout;
    private RelativeLayout tvLayout0;
    private RelativeLayout tvLayout1;
    private RelativeLayout tvLayout2;
    private RelativeLayout tvLayout3;
    private RelativeLayout tvLayout4;
    private RelativeLayout tvLayout5;
    private RelativeLayout tvLayout6;
    private RelativeLayout tvLayout7;
    private RelativeLayout tvLayout8;
    private RelativeLayout tvLayout9;
    /**
     * tPage and breadcrumb stay null until setIBreadcrumb runs and are read only in onClick.
     */
    private TPage tPage;
    /**
     * Taken from the inflated view in bindViews and passed to GlideTool when loading icons.
     */
    private Context context;
    private String breadcrumb;

    public InteractLive1HeaderCard(Context context) {
        this(context, null);
    }

    public InteractLive1HeaderCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this card as root adds the layout's views as its children, so initView can
     * look them up and size them before the card is first measured.
     */
    public InteractLive1HeaderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View  view=View.inflate(context, R.layout.holder_interactlive_header,this);
        initView(view);
    }

    /**
     * Makes the icon a square 72/360 of the entry width with a left margin of 26/360; for width
     * 338 that is (int)67.6 = 67 px per side and (int)24.4 = 24 px. The cast requires the icon's
     * parent to be a RelativeLayout.
     */
    private void setIconSize(int shootWidth, ImageView icon){

        int contentWidth = (int) (72*shootWidth/360f);
        int marginContentWidth = (int) (26*shootWidth/360f);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) icon.getLayoutParams();
        layoutParams.width=contentWidth;
        layoutParams.height=contentWidth;
        layoutParams.leftMargin = marginContentWidth;

    }


    /**
     * Like the other size helpers, it edits the existing params object in place without
     * setLayoutParams, which relies on running before the first layout pass, as initView does from
     * the constructor.
     */
    private void setViewWidth(int shootWidth, View view){

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width=shootWidth;

    }

    /**
     * Keeps each entry at a 3:1 width-to-height ratio; for width 338 the height is
     * (int)(40560/360f) = (int)112.7 = 112.
     */
    private void setItemSize(int shootWidth, RelativeLayout layout){

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width=shootWidth;
        layoutParams.height=(int) (shootWidth*120/360f);

    }

    /**
     * Only the height is fixed here, at toPx(36); the width stays as the layout file set it.
     */
    private void setViewHeight(View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height= ScreenUtils.toPx(36);

    }

    // Five items per row, with four spacer views between them.
    private void applySizes(){

        // Usable width is the screen width minus toPx(36) on each side. Each entry takes 360/1970
        // of it, so five entries fill 1800/1970 and the four gaps share the remaining 170/1970.
        // Example with a 1920 screen and toPx(36) = 36: allWidth 1848, contentWidth
        // Math.round(337.7) = 338, spaceWidth 158/4 = 39, because the integer division drops the
        // .5 before Math.round sees it.
        int allWidth =  ScreenUtils.getSWidth()-ScreenUtils.toPx(36)*2;
        int contentWidth = Math.round(allWidth*360f/1970);
        int spaceWidth = Math.round((allWidth-contentWidth*5)/4);


        setIconSize(contentWidth,icon0);
        setIconSize(contentWidth,icon1);
        setIconSize(contentWidth,icon2);
        setIconSize(contentWidth,icon3);
        setIconSize(contentWidth,icon4);
        setIconSize(contentWidth,icon5);
        setIconSize(contentWidth,icon6);
        setIconSize(contentWidth,icon7);
        setIconSize(contentWidth,icon8);
        setIconSize(contentWidth,icon9);

        setItemSize(contentWidth,sevenItemLayout0);
        setItemSize(contentWidth,sevenItemLayout1);
        setItemSize(contentWidth,sevenItemLayout2);
        setItemSize(contentWidth,sevenItemLayout3);
        setItemSize(contentWidth,sevenItemLayout4);
        setItemSize(contentWidth,sevenItemLayout5);
        setItemSize(contentWidth,sevenItemLayout6);
        setItemSize(contentWidth,sevenItemLayout7);
        setItemSize(contentWidth,sevenItemLayout8);
        setItemSize(contentWidth,sevenItemLayout9);

        setViewWidth(spaceWidth,nullView0);
        setViewWidth(spaceWidth,nullView1);
        setViewWidth(spaceWidth,nullView2);
        setViewWidth(spaceWidth,nullView3);

        setViewHeight(nullView4);

        setViewWidth(spaceWidth,nullView5);
        setViewWidth(spaceWidth,nullView6);
        setViewWidth(spaceWidth,nullView7);
        setViewWidth(spaceWidth,nullView8);


        // Moves the grid down by toPx(72) inside the card; this cast also requires a
        // RelativeLayout parent.
        LayoutParams layoutParams = (LayoutParams) gridLayout.getLayoutParams();
        layoutParams.topMargin=ScreenUtils.toPx(72);

    }

    void layoutViews(){
        applySizes();

    }

    /**
     * Looks every child up once and caches it in the fields, and keeps the view's Context for
     * image loading. Later methods use these fields without null checks, so this must run before
     * any of them.
     */
    void bindViews(View view) {
        context = view.getContext();
        icon0 = (ImageView) UIUtils.findView(view,R.id.iv_icon0);
        icon1 = (ImageView) UIUtils.findView(view,R.id.iv_icon1);
        icon2 = (ImageView) UIUtils.findView(view,R.id.iv_icon2);
        icon3 = (ImageView) UIUtils.findView(view,R.id.iv_icon3);
        icon4 = (ImageView) UIUtils.findView(view,R.id.iv_icon4);
        icon5 = (ImageView) UIUtils.findView(view,R.id.iv_icon5);
        icon6 = (ImageView) UIUtils.findView(view,R.id.iv_icon6);
        icon7 = (ImageView) UIUtils.findView(view,R.id.iv_icon7);
        icon8 = (ImageView) UIUtils.findView(view,R.id.iv_icon8);
        icon9 = (ImageView) UIUtils.findView(view,R.id.iv_icon9);
        sevenDetail0 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail0);
        sevenDetail1 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail1);
        sevenDetail2 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail2);
        sevenDetail3 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail3);
        sevenDetail4 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail4);
        sevenDetail5 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail5);
        sevenDetail6 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail6);
        sevenDetail7 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail7);
        sevenDetail8 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail8);
        sevenDetail9 = (TextView) UIUtils.findView(view,R.id.tuijian_seven_detail9);
        sevenItemLayout0 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item0);
        sevenItemLayout1 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item1);
        sevenItemLayout2 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item2);
        sevenItemLayout3 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item3);
        sevenItemLayout4 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item4);
        sevenItemLayout5 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item5);
        sevenItemLayout6 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item6);
        sevenItemLayout7 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item7);
        sevenItemLayout8 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item8);
        sevenItemLayout9 = (RelativeLayout) UIUtils.findView(view,R.id.ll_seven_item9);
        nullView0 = UIUtils.findView(view,R.id.nullView0);
        nullView1 = UIUtils.findView(view,R.id.nullView1);
        nullView2 = UIUtils.findView(view,R.id.nullView2);
        nullView3 = UIUtils.findView(view,R.id.nullView3);
        nullView4 = UIUtils.findView(view,R.id.nullView4);
        nullView5 = UIUtils.findView(view,R.id.nullView5);
        nullView6 = UIUtils.findView(view,R.id.nullView6);
        nullView7 = UIUtils.findView(view,R.id.nullView7);
        nullView8 = UIUtils.findView(view,R.id.nullView8);
        tvLayout0 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv0);
        tvLayout1 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv1);
        tvLayout2 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv2);
        tvLayout3 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv3);
        tvLayout4 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv4);
        tvLayout5 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv5);
        tvLayout6 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv6);
        tvLayout7 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv7);
        tvLayout8 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv8);
        tvLayout9 = (RelativeLayout) UIUtils.findView(view,R.id.rl_tv9);
        gridLayout = (RelativeLayout) UIUtils.findView(view,R.id.rl_grid);
    }

    /**
     * Only the ten entry layouts get the listener, since they are the views setData tags with the
     * item that onClick reads.
     */
    void setClickListeners(){
        sevenItemLayout0.setOnClickListener(this);
        sevenItemLayout1.setOnClickListener(this);
        sevenItemLayout2.setOnClickListener(this);
        sevenItemLayout3.setOnClickListener(this);
        sevenItemLayout4.setOnClickListener(this);
        sevenItemLayout5.setOnClickListener(this);
        sevenItemLayout6.setOnClickListener(this);
        sevenItemLayout7.setOnClickListener(this);
        sevenItemLayout8.setOnClickListener(this);
        sevenItemLayout9.setOnClickListener(this);
    }

    /**
     * The order is required: bindViews fills the fields that applySizes and setClickListeners
     * dereference.
     */
    public void initView(View  view) {
        bindViews(view);
        layoutViews();
        setClickListeners();

    }


    /**
     * Opens the detail page only when the tapped view's tag is a GridListItemInfo, so a view that
     * setData never tagged does nothing.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getTag() != null&&v.getTag()instanceof GridListItemInfo) {
            GridListItemInfo it = (GridListItemInfo) v.getTag();

            QuickOpenPageHelper.openVTypeDetails(v.getContext(),it,tPage,breadcrumb);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Starts by hiding all ten entries and all nine spacers, so rebinding with a shorter list
     * leaves no stale entries visible.
     */
    public void setData(List<GridListItemInfo> data) {
        sevenItemLayout0.setVisibility(GONE);
        sevenItemLayout1.setVisibility(GONE);
        sevenItemLayout2.setVisibility(GONE);
        sevenItemLayout3.setVisibility(GONE);
        sevenItemLayout4.setVisibility(GONE);
        sevenItemLayout5.setVisibility(GONE);
        sevenItemLayout6.setVisibility(GONE);
        sevenItemLayout7.setVisibility(GONE);
        sevenItemLayout8.setVisibility(GONE);
        sevenItemLayout9.setVisibility(GONE);
        nullView0.setVisibility(View.GONE);
        nullView1.setVisibility(View.GONE);
        nullView2.setVisibility(View.GONE);
        nullView3.setVisibility(View.GONE);
        nullView4.setVisibility(View.GONE);
        nullView5.setVisibility(View.GONE);
        nullView6.setVisibility(View.GONE);
        nullView7.setVisibility(View.GONE);
        nullView8.setVisibility(View.GONE);

        // A null or empty list leaves the whole grid hidden.
        if ((data == null) || (data.size() < 1)) {
            return;
        }
        // Entries are filled only in whole rows: indexes 0 to 4 need at least five items, 5 to 9
        // need at least ten, and nothing past index 9 is read. So 3 items show nothing, 7 show the
        // first row and drop items 5 and 6, and 12 show ten.
        for (int i = 0; (i < data.size()) && (i <= 9); i++) {
            final GridListItemInfo item = data.get(i);
            ImageView sevenIcon = null;
            TextView sevenDetail = null;
            RelativeLayout sevenItemLayout = null;

            // The spacer visibility calls repeat on every pass with the same result.
            if (data.size() >= 5) {
                nullView0.setVisibility(View.VISIBLE);
                nullView1.setVisibility(View.VISIBLE);
                nullView2.setVisibility(View.VISIBLE);
                nullView3.setVisibility(View.VISIBLE);
                if (i == 0) {
                    sevenIcon = icon0;
                    sevenDetail = sevenDetail0;
                    sevenItemLayout = sevenItemLayout0;
                } else if (i == 1) {
                    sevenIcon = icon1;
                    sevenDetail = sevenDetail1;
                    sevenItemLayout = sevenItemLayout1;

                } else if (i == 2) {
                    sevenIcon = icon2;
                    sevenDetail = sevenDetail2;
                    sevenItemLayout = sevenItemLayout2;

                } else if (i == 3) {
                    sevenIcon = icon3;
                    sevenDetail = sevenDetail3;
                    sevenItemLayout = sevenItemLayout3;

                } else if (i == 4) {
                    sevenIcon = icon4;
                    sevenDetail = sevenDetail4;
                    sevenItemLayout = sevenItemLayout4;
                }
            }

            if (data.size() >= 10) {
                nullView4.setVisibility(View.VISIBLE);
                nullView5.setVisibility(View.VISIBLE);
                nullView6.setVisibility(View.VISIBLE);
                nullView7.setVisibility(View.VISIBLE);
                nullView8.setVisibility(View.VISIBLE);
                if (i == 5) {
                    sevenIcon = icon5;
                    sevenDetail = sevenDetail5;
                    sevenItemLayout = sevenItemLayout5;
                } else if (i == 6) {
                    sevenIcon = icon6;
                    sevenDetail = sevenDetail6;
                    sevenItemLayout = sevenItemLayout6;
                } else if (i == 7) {
                    sevenIcon = icon7;
                    sevenDetail = sevenDetail7;
                    sevenItemLayout = sevenItemLayout7;
                } else if (i == 8) {
                    sevenIcon = icon8;
                    sevenDetail = sevenDetail8;
                    sevenItemLayout = sevenItemLayout8;
                } else if (i == 9) {
                    sevenIcon = icon9;
                    sevenDetail = sevenDetail9;
                    sevenItemLayout = sevenItemLayout9;
                }
            }

            // A null layout means the index belongs to a row the list is too short to fill, so the
            // item is skipped entirely.
            if (sevenItemLayout != null) {
                sevenItemLayout.setVisibility(View.VISIBLE);
                sevenItemLayout.setTag(item);
            }

            // The size is in raw pixels from toPx(36), so the text follows the same toPx scale as
            // the layout sizes; an empty title leaves the view's current text.
            if ((sevenDetail != null) && (!TextUtils.isEmpty(item.getTitle()))) {
                sevenDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
                sevenDetail.setText(item.getTitle());
            }
            // An empty URL skips loading and leaves whatever image the icon already shows.
            if ((sevenIcon != null) && (!TextUtils.isEmpty(item.getImgUrl()))) {
                GlideTool.loadImage_grid(context, item.getImgUrl(), sevenIcon);
            }
        }
    }

    /**
     * Should be called before entries are tapped; until then onClick passes null for both values.
     */
    public void setIBreadcrumb(String breadcrumb, TPage tPage) {
        this.breadcrumb=breadcrumb;
        this.tPage=tPage;
    }
}
