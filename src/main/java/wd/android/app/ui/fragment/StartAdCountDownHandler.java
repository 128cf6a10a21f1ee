/*
 * Drives the start-ad countdown. Each message carries the seconds left in arg1, and that value is
 * stored on the fragment and shown in the label. The message is then sent again one second later
 * with the value reduced by one, until the value drops below 1.
 */
package wd.android.app.ui.fragment;

import android.os.Handler;
import android.os.Message;

class StartAdCountDownHandler extends Handler {
    final StartAdFragment fragment;

    StartAdCountDownHandler(StartAdFragment startAdFragment) {
        this.fragment = startAdFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        this.fragment.countDown = msg.arg1;
        // Below 1, pending tick messages are removed and the listener, if one is set, is told that
        // the countdown ended. For example, a start of 3 shows 3, 2 and 1, then ends about three
        // seconds in.
        if (this.fragment.countDown < 1) {
            this.fragment.countDownHandler.removeMessages(1000);
            if (this.fragment.listener != null) {
                this.fragment.listener.onCountDownEnd();
                return;
            }
            return;
        }
        this.fragment.countDownText.setText("广告剩余" + this.fragment.countDown + "秒");
        Message msgTmp = this.fragment.countDownHandler.obtainMessage();
        msgTmp.what = 1000;
        msgTmp.arg1 = this.fragment.countDown - 1;
        this.fragment.countDownHandler.sendMessageDelayed(msgTmp, 1000);
    }
}
