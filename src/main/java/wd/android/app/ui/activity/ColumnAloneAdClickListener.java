/*
 * Click handler for a column advertisement that opens the ad's click target in the in-app HTML5
 * page. The activity and the ad info are fixed when the listener is built.
 */
package wd.android.app.ui.activity;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;

@NBSInstrumented
class ColumnAloneAdClickListener implements View.OnClickListener {
    final Activity activity;
    final AdCommonInfo info;

    ColumnAloneAdClickListener(Activity activity, AdCommonInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // info.getClick() is read at click time, so it returns whatever value the AdCommonInfo
        // holds when the click happens.
        QuickOpenPageHelper.openHtml5Page(activity, info.getClick());
        NBSEventTraceEngine.onClickEventExit();
    }
}
