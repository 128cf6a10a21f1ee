/*
 * Click handler for the chat list card that has the owning card submit the comment, wrapped in the
 * tracing engine's enter and exit calls.
 */
package wd.android.app.ui.card;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoPlayChatListClickListener implements View.OnClickListener {
    final VideoPlayChatListCardViewEx owner;
    VideoPlayChatListClickListener(VideoPlayChatListCardViewEx cardViewEx){
        this.owner = cardViewEx;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Log.e("dev", "onClick22222222222222");
        // The call sits between enter and exit, so the traced click event covers the submit.
        owner.submitComment();
        NBSEventTraceEngine.onClickEventExit();
    }
}
