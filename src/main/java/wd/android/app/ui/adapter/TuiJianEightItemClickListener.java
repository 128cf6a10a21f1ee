/*
 * Inspects the tag of a clicked view and tells apart three cases, no tag, a TuiJianEightItemInfo
 * or a TabTuiJianRightInfo, between the trace enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.bean.TuiJianEightItemInfo;

@NBSInstrumented
class TuiJianEightItemClickListener implements View.OnClickListener {
    final TuiJianEightFragmentAdapter adapter;

    TuiJianEightItemClickListener(TuiJianEightFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each cast follows its own instanceof check, so it cannot throw, and a tag of any other
        // type matches no branch.
        if(v.getTag() ==null){

        }else if(v.getTag() instanceof TuiJianEightItemInfo){
            TuiJianEightItemInfo mInfo=(TuiJianEightItemInfo) v.getTag();
        }else if(v.getTag() instanceof TabTuiJianRightInfo){
            TabTuiJianRightInfo mInfo=(TabTuiJianRightInfo) v.getTag();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
