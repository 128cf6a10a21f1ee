/*
 * Opens the all-columns screen from the column home fragment when its button is clicked. It packs
 * the fragment's current column name and its filter tab list into the intent, together with fixed
 * filter settings.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

import wd.android.app.ui.activity.AllColumnsActivity;

/**
 * 全部栏目点击事件
 */
@NBSInstrumented
class HomeLanMuAllColumnsClickListener implements View.OnClickListener {

    final HomeLanMuFragment homeLanMuFragment;

    HomeLanMuAllColumnsClickListener(HomeLanMuFragment homeLanMuFragment) {
        this.homeLanMuFragment = homeLanMuFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The activity is started from the fragment's context, so the fragment must be attached
        // when the click happens.
        Intent intent = new Intent(homeLanMuFragment.getContext(), AllColumnsActivity.class);
        // With clear-top, an all-columns screen already in the back stack is brought forward and
        // the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("filterType", 0);
        intent.putExtra("categoryCid", "LANMU=1");
        // The same column name goes into both filterUrl and mTypeNameSelect.
        intent.putExtra("filterUrl", homeLanMuFragment.lanMuName);
        intent.putExtra("mTypeNameSelect", homeLanMuFragment.lanMuName);
        intent.putExtra("mColumnAloneFilterTopTitles", "全部栏目");
        intent.putExtra("iBreadcrumb", "栏目");
        // When filterTabList is null the extra is left out, so the receiving activity must handle
        // a missing mFilterTabListData.
        if (homeLanMuFragment.filterTabList != null) {
            // toArray produces an Object array, which can be stored as a Serializable extra even
            // though the list itself is not passed.
            intent.putExtra("mFilterTabListData", (Serializable) homeLanMuFragment.filterTabList.toArray());
        }
        homeLanMuFragment.getContext().startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
