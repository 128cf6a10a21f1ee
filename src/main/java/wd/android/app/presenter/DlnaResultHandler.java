/*
 * Delivers DLNA remote-execution results to the player-control view on the handler's thread.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;

import wd.android.framework.util.MyHandler;

class DlnaResultHandler extends MyHandler {
	final DlnaPlayerControlPresenter presenter;

	DlnaResultHandler(DlnaPlayerControlPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only messages whose what is 100 are handled, and obj must be a DlnaRemoteExecuteResponse
		// or the cast throws ClassCastException.
		if (msg.what == 100) {
			presenter.view.showDlnaDeviceHandleResult((DlnaRemoteExecuteResponse) msg.obj);
		}
	}
}
