/*
 * Relays both outcomes of a DLNA command to the presenter: each callback wraps the response in a
 * message and queues it on the presenter's handler, moving further processing off the callback
 * thread.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class RemoteCommandRelay implements MyClingTool.MyClingToolListern {

    final DlnaPlayerControlPresenter dlnaPlayerControlPresenter;

    RemoteCommandRelay(DlnaPlayerControlPresenter dlnaPlayerControlPresenter) {
        this.dlnaPlayerControlPresenter = dlnaPlayerControlPresenter;
    }

    // 返回DLNA命令的执行结果
    @Override
    public void onFailure(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        // DLNA命令执行失败，将执行结果发送给Handler
        Message msg = new Message();
        // The same code, 100, is used on the success path too, so the handler must read the
        // outcome from the response in obj.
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
