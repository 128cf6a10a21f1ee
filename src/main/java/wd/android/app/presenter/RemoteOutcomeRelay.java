package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

/**
 * Relays remote control outcomes to the presenter's handler, so they are processed on that
 * handler's thread and not on the callback's thread.
 */
class RemoteOutcomeRelay implements MyClingTool.MyClingToolListern {

    final DlnaPlayerControlPresenter dlnaPlayerControlPresenter;

    RemoteOutcomeRelay(DlnaPlayerControlPresenter dlnaPlayerControlPresenter) {
        this.dlnaPlayerControlPresenter = dlnaPlayerControlPresenter;
    }

    // 将远程控制的执行结果发送给Handler
    @Override
    public void onFailure(DlnaRemoteExecuteResponse DlnaPlayerOutcome) {
        Message APIToken = new Message();
        // Both callbacks send code 100, so only the response object shows whether the command
        // succeeded.
        APIToken.what = 100;
        APIToken.obj = DlnaPlayerOutcome;
        dlnaPlayerControlPresenter.handler.getHandler().sendMessage(APIToken);
    }

    // 将远程控制的执行结果发送给Handler
    @Override
    public void onSuccess(DlnaRemoteExecuteResponse DlnaPlayerOutcome) {
        Message APIToken = new Message();
        APIToken.what = 100;
        APIToken.obj = DlnaPlayerOutcome;
        dlnaPlayerControlPresenter.handler.getHandler().sendMessage(APIToken);
    }
}
