/*
 * Bridges the DLNA tool's result callbacks to the presenter: each outcome becomes a message that
 * is queued on the presenter's handler and handled later on its looper thread.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class RemoteResultRelay implements MyClingTool.MyClingToolListern {

    final DlnaPlayerControlPresenter dlnaPlayerControlPresenter;

    RemoteResultRelay(DlnaPlayerControlPresenter dlnaPlayerControlPresenter) {
        this.dlnaPlayerControlPresenter = dlnaPlayerControlPresenter;
    }

    // 返回DLNA命令的执行结果
    @Override
    public void onFailure(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        // DLNA命令执行失败，将执行结果发送给Handler
        Message msg = new Message();
        // Failure posts the same code, 100, as success, so whoever handles code 100 must inspect
        // the response object to know which happened.
        msg.what = 100;
        msg.obj = dlnaRemoteExecuteResponse;
        dlnaPlayerControlPresenter.handler.getHandler().sendMessage(msg);
    }

    // 返回DLNA命令的执行结果
    @Override
    public void onSuccess(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        // DLNA命令执行成功，将执行结果发送给Handler
        Message msg = new Message();
        msg.what = 100;
        msg.obj = dlnaRemoteExecuteResponse;
        dlnaPlayerControlPresenter.handler.getHandler().sendMessage(msg);
    }
}
