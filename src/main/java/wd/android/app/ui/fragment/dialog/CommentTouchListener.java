/*
 * Handles touches on a view of the comment dialog by testing whether the touch point falls inside
 * a fixed rectangle.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.MotionEvent;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

class CommentTouchListener implements View.OnTouchListener {
    final CommentDialog dialog;

    CommentTouchListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int maxRight = ScreenUtils.toPx(84) + ScreenUtils.toPx(12);
        int maxBottom = ScreenUtils.toPx(108) + ScreenUtils.toPx(12);
        // The rectangle runs from toPx(6) to toPx(84)+toPx(12) across and from toPx(18) to
        // toPx(108)+toPx(12) down. A touch outside it dismisses the dialog, and a touch inside
        // finishes the activity; both cases consume the event.
        if (!(x >= ScreenUtils.toPx(6) && x <= maxRight && y <= maxBottom && y >= ScreenUtils.toPx(18))) {
            dialog.dismiss();
            return true;
        } else {
            dialog.mActivity.finish();
            return true;
        }

    }
}
