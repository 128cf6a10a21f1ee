/*
 * Watches the chat message box and toggles the send button of LiveChatFragment; only
 * afterTextChanged acts, reading the finished text, while the other two callbacks are left empty.
 */
package wd.android.app.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the chat send button only while the message box holds text.
 */
class MessageTextWatcher implements TextWatcher {
    final LiveChatFragment fragment;

    MessageTextWatcher(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts, whitespace included, and an empty box uses GONE, so the button
        // also gives up its layout space.
        fragment.sendButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
