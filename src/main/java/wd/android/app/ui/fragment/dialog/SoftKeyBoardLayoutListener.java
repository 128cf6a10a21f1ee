/*
 * Detects the soft keyboard during layout passes. It tracks the height of the window's visible
 * frame in the listener's keyboardHeight field and reports large changes to changeListener.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class SoftKeyBoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommentDialog.SoftKeyBoardListener listener;

    SoftKeyBoardLayoutListener(CommentDialog.SoftKeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        //获取当前界面可视部分
        Rect rect = new Rect();
        listener.decorView.getWindowVisibleDisplayFrame(rect);
        //获取可视部分的高度
        int screenHeight = rect.height();
        // A zero keyboardHeight means there is no baseline yet, so the first measured height is
        // only stored.
        if (listener.keyboardHeight == 0) {//首次记录原始Dialog的可视高度
            listener.keyboardHeight = screenHeight;
        } else if (listener.keyboardHeight != screenHeight) {  //可视高度变化超过200时视为键盘弹出或隐藏
            // A shrink of more than 200 px reports a show, and a growth of more than 200 px
            // reports a hide, each with the difference, before the new height is adopted. For
            // example, 1800 to 1000 calls keyBoardShow(800), while changes of 200 or less keep the
            // old baseline.
            if (listener.keyboardHeight - screenHeight > 200) {
                if (null != listener.changeListener) {
                    listener.changeListener.keyBoardShow(listener.keyboardHeight - screenHeight);
                }
                listener.keyboardHeight = screenHeight;
            } else if (screenHeight - listener.keyboardHeight > 200) {
                if (null != listener.changeListener) {
                    listener.changeListener.keyBoardHide(screenHeight - listener.keyboardHeight);
                }
                listener.keyboardHeight = screenHeight;
            }
        }
    }
}
