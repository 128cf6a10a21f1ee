/*
 * Displays a full-size error or empty-state card with an image and two lines of text, and forwards
 * taps on the card to a registered listener. Every constructor funnels into the three-argument
 * one, which inflates the layout, looks up the views, resizes them and installs the click handler.
 * setResultType picks the message pair for a result type, and setTvconnect2Gone can hide the
 * second line afterwards. Click handling is wrapped by NBSEventTraceEngine enter and exit calls
 * around the listener call.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

/**
 * 字段摘要
 * 类描述 搜索结果卡片，通常用于错误处理
 */
@NBSInstrumented
public class ResultCard extends FrameLayout implements View.OnClickListener
{
    /**
     * 搜索结果错误类型：没有网络，服务器错误或者无结果
     */
    public enum ResultType
    {
        NO_NET_WORK_CONNECTED, FAIL, EMPTY
    }

    /**
     * 搜索结果卡片事件监听器
     */
    public interface OnResultCardListener
    {
        void onClick(View view);
    }

    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    /**
     * connectText1 carries the main message and connectText2 the secondary one; setResultType
     * writes both.
     */
    private TextView connectText1, connectText2;

    /**
     * May stay null, in which case taps on the card are traced but otherwise ignored.
     */
    private OnResultCardListener resultCardListener;


    public ResultCard(Context context)
    {
        this(context, null);
    }


    public ResultCard(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public ResultCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView()
    {
        // Inflation must come first: the findView lookups below and adjustLayout both rely on the
        // views this attaches.
        inflate(getContext(), R.layout.fragment_no_wifi, this);

        noDataLayout = (LinearLayout) UIUtils.findView(this, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(this, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(this, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(this, R.id.tv_connect2);

        noDataLayout.setVisibility(View.VISIBLE);

        // The casts to LinearLayout.LayoutParams require the text and image views to sit directly
        // inside a LinearLayout in the inflated layout.
        adjustLayout();

        setListeners();
    }


    private void setListeners()
    {
        // The listener is set on the card itself, so a tap anywhere on it that child views do not
        // consume reaches onClick.
        setOnClickListener(this);
    }


    private void adjustLayout()
    {
        /**
         * 字段摘要
         * 类描述 设置字体，构建LinearLayout.LayoutParams对象并设置具体布局参数
         */
        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        // Sizes and margins are design values scaled through ScreenUtils.toPx, and text sizes are
        // applied as raw pixels to match.
        LinearLayout.LayoutParams layoutParams_1= (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        layoutParams_1.bottomMargin =ScreenUtils.toPx(25);

        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        layoutParams.width = ScreenUtils.toPx(320);
        layoutParams.height = ScreenUtils.toPx(320);
        layoutParams.bottomMargin = ScreenUtils.toPx(57);
    }


    @Override
    public void onClick(View view)
    {
        NBSEventTraceEngine.onClickEventEnter(view,this);
        // With no listener registered, only the trace enter and exit calls run.
        if (null != resultCardListener)
            resultCardListener.onClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * 当前资源被点击触发Listener
     * @param listener
     */
    public void setOnResultCardListener(OnResultCardListener listener)
    {
        this.resultCardListener = listener;
    }


    /**
     * 字段摘要
     * 类描述 设置提示内容，更换问候语
     * @param resultType
     */
    public void setResultType(ResultType resultType)
    {
        // A null resultType makes this switch throw a NullPointerException.
        switch (resultType)
        {
            case EMPTY:
            // EMPTY and FAIL share one message and blank the second line, so the user cannot tell
            // them apart on screen.
            case FAIL:
                connectText1.setText(getContext().getString(R.string.noResultToast2));
                connectText2.setText("");
                break;
            // Only this case fills both lines. It does not restore connectText2 if
            // setTvconnect2Gone hid it earlier.
            case NO_NET_WORK_CONNECTED:
                connectText1.setText(getContext().getString(R.string.no_net1));
                connectText2.setText(getContext().getString(R.string.no_net2));
                break;
        }
    }

    public void setTvconnect2Gone(){
        connectText2.setVisibility(GONE);
    }

}
