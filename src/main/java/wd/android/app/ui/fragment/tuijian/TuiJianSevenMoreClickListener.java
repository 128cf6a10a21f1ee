/*
 * On click, asks the presenter for more data from the fragment's moreUrl. TextUtils.isEmpty treats
 * null and an empty string alike, so without a URL the click does nothing beyond the two tracing
 * calls.
 */
package wd.android.app.ui.fragment.tuijian;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianSevenMoreClickListener implements View.OnClickListener {
    final TuiJianSevenMoreFragment fragment;

    TuiJianSevenMoreClickListener(TuiJianSevenMoreFragment tuiJianSevenMoreFragment) {
        this.fragment = tuiJianSevenMoreFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if(!TextUtils.isEmpty(fragment.moreUrl)) {
            fragment.presenter.requesMoreData(fragment.moreUrl);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
