/*
 * Detects the soft keyboard showing and hiding on each layout change by comparing the window's
 * visible frame with the decor view height. It reports only changes of state, using the static
 * SoftKeyboardHelper.visible flag, which every instance shares, so each show or hide reaches the
 * listener once.
 */
package wd.android.app.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

final class SoftKeyboardLayoutListener implements View.OnLayoutChangeListener {
    final View view;
    final SoftKeyboardHelper.OnSoftKeyboardListener listener;

    SoftKeyboardLayoutListener(View view, SoftKeyboardHelper.OnSoftKeyboardListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The view's context must be an Activity, because it is cast below to reach the window's
        // decor view; any other context throws a ClassCastException.
        Rect r = new Rect();
        //获取当前页面窗口的显示范围
        Activity activity = (Activity) view.getContext();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getHeight();
        int vh = r.bottom - r.top;
        int keyboardHeight = screenHeight - vh;
        // A height equal to r.top counts as hidden, because the frame's top offset alone also
        // shrinks the visible height. Example: decor 1920 with frame top 60 and bottom 1920 gives
        // 1920 - 1860 = 60, equal to r.top, so hidden; frame bottom 1100 gives 1920 - 1040 = 880,
        // so shown.
        if (keyboardHeight == 0 || keyboardHeight == r.top) {
            if (SoftKeyboardHelper.visible) {
                Log.e("lkr_SoftKeyboardHelper", "onSKHide");
                SoftKeyboardHelper.visible = false;
                listener.onSKHide();
            }
        } else {
            if (!SoftKeyboardHelper.visible) {
                Log.e("lkr_SoftKeyboardHelper", "onSKShow");
                SoftKeyboardHelper.visible = true;
                listener.onSKShow();
            }
        }
    }
}
