/*
 * Handles the live fragment's refresh button with the same steps as a pull-down refresh, wrapped
 * in click trace calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 刷新按钮点击事件
 */
@NBSInstrumented
class ZhiBoRefreshClickListener implements View.OnClickListener {

    final ZhiBoFragment zhiBoFragment;

    ZhiBoRefreshClickListener(ZhiBoFragment zhiBoFragment) {
        this.zhiBoFragment = zhiBoFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The steps match the pull-down handler, so a change to the refresh sequence should be
        // made in both places.
        zhiBoFragment.dataLoaded = false;
        if(zhiBoFragment.recyclerPullToRefresh != null){
            // Skipped when the pull view is null, so a click before the view exists only resets
            // the flags and requests data.
            zhiBoFragment.recyclerPullToRefresh.setMode(zhiBoFragment.refreshMode);
        }
        zhiBoFragment.presenter.resetFreshFlag();
        // The first argument is true here, as in the pull-down refresh.
        zhiBoFragment.presenter.requestChannelListUrlData(zhiBoFragment.tabChannels,true,false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
