/*
 * Opens the special page for a category on click. The category and list URL come from the
 * CategoryListInfo and the title from the constructor, while the adapter supplies the context and
 * the breadcrumb source name.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.activity.SpecialActivity;

@NBSInstrumented
class TuiJianZeroCategoryClickListener implements View.OnClickListener {
    final CategoryListInfo info;
    final String title;
    final TuiJianZeroFragmentAdapter adapter;

    TuiJianZeroCategoryClickListener(TuiJianZeroFragmentAdapter adapter, CategoryListInfo info, String title) {
        this.adapter = adapter;
        this.info = info;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        TuiJianTabInfo tuiJianTabInfo = new TuiJianTabInfo();
        tuiJianTabInfo.setCategory(info.getCategory());
        tuiJianTabInfo.setListUrl(info.getListUrl());
        // The title is the one passed to the constructor, not a value read from the category info.
        tuiJianTabInfo.setTitle(title);
        SpecialActivity.JumpInfo jumpInfo = new SpecialActivity.JumpInfo();
        jumpInfo.tuiJianTabInfo = tuiJianTabInfo;
        // sourceName is read from the adapter at click time and becomes the breadcrumb of the
        // opened page.
        jumpInfo.iBreadcrumb=adapter.sourceName;
        QuickOpenPageHelper.openSpecialActivity(adapter.context, jumpInfo);
        NBSEventTraceEngine.onClickEventExit();
    }
}
