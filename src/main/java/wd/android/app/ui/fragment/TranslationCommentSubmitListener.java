/*
 * Handles clicks on the reply button. It shows a toast when the reply box is empty and otherwise
 * calls the fragment's submit, using the same check as the keyboard send action.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ToastUtils;

@NBSInstrumented
class TranslationCommentSubmitListener implements View.OnClickListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentSubmitListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike the send action, this path does not hide the keyboard.
        if (this.fragment.applyEditText.getText().toString().length() == 0) {
            ToastUtils.showToast(this.fragment.getActivity(), "请输入回复内容", 2000);
        } else {
            this.fragment.submit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
