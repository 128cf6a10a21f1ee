/*
 * Sends the chat input text to the fragment's listener when the keyboard's done or next action
 * fires.
 */
package wd.android.app.ui.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class VideoPlayOtherEditorListener implements TextView.OnEditorActionListener {

    final VideoPlayOtherCommonFrag fragment;

    VideoPlayOtherEditorListener(VideoPlayOtherCommonFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done and next are consumed by returning true, and other actions return false so default
        // handling applies. The text is passed on even when empty, and nothing is sent if the
        // listener is null.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            if (fragment.listener != null) {
                fragment.listener.getChatInputContent(fragment.chatInput.getText().toString());
            }
            return true;
        }
        return false;
    }

}
