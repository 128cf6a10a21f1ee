/*
 * Forwards scroll state from the menu dialog's list to the dialog's listener. Stopping maps to
 * onScrollIdle, while both finger dragging and settling after a fling map to onScrollFling.
 */
package wd.android.app.ui.fragment.dialog;

import android.support.v7.widget.RecyclerView;

import wd.android.util.util.MyLog;

class MenuRemark1ScrollListener extends RecyclerView.OnScrollListener {
    final VideoHuDongMenuRemark1Dialog dialog;

    MenuRemark1ScrollListener(VideoHuDongMenuRemark1Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                MyLog.e("停止。。。");
                // The listener is read from the dialog on each event, so one set after this object
                // is attached is still used; with none set, only the log line runs.
                if (dialog.listener != null) {
                    dialog.listener.onScrollIdle();

                }
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                MyLog.e("滑动中。。。");
                if (dialog.listener != null) {
                    dialog.listener.onScrollFling();
                }
                break;
        }
    }
}
