/*
 * Shows a bottom banner ad on the playback details page. The constructors inflate the layout, fix
 * child sizes and wire the click listeners; setData then stores the ad and loads its image. A tap
 * on the image opens the ad's click target as an HTML5 page. A tap on the close icon hides the
 * banner, sets a flag the host can read through isClose, and notifies the optional listener. The
 * close container is hidden at construction, and no method here makes it visible.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

/**
 * 播放详情页，底部广告
 */
@NBSInstrumented
public class AdBoFangXiangQingYeDiBannerView extends FrameLayout implements View.OnClickListener {
    private ImageView ad_icon;
    private TextView ad_text;
    private AdCommonInfo mAdCommonInfo;
    private View icon_close_root;
    private View ic_close;


    public AdBoFangXiangQingYeDiBannerView(Context context) {
        this(context, null);
    }

    public AdBoFangXiangQingYeDiBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once per instance whichever
     * constructor is used.
     */
    public AdBoFangXiangQingYeDiBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children, so the findView
        // calls below can reach the image, text, close icon and close container.
        inflate(getContext(), R.layout.view_ad_bofangxiangqingyedibanner, this);
        ad_icon = (ImageView) UIUtils.findView(this, R.id.ad_icon);
        ad_text = (TextView) UIUtils.findView(this, R.id.ad_text);
        ic_close = UIUtils.findView(this, R.id.ic_close);
        icon_close_root = UIUtils.findView(this, R.id.icon_close_root);
        // Hidden at construction; nothing in this class sets it visible again.
        icon_close_root.setVisibility(GONE);
        onMeasureView();
        onListener();
    }

    private void onListener() {
        ad_icon.setOnClickListener(this);
        ic_close.setOnClickListener(this);
    }

    /**
     * Sizes are written into the existing layout params during construction, before the first
     * layout pass, so they take effect without a setLayoutParams call: 48 units square for the
     * icon and 72 units square for its container, each converted by ScreenUtils.toPx.
     */
    private void onMeasureView() {
        ViewGroup.LayoutParams layoutParams = ic_close.getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(48);
        layoutParams.width = ScreenUtils.toPx(48);

        ViewGroup.LayoutParams l = icon_close_root.getLayoutParams();
        l.width = ScreenUtils.toPx(72);
        l.height = ScreenUtils.toPx(72);

        // The unit is COMPLEX_UNIT_PX because toPx has already converted the value, so Android
        // must not scale it again as sp.
        ad_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        ad_text.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2),
                ScreenUtils.toPx(12), ScreenUtils.toPx(2));
    }

    /**
     * Becomes true once setData has stored a non-null ad.
     */
    public boolean isHasData() {
        return mAdCommonInfo != null;
    }

    /**
     * Once set, the flag stays true, because nothing in this class resets it.
     */
    private boolean isClose = false;

    public boolean isClose() {
        return isClose;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ad_icon:
                QuickOpenPageHelper.openHtml5Page(v.getContext(), mAdCommonInfo.getClick());
                break;
            case R.id.ic_close:
                // The view is hidden and the flag is set before the listener runs, so a listener
                // that calls isClose already sees true.
                setVisibility(GONE);
                isClose = true;
                if (mOnAdBoFangXiangQingYeDiBannerViewListener != null) {
                    mOnAdBoFangXiangQingYeDiBannerViewListener.onCloseClick();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The ad is stored before its image loads, so a later tap on the image opens this ad's click
     * target.
     */
    public void setData(AdCommonInfo adCommonInfo) {
        mAdCommonInfo = adCommonInfo;
        GlideTool.loadImage(getContext(), mAdCommonInfo.getUrl(), ad_icon);
    }

    /**
     * Optional; if it is null, closing only hides the view and sets the flag.
     */
    private OnAdBoFangXiangQingYeDiBannerViewListener mOnAdBoFangXiangQingYeDiBannerViewListener;

    public interface OnAdBoFangXiangQingYeDiBannerViewListener {
        void onCloseClick();
    }

    public void setOnAdBoFangXiangQingYeDiBannerViewListener(OnAdBoFangXiangQingYeDiBannerViewListener onAdBoFangXiangQingYeDiBannerViewListener) {
        mOnAdBoFangXiangQingYeDiBannerViewListener = onAdBoFangXiangQingYeDiBannerViewListener;
    }
}
