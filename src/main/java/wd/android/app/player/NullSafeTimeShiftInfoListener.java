/*
 * Wraps a time-shift callback that may be null: both results are forwarded unchanged when a
 * listener is present and dropped otherwise, so callers can pass it without a null check.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.TimeShiftInfo;

/**
 * 时移信息回调，监听为空时忽略
 *
 */
final class NullSafeTimeShiftInfoListener implements ICBoxModel.GetTimeShiftInfoListener {

    final ICBoxModel.GetTimeShiftInfoListener listener;

    NullSafeTimeShiftInfoListener(ICBoxModel.GetTimeShiftInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onSuccess(List<TimeShiftInfo> timeShiftInfos) {
        if (listener != null) {
            listener.onSuccess(timeShiftInfos);
        }
    }
}
