/*
 * Click handler for an ad view in LanmuJingXuanFragmentAdapter: when tapped, it opens the ad's
 * target, adInfo.getClick(), as an HTML5 page. It uses the activity reached through
 * holder.adapter, and the NBSEventTraceEngine enter and exit calls bracket the work.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;

@NBSInstrumented
class AdClickListener implements View.OnClickListener {
    final LanmuJingXuanFragmentAdapter.MyViewHolder2 holder;
    final AdCommonInfo adInfo;

    AdClickListener(LanmuJingXuanFragmentAdapter.MyViewHolder2 holder, AdCommonInfo adInfo) {
        this.holder = holder;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        QuickOpenPageHelper.openHtml5Page(holder.adapter.activity, adInfo.getClick());

        NBSEventTraceEngine.onClickEventExit();
    }
}
