/*
 * Mirrors the comment text into the dialog after every edit. It switches the send button's
 * background, shows the character count and stores the text in the static draft, which is shared
 * by every CommentDialog instance.
 */
package wd.android.app.ui.fragment.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import cn.solnemex.R;

import wd.android.util.util.MyLog;

class CommentTextWatcher implements TextWatcher {
    final CommentDialog dialog;

    CommentTextWatcher(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty text selects the normal_send color, and one or more characters select the
        // highlighted color.
        boolean send = s.length() > 0;
        dialog.sendButton.setBackgroundResource(send ? R.color.card_view_huati_bg : R.color.normal_send);
        dialog.numText.setText(s.length() + "");
        CommentDialog.draft = s.toString();
        MyLog.e("editContent = " + CommentDialog.draft);


    }
}
