/*
 * Click handler for one row of FolderAdapter2. It passes its bound position to the adapter's
 * onFolderItemClickListener when one is set. NBSEventTraceEngine enter and exit calls surround it.
 */
package wd.android.app.picture;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FolderClickListener implements View.OnClickListener {
    final FolderAdapter2 adapter;
    final int position;

    FolderClickListener(FolderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener is read when the click happens, so one set after binding is still used.
        if (adapter.onFolderItemClickListener != null) {
            adapter.onFolderItemClickListener.onFolderItemClick(position);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
