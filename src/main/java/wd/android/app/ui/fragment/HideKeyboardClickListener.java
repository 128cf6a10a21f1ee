/*
 * Click handler for LiveChatFragment's send control. The fragment's mActivity supplies both the
 * focused view and the input method service.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Chat send handler. The keyboard for the focused window closes before checkLoginAndSend runs.
 */
@NBSInstrumented
class HideKeyboardClickListener implements View.OnClickListener {
    final LiveChatFragment fragment;

    HideKeyboardClickListener(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no focused view there is no window token, so the hide step is skipped and sending
        // still goes ahead.
        View focus = this.fragment.mActivity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) this.fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // Reached on every tap, whether or not a view had focus.
        this.fragment.checkLoginAndSend();
        NBSEventTraceEngine.onClickEventExit();
    }
}
