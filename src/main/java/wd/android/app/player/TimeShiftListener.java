/*
 * Keeps the controls on screen while the time-shift bar is being scrolled. Scroll start cancels
 * the pending auto-hide message (what = 1), and scroll stop schedules a new one after hideDelay.
 * Progress changes are ignored.
 */
package wd.android.app.player;

import android.os.Message;
import android.widget.SeekBar;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.custom.view.TimeShiftView;
import wd.android.util.util.MyLog;

class TimeShiftListener implements TimeShiftView.OnTimeShiftViewListener {
    final CBoxMediaController controller;

    TimeShiftListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, long progress, boolean fromUser, LiveProgramListInfo info) {
    }

    @Override
    public void onScrollStart() {
        MyLog.e("时移条正在滑动");
        this.controller.uiHandler.removeMessages(1);
    }

    @Override
    public void onScrollStop() {
        MyLog.e("时移条结束滑动");
        // Removing before sending leaves exactly one pending hide message, even after repeated
        // stops.
        this.controller.uiHandler.removeMessages(1);
        Message message = this.controller.uiHandler.obtainMessage(1);
        this.controller.uiHandler.sendMessageDelayed(message, CBoxMediaController.hideDelay);
    }
}
