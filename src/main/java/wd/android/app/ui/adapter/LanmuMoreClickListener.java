/*
 * Click handler for a PlayLanmuVideoBottomFragAdapter control whose only action is calling
 * commonFrag.openMoreXuanji(), bracketed by the NBSEventTraceEngine enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LanmuMoreClickListener implements View.OnClickListener {
    final PlayLanmuVideoBottomFragAdapter adapter;

    LanmuMoreClickListener(PlayLanmuVideoBottomFragAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        adapter.commonFrag.openMoreXuanji();
        NBSEventTraceEngine.onClickEventExit();
    }
}
