/*
 * Handles a click on an interactive list entry. It copies the bean's URL, type, chat id and title
 * into a HudongListDataInfo, marks the entry ended or open from its end time, and opens the next
 * page with it. It then reports a click event tagged with the page, column and position held in
 * the adapter's page tracker.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.HudongListDataInfo;
import wd.android.app.bean.TranslateListBean;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class HudongListClickListener implements View.OnClickListener {
    final TranslateTabFragmentAdapter.MyHolder2 holder;
    final TranslateListBean bean;

    HudongListClickListener(TranslateTabFragmentAdapter.MyHolder2 holder, TranslateListBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        HudongListDataInfo dataInfo = new HudongListDataInfo();
        dataInfo.setAppaddress(bean.getUrl());
        dataInfo.setType(bean.getType());
        dataInfo.setChat_id(bean.getChat_id());
        dataInfo.setTitle(bean.getTitle());
        // Current time in whole seconds, so the bean's end time is compared as seconds.
        long now = System.currentTimeMillis() / 1000;

        long end = now - Utility.getLongFromString(bean.getEnd_time());


        // Only a strictly past end counts: with now at 1000 and an end time of 900 the difference
        // is 100 and the entry is ended, while an end time of 1000 gives 0 and the entry stays
        // open.
        if (end > 0) {
            dataInfo.setIsEnd(true);
        } else {
            dataInfo.setIsEnd(false);
        }
        QuickOpenPageHelper.openNextPage(holder.adapter.context, dataInfo);

        PairAttr pa = PairAttr.create().setPage(holder.adapter.pageTracker.first)
                .setColumn(holder.adapter.pageTracker.sencond)
                .setPosition(holder.adapter.pageTracker.three)
                .setType("点击");
        // TextUtils.isEmpty is true for both null and "", and in either case the chat id becomes
        // the content id.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            pa.setContentID(bean.getUrl());
        } else {
            pa.setContentID(bean.getChat_id());
        }
        // The adapter's context is cast to Activity, so this listener needs an Activity context or
        // the cast throws, and by then the page has already been opened.
        CBoxAppAgent.onEvent((Activity) holder.adapter.context, bean.getTitle(), pa);
        NBSEventTraceEngine.onClickEventExit();
    }
}
