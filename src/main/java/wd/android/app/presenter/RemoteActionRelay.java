/*
 * Hands the result of a remote playback command to the presenter's handler, so it is processed on
 * that handler's looper thread instead of the callback's thread.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class RemoteActionRelay implements MyClingTool.MyClingToolListern {

    final DlnaPlayerControlPresenter presenter;

    RemoteActionRelay(DlnaPlayerControlPresenter presenter) {
        this.presenter = presenter;
    }

    // 返回投屏控制结果
    @Override
    public void onSuccess(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        // 执行成功，将结果发送给Handler
        Message msg = new Message();
        // Success and failure post identical messages with what 100, so the receiver can tell them
        // apart only from the response object.
        msg.what = 100;
        msg.obj = dlnaRemoteExecuteResponse;
        presenter.handler.getHandler().sendMessage(msg);
    }

    // 返回投屏控制结果
    @Override
    public void onFailure(DlnaRemoteExecuteResponse dlnaRemoteExecuteResponse) {
        // 执行出错，同样将结果发送给Handler
        Message msg = new Message();
        msg.what = 100;
        msg.obj = dlnaRemoteExecuteResponse;
        presenter.handler.getHandler().sendMessage(msg);
    }
}
