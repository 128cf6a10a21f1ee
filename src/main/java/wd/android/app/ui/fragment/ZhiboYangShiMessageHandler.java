/*
 * Runs three message-driven jobs on the CCTV live fragment: hiding the center view, refreshing the
 * program list every minute and reloading channel data every five minutes. Cases 2 and 3 re-post
 * themselves after each run, so each becomes a repeating timer once its first message is sent.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;

/**
 * 自定义消息处理器
 */
class ZhiboYangShiMessageHandler extends MyHandler {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiMessageHandler(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Message 1 is a one-shot and is not re-posted.
                zhiboYangShiFragment.hideCenterView();
                break;
            }
            case 2: {
                // The adapter gets both the fragment's play time and the clock time before it
                // redraws, so it can place each program relative to now.
                zhiboYangShiFragment.programAdapter.setStartTime(zhiboYangShiFragment.currentTime);
                zhiboYangShiFragment.programAdapter.setNowTime(TimeUtils.currentTimeMillis());
                zhiboYangShiFragment.programAdapter.notifyDataSetChanged();

                MyLog.e("节目单刷新");
                if (zhiboYangShiFragment.currentProgram != null) {
                    MyLog.e("当前播放的节目名称：" + zhiboYangShiFragment.currentProgram.getT());
                }

                // Pending 2 messages are removed before posting, so at most one refresh stays
                // queued even if a message is sent from elsewhere.
                zhiboYangShiFragment.handler.getHandler().removeMessages(2);
                // 1000 * 60L is 60,000 ms, one minute.
                zhiboYangShiFragment.handler.getHandler().sendEmptyMessageDelayed(2, 1000 * 60L);
                break;
            }
            case 3: {
                // The reload is skipped while there is no presenter, but the timer is still
                // re-posted below.
                if (zhiboYangShiFragment.presenter != null) {
                    zhiboYangShiFragment.presenter.loadData(zhiboYangShiFragment.channels);
                }

                zhiboYangShiFragment.handler.getHandler().removeMessages(3);
                // 1000 * 60L * 5 is 300,000 ms, five minutes.
                zhiboYangShiFragment.handler.getHandler().sendEmptyMessageDelayed(3, 1000 * 60L * 5);
                break;
            }
            default:
                break;
        }
    }
}
