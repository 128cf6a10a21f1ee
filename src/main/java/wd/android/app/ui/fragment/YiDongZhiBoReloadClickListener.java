/*
 * Reload-button handler for a YiDongZhiBoFragment that repeats the pull-to-refresh sequence: it
 * resets the presenter and then requests the channel list for tabChannels, inside the tracing
 * enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class YiDongZhiBoReloadClickListener implements View.OnClickListener{
    final YiDongZhiBoFragment yiDongZhiBoFragment;
    YiDongZhiBoReloadClickListener(YiDongZhiBoFragment yiDongZhiBoFragment){
        this.yiDongZhiBoFragment=yiDongZhiBoFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        yiDongZhiBoFragment.presenter.reset();
        yiDongZhiBoFragment.presenter.requestChannelListUrlData(yiDongZhiBoFragment.tabChannels);
        NBSEventTraceEngine.onClickEventExit();
    }
}
