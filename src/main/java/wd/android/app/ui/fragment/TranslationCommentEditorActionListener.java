/*
 * Treats the keyboard's send action in the reply box as a submit. It hides the keyboard first. It
 * then either shows a toast warning that the reply is empty or calls the fragment's submit.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import wd.android.app.tool.ToastUtils;

class TranslationCommentEditorActionListener implements TextView.OnEditorActionListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentEditorActionListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so that default handling still applies. Send returns
        // true and consumes the event even when the text is empty.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        ((InputMethodManager) this.fragment.applyEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Only a zero-length string is rejected, so a reply made only of spaces is still
        // submitted.
        if (this.fragment.applyEditText.getText().toString().length() == 0) {
            ToastUtils.showToast(this.fragment.getActivity(), "请输入回复内容", 2000);
        } else {
            this.fragment.submit();
        }
        return true;
    }
}
