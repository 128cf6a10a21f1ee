/*
 * When the comment input reports a back press, this listener finishes the hosting activity held by
 * the comment dialog rather than only closing the dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.widget.TextView;

import wd.android.custom.view.BackEditText;

class CommentBackListener implements BackEditText.BackListener {
    final CommentDialog dialog;

    CommentBackListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void back(TextView tv) {
        dialog.mActivity.finish();
    }
}
