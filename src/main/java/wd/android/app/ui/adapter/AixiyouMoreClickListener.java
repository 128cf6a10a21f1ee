/*
 * Click handler for a PlayAixiyouVideoBottomFragAdapter control whose only action is calling
 * bottomFrag.openMoreAixiyouXuanji(), bracketed by the NBSEventTraceEngine enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AixiyouMoreClickListener implements View.OnClickListener {
    final PlayAixiyouVideoBottomFragAdapter adapter;

    AixiyouMoreClickListener(PlayAixiyouVideoBottomFragAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        adapter.bottomFrag.openMoreAixiyouXuanji();

        NBSEventTraceEngine.onClickEventExit();
    }
}
