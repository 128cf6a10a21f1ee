/*
 * Shows a small sponsorship banner made of an image and a text label, both sized in the
 * constructor. The whole view is the click target: a tap opens, as an HTML5 page, the click target
 * of the AdCommonInfo last passed to setData.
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
 * 栏目赞助，小横幅广告
 */
@NBSInstrumented
public class AdLanMuZanZhuXiaoBannerView extends FrameLayout implements View.OnClickListener {
    private ImageView ad_icon;
    private TextView ad_text;
    private AdCommonInfo mAdCommonInfo;

    public AdLanMuZanZhuXiaoBannerView(Context context) {
        this(context, null);
    }

    public AdLanMuZanZhuXiaoBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLanMuZanZhuXiaoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Unlike the other ad views here, there is no close control, so only the image and the text
     * label are looked up.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_ad_lanmuzanzhuxiaobanner, this);
        ad_icon = (ImageView) UIUtils.findView(this, R.id.ad_icon);
        ad_text = (TextView) UIUtils.findView(this, R.id.ad_text);
        onMeasureView();
        onListener();
    }

    private void onListener() {
        // The listener is set on the banner itself rather than on a child, so taps that reach this
        // view, not just taps on the image, trigger onClick.
        setOnClickListener(this);
    }

    private void onMeasureView() {
        // The image is 150 by 52 units and the text height is also 52, so both sit at the same
        // height. The text gets only horizontal padding of 12 units.
        ViewGroup.LayoutParams layoutParams = ad_icon.getLayoutParams();
        layoutParams.width = ScreenUtils.toPx(150);
        layoutParams.height = ScreenUtils.toPx(52);

        ViewGroup.LayoutParams params = ad_text.getLayoutParams();
        params.height = ScreenUtils.toPx(52);
        ad_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        ad_text.setPadding(ScreenUtils.toPx(12), 0,
                ScreenUtils.toPx(12), 0);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The ad is read when the tap happens, so the target comes from the most recent setData
        // call.
        QuickOpenPageHelper.openHtml5Page(v.getContext(), mAdCommonInfo.getClick());
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Storing the ad also makes it the click target for later taps on the banner.
     */
    public void setData(AdCommonInfo adCommonInfo) {
        mAdCommonInfo = adCommonInfo;
        GlideTool.loadImage(getContext(), mAdCommonInfo.getUrl(), ad_icon);
    }
}
