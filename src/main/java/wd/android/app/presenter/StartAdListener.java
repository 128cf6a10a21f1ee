/*
 * Turns the start-ad load result into a handler message for StartActivityPresenter, sent after the
 * delay returned by presenter.remainingSplashTime(). A failure sends message 1 with no payload,
 * and a success sends message 3 with the StartAdInfo attached.
 */
package wd.android.app.presenter;

import android.os.Message;

import wd.android.app.bean.StartAdInfo;
import wd.android.app.model.interfaces.IStartAdModel;

/** Handles the result of loading the start ad. */
class StartAdListener implements IStartAdModel.OnStartAdListener {
    final StartActivityPresenter presenter;

    StartAdListener(StartActivityPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onFailure() {
        presenter.handler.sendEmptyMessageDelayed(1, presenter.remainingSplashTime());
    }

    @Override
    public void onSuccess( StartAdInfo startAdInfo ) {
        // pass the ad info with message 3
        Message msg = presenter.handler.obtainMessage(3);
        // Set before sending, because msg.obj is the only way the ad reaches whoever handles
        // message 3.
        msg.obj = startAdInfo;
        presenter.handler.sendMessageDelayed(msg, presenter.remainingSplashTime());
    }
}
