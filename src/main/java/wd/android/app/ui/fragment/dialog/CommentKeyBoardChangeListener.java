/*
 * Closes the comment dialog when the soft keyboard hides, but only after the keyboard has been
 * seen showing at least once, which is tracked through the dialog's resumed flag.
 */
package wd.android.app.ui.fragment.dialog;

import wd.android.util.util.MyLog;

class CommentKeyBoardChangeListener implements CommentDialog.OnSoftKeyBoardChangeListener {
    final CommentDialog dialog;

    CommentKeyBoardChangeListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyBoardShow(int height) {
        MyLog.e("弹出键盘2");
        dialog.resumed = true;
    }

    @Override
    public void keyBoardHide(int height) {
        MyLog.e("隐藏键盘2");
        // A hide reported before any show leaves the dialog open.
        if (dialog.resumed) {
            dialog.dismiss();
        }
    }
}
