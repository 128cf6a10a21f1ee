/*
 * Opens an ad's HTML5 page when its view is clicked, using the ad info's click value as the target
 * and the context of the holder's adapter, with the click bracketed by trace enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;

@NBSInstrumented
class AdCommonClickListener implements View.OnClickListener {
    final TranslateTabFragmentAdapter.MyAdHolder holder;
    final AdCommonInfo info;

    AdCommonClickListener(TranslateTabFragmentAdapter.MyAdHolder holder, AdCommonInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The context comes through the holder's adapter, not from the clicked view.
        QuickOpenPageHelper.openHtml5Page(holder.adapter.context, info.getClick());
        NBSEventTraceEngine.onClickEventExit();
    }
}
