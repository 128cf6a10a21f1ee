/*
 * Forwards remote-control results to the presenter's handler as messages, so the code that reacts
 * to them runs on the handler's looper rather than the library's callback thread.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class RemoteOutcomeRelay implements MyClingTool.MyClingToolListern {

    final DlnaPlayerControlPresenter dlnaPlayerControlPresenter;

    RemoteOutcomeRelay(DlnaPlayerControlPresenter dlnaPlayerControlPresenter) {
        this.dlnaPlayerControlPresenter = dlnaPlayerControlPresenter;
    }

    // 将远程控制的执行结果发送给Handler
    @Override
    public void onFailure(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        Message msg = new Message();
        // Both callbacks post code 100 with the response attached, so success and failure look
        // identical apart from the response object.
        msg.what = 100;
        msg.obj = dlnaRemoteExecuteResponse;
        dlnaPlayerControlPresenter.handler.getHandler().sendMessage(msg);
    }

    // 将远程控制的执行结果发送给Handler
    @Override
    public void onSuccess(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        Message msg = new Message();
        msg.what = 100;
        msg.obj = dlnaRemoteExecuteResponse;
        dlnaPlayerControlPresenter.handler.getHandler().sendMessage(msg);
    }
}
