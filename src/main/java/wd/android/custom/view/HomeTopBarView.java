/*
 * Inflates a top bar with a logo, subtitle, rounded search box, history and scan entries, and a
 * second header container. The constructor must look up the children first and then rewrite their
 * sizes through ScreenUtils.toPx, because the sizing step reads the fields that initView fills.
 * Clicks on the logo, search box, history and scan areas are forwarded to one
 * OnHomeTopBarViewListener. setTopBarViewListener switches between the home header and the other
 * header.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

public class HomeTopBarView extends RelativeLayout {

    private View logoV;
    private View lineV;
    private TextView subTitleTxv;

    private RelativeLayout searchL;
    private TextView searchHintTev;

    private LinearLayout historyL;
    private TextView historyTev;
    private ImageView historyImg;

    private LinearLayout scanL;
    private TextView scanTev;
    private ImageView scanImg,search_img;

    private LinearLayout mine_fragment_top;
    private RelativeLayout homeTopL;
    private RelativeLayout layout_title4_rl;


    public HomeTopBarView(Context context) {
        this(context, null);
    }

    public HomeTopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout params are changed in place before the view is first laid out, so no extra
        // layout request is needed for them to apply.
        initView();
        onMeasureView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_top_bar, this);
        logoV = findViewById(R.id.logo);
        lineV = findViewById(R.id.line);
        subTitleTxv = (TextView) findViewById(R.id.sub_title);
        searchL = (RelativeLayout) findViewById(R.id.searchL);
        searchHintTev = (TextView) findViewById(R.id.search_hint);

        historyL = (LinearLayout) findViewById(R.id.historyL);
        historyTev = (TextView) findViewById(R.id.history_t);
        historyImg = (ImageView) findViewById(R.id.history_i);

        scanL = (LinearLayout) findViewById(R.id.scanL);
        scanTev = (TextView) findViewById(R.id.scan_t);
        scanImg = (ImageView) findViewById(R.id.scan_i);

        search_img = (ImageView)findViewById(R.id.search_img);
        mine_fragment_top = (LinearLayout)findViewById(R.id.mine_fragment_top);

        homeTopL = (RelativeLayout) findViewById(R.id.homeTopL);
        layout_title4_rl = (RelativeLayout) findViewById(R.id.layout_title4_rl);
        // Every handler reads mListener when the click happens, so a listener set after
        // construction still takes effect. Clicks made while no listener is set are ignored.
        logoV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onTestEntranceClick();
                }
            }
        });
        searchL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onSearchClick();
                }
            }
        });
        historyL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onHistoryClick();
                }
            }
        });
        scanL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onScanClick();
                }
            }
        });
    }

    /**
     * Each cast states which kind of parent the child has in view_top_bar. The logo, line,
     * subtitle, search box, scan group, history group and search icon must sit in RelativeLayouts,
     * and the scan and history texts and images in LinearLayouts, or the casts throw.
     */
    private void onMeasureView() {
        RelativeLayout.LayoutParams logoVP = (LayoutParams) logoV.getLayoutParams();
        logoVP.width = ScreenUtils.toPx(244);
        logoVP.height = ScreenUtils.toPx(46);
        logoVP.leftMargin = ScreenUtils.toPx(40);
        RelativeLayout.LayoutParams lineVP = (LayoutParams) lineV.getLayoutParams();
        lineVP.width = ScreenUtils.toPx(2);
        lineVP.height = ScreenUtils.toPx(46);
        lineVP.leftMargin = ScreenUtils.toPx(24);
        RelativeLayout.LayoutParams SubVP = (LayoutParams) subTitleTxv.getLayoutParams();
        SubVP.leftMargin = ScreenUtils.toPx(24);
        subTitleTxv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));

        RelativeLayout.LayoutParams SearchVP = (LayoutParams) searchL.getLayoutParams();
        SearchVP.width = ScreenUtils.toPx(620);
        SearchVP.height = ScreenUtils.toPx(58);

        // The 100-unit radius is larger than half of the 58-unit box height, so both ends of the
        // search box are drawn as full semicircles.
        int r = ScreenUtils.toPx(100);
        GradientDrawable searchLBg = new GradientDrawable();
        searchLBg.setCornerRadius(r);
        searchLBg.setStroke(ScreenUtils.toPx(1), Color.parseColor("#c1d8e6"));
        searchLBg.setColor(Color.parseColor("#ffffff"));
        searchL.setBackgroundDrawable(searchLBg);

        searchHintTev.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams scanLP = (LayoutParams) scanL.getLayoutParams();
        scanLP.rightMargin = ScreenUtils.toPx(40);
        // Within the scan group, the text gets a right margin to separate it from its icon, and
        // the icon is fixed at 55 by 55 units.
        LinearLayout.LayoutParams tevP = (LinearLayout.LayoutParams) scanTev.getLayoutParams();
        tevP.rightMargin = ScreenUtils.toPx(20);
        scanTev.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams imgP = (LinearLayout.LayoutParams) scanImg.getLayoutParams();
        imgP.width = ScreenUtils.toPx(55);
        imgP.height = ScreenUtils.toPx(55);

        RelativeLayout.LayoutParams historyLP = (LayoutParams) historyL.getLayoutParams();
        historyLP.rightMargin = ScreenUtils.toPx(10);
        LinearLayout.LayoutParams hHtevP = (LinearLayout.LayoutParams) historyTev.getLayoutParams();
        hHtevP.rightMargin = ScreenUtils.toPx(20);
        historyTev.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams hImgP = (LinearLayout.LayoutParams) historyImg.getLayoutParams();
        hImgP.width = ScreenUtils.toPx(55);
        hImgP.height = ScreenUtils.toPx(55);

        // This sets only the height of the second header; its width stays as the layout defines
        // it.
        mine_fragment_top.getLayoutParams().height = ScreenUtils.toPx(88);

        RelativeLayout.LayoutParams search_imgP = (LayoutParams) search_img.getLayoutParams();
        search_imgP.leftMargin = ScreenUtils.toPx(22);
        search_imgP.height = ScreenUtils.toPx(48);
        search_imgP.width = ScreenUtils.toPx(48);
    }

    /**
     * Returns layout_title4_rl, the container from view_top_bar, so callers can place or modify
     * content in it.
     */
    public RelativeLayout getHomeTopBarContainer() {
        return layout_title4_rl;
    }

    /**
     * Each method matches one clickable area wired in initView: the logo, the search box, the
     * history group and the scan group.
     */
    public interface OnHomeTopBarViewListener {
        void onTestEntranceClick();

        void onSearchClick();

        void onHistoryClick();

        void onScanClick();
    }

    OnHomeTopBarViewListener mListener;

    public void setOnHomeTopBarViewListener(OnHomeTopBarViewListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        subTitleTxv.setText(title);
    }

    /**
     * Exactly one header is visible after the call: homeTopL when isHome is true, otherwise
     * mine_fragment_top.
     */
    public void setTopBarViewListener(boolean isHome) {
        if (isHome) {
            mine_fragment_top.setVisibility(GONE);
            homeTopL.setVisibility(VISIBLE);
        } else {
            mine_fragment_top.setVisibility(VISIBLE);
            homeTopL.setVisibility(GONE);
        }
    }


}
