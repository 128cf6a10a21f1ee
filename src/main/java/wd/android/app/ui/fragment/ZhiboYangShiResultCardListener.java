/*
 * Handles a click on the result card of the CCTV live fragment by calling initData with null, the
 * same data reload the pull-down refresh starts; the call is wrapped in click trace calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.ResultCard;

/**
 * 结果卡片控件点击监听事件
 */
@NBSInstrumented
class ZhiboYangShiResultCardListener implements ResultCard.OnResultCardListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiResultCardListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike pull-down, this does not rebuild or restart the player.
        zhiboYangShiFragment.initData(null);
        NBSEventTraceEngine.onClickEventExit();
    }

}
