package wd.android.app.player;

import android.os.Message;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MenuClickListener implements View.OnClickListener {
    final CBoxMediaController controller;

    MenuClickListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Without a mediaListener the menu is not toggled at all.
        if(this.controller.mediaListener != null) {
            this.controller.toggleMenu();
            // Opening or closing the menu restarts the auto-hide timer, so the controls stay for a
            // full hideDelay.
            this.controller.uiHandler.removeMessages(1);
            Message message = this.controller.uiHandler.obtainMessage(1);
            this.controller.uiHandler.sendMessageDelayed(message, CBoxMediaController.hideDelay);
            // menuToggled is read after toggleMenu, so the listener sees the state after the
            // toggle.
            this.controller.mediaListener.onMenuClick(this.controller.menuBtn, this.controller.menuToggled, this.controller.playInfo);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
