/*
 * Shows a floating ad image while playback is paused, with a close button. Data arrives either as
 * a list, of which only the first AdInfo is used, or as a single AdCommonInfo. Both paths store
 * the click target in mClickUrl and load the image through GlideTool's 4:3 loader. A tap on the
 * image opens mClickUrl as an HTML5 page, and a tap on the close icon hides the view.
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

import java.util.List;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.player.bean.AdInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

/**
 * 全頻道暫停浮窗廣告(cbox)
 */
@NBSInstrumented
public class AdCBoxPauseView extends FrameLayout implements View.OnClickListener {

    private ImageView ad_icon;
    private TextView ad_text;
    private View close_icon;
    private TextView ad_text1;
    private AdInfo mAdInfo;

    public AdCBoxPauseView(Context context) {
        this(context, null);
    }

    public AdCBoxPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdCBoxPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.ad_cboxpause_view, this);
        ad_icon = (ImageView) UIUtils.findView(this, R.id.ad_icon);
        close_icon = UIUtils.findView(this, R.id.close_icon);
        // The ad_text1 field is bound to the R.id.ad_text view, and the sizing below applies to
        // it.
        ad_text1 = (TextView) UIUtils.findView(this, R.id.ad_text);
        // The close container must be looked up here, before onMeasureView, because onMeasureView
        // reads its layout params.
        close_root = UIUtils.findView(this, R.id.close_root);
        onMeasureView();
        onListener();
    }

    private void onListener() {
        close_icon.setOnClickListener(this);
        ad_icon.setOnClickListener(this);
    }

    /**
     * The close icon is set to 48 units square and its container to 72 units square, each through
     * toPx. The text size is given in raw pixels so the converted value is not scaled again.
     */
    private void onMeasureView() {
        ViewGroup.LayoutParams layoutParams = close_icon.getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(48);
        layoutParams.width = ScreenUtils.toPx(48);

        ViewGroup.LayoutParams l = close_root.getLayoutParams();
        l.width = ScreenUtils.toPx(72);
        l.height = ScreenUtils.toPx(72);

        ad_text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        ad_text1.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2),
                ScreenUtils.toPx(12), ScreenUtils.toPx(2));
    }

    /**
     * Only the list overload of setData assigns mAdInfo.
     */
    public boolean isHasData() {
        return mAdInfo != null;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ad_icon:
                // The click reads mClickUrl rather than mAdInfo, so it opens the target stored by
                // whichever setData overload ran last.
                QuickOpenPageHelper.openHtml5Page(v.getContext(), mClickUrl);
                break;
            case R.id.close_icon:
                // Closing only hides this view; there is no flag or callback, unlike the bottom
                // banner.
                setVisibility(GONE);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private String mClickUrl;
    private View close_root;

    /**
     * The list must hold at least one entry, because get(0) throws IndexOutOfBoundsException on an
     * empty list; any further entries are ignored.
     */
    public void setData(List<AdInfo> l) {
        mAdInfo = l.get(0);
        mClickUrl = mAdInfo.getClick();
        GlideTool.loadImage4_3(getContext(), mAdInfo.getUrl(), ad_icon);
    }

    /**
     * The parameter shadows the mAdInfo field, so this overload leaves the field, and therefore
     * isHasData, unchanged.
     */
    public void setData(AdCommonInfo mAdInfo) {
        mClickUrl = mAdInfo.getClick();
        GlideTool.loadImage4_3(getContext(), mAdInfo.getUrl(), ad_icon);
    }

}
