/*
 * Declares calls that receive DLNA control results as a DlnaRemoteExecuteResponse and plain text
 * messages through showToast.
 */
package wd.android.app.ui.interfaces;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;

public interface IDlnaDeviceSelectView {

    /**
     * 显示DLNA控制结果
     * @param remoteExecuteResponse
     */
    public void showDlnaDeviceHandleResult(DlnaRemoteExecuteResponse remoteExecuteResponse);

    void showToast(String msg);
}
