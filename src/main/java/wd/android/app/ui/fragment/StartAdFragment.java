/*
 * Shows a start-up advertisement image with a countdown text and a skip button, both hidden at
 * first, and drives a countdown through a Handler. Until countingDown is set, each onResume loads
 * adInfo's image with GlideTool and hands the outcome to StartAdImageLoadListener. Once counting,
 * onResume instead posts message 1000 carrying countDown to countDownHandler. onPause removes
 * pending 1000 messages and onDestroyView clears the handler, so the count stalls while paused and
 * restarts from countDown. The OnStartAdCountDownListener given to the constructor is the outlet
 * for an ad-detail URL and for the countdown end.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.StartAdInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class StartAdFragment extends MyBaseFragment {

    private ImageView adImage;
    TextView countDownText;
    Button skipButton;
    /**
     * Remaining count; initData resets it to 5, and onResume sends it as arg1 when it restarts the
     * count.
     */
    int countDown = 5;
    /**
     * Chooses what onResume does: false loads the ad image, true restarts the countdown messages.
     */
    boolean countingDown = false;
    Handler countDownHandler = new StartAdCountDownHandler(this);
    StartAdInfo adInfo;
    OnStartAdCountDownListener listener;

    @SuppressLint("ValidFragment")
    public StartAdFragment(StartAdInfo adInfo, OnStartAdCountDownListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
    }

    /**
     * Lets Android recreate the fragment, but adInfo and listener then stay unset.
     */
    public StartAdFragment() {
    }

    private void layoutViews(View view) {
        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        RelativeLayout.LayoutParams countDownTextParam = (RelativeLayout.LayoutParams) countDownText.getLayoutParams();
        countDownTextParam.height = ScreenUtils.toPx(74);
        countDownTextParam.width = ScreenUtils.toPx(296);
        countDownTextParam.rightMargin = ScreenUtils.toPx(72);
        // API 19 and above get a 60-unit top margin, older versions a 10-unit one.
        if (Build.VERSION.SDK_INT >= 19) {
            countDownTextParam.topMargin = ScreenUtils.toPx(60);
        } else {
            countDownTextParam.topMargin = ScreenUtils.toPx(10);
        }

        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        RelativeLayout.LayoutParams skipButtonParam = (RelativeLayout.LayoutParams) skipButton.getLayoutParams();
        skipButtonParam.height = ScreenUtils.toPx(80);
        skipButtonParam.width = ScreenUtils.toPx(240);
        skipButtonParam.rightMargin = ScreenUtils.toPx(80);
        skipButtonParam.bottomMargin = ScreenUtils.toPx(60);

        // Both controls start hidden after sizing.
        countDownText.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_start_ad;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        countDown = 5;
        countDownText.setText(String.valueOf(countDown));
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        adImage = (ImageView) UIUtils.findView(parentView, R.id.ad_pic);
        countDownText = (TextView) UIUtils.findView(parentView, R.id.text);
        skipButton = (Button) UIUtils.findView(parentView, R.id.btn);
        skipButton.setOnClickListener(new StartAdDetailClickListener(this));
        layoutViews(parentView);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter p) {
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message, so no tick reaches the fragment
        // after its views are gone.
        countDownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops only pending ticks (what 1000); onResume posts a fresh one with the current
        // countDown.
        countDownHandler.removeMessages(1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countingDown) {
            Message msg = countDownHandler.obtainMessage();
            msg.what = 1000;
            msg.arg1 = countDown;
            countDownHandler.sendMessage(msg);
        } else {
            Log.e("lkr", "启动图：" + adInfo.getUrl());
            GlideTool.loadImage(getContext(), adInfo.getUrl(), adImage, new StartAdImageLoadListener(this));
        }
    }

    /**
     * Callbacks for a click that opens the ad's URL and for the end of the countdown.
     */
    public interface OnStartAdCountDownListener {
        void onDetailClick(String url);

        void onCountDownEnd();
    }
}
