/*
 * Handles the result of the play command that DlnaDeviceSelectPlayListener starts after its first
 * step succeeds. On both success and failure, it posts the response as message code 100 to the
 * handler of that listener's presenter, so the view shows either outcome the same way.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class DlnaDeviceSelectNestedListener implements MyClingTool.MyClingToolListern {
	final DlnaDeviceSelectPlayListener playListener;

	DlnaDeviceSelectNestedListener(DlnaDeviceSelectPlayListener dlnadeviceselectplaylistener) {
		playListener = dlnadeviceselectplaylistener;
	}

	@Override
	public void onFailure(DlnaRemoteExecuteResponse reponse) {
		// Each callback builds a new Message carrying the response in obj; no further command
		// follows from this step.
		Message msg = new Message();
		msg.what = 100;
		msg.obj = reponse;
		playListener.presenter.handler.getHandler().sendMessage(msg);
		
	}

	@Override
	public void onSuccess(DlnaRemoteExecuteResponse reponse) {
		Message msg = new Message();
		msg.what = 100;
		msg.obj = reponse;
		playListener.presenter.handler.getHandler().sendMessage(msg);
	}
}
