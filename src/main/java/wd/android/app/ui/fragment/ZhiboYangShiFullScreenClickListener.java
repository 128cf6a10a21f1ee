/*
 * Click handler for the CCTV live fragment's full-screen button. It only takes the video out of
 * full screen; when the video is already windowed the click does nothing.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 全屏按钮点击事件
 */
@NBSInstrumented
class ZhiboYangShiFullScreenClickListener implements View.OnClickListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiFullScreenClickListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // videoView is used without a null check, so this listener must only be attached once the
        // video view exists.
        if (zhiboYangShiFragment.videoView.isFullScreen()) {
            zhiboYangShiFragment.videoView.setScreenSize(1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
