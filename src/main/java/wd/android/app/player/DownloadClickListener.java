/*
 * Handles a tap on the download button by switching its background and forwarding the view and
 * current play info to mediaListener.
 */
package wd.android.app.player;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DownloadClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    DownloadClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The background changes even when no mediaListener is set, and the playInfo passed on may
        // be null.
        this.controller.setDownBtnBgResource(R.drawable.video_down_c);
        if(this.controller.mediaListener != null) {
            this.controller.mediaListener.onDownLoadClick(view, this.controller.playInfo);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
