/*
 * Handles the first DLNA command issued from the player-control screen. Each outcome is posted to
 * the presenter's handler as message 100 carrying the response. Only a success goes on to ask the
 * presenter's tool to call mediaRemenderplay on the stored service and device, whose result
 * returns through DlnaPlayerControlNestedListener.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;
import org.fourthline.cling.model.meta.Device;

class DlnaPlayerControlPlayListener implements MyClingTool.MyClingToolListern {
	final DlnaPlayerControlPresenter presenter;
	final AndroidUpnpService upnpService;
	final Device device;

	DlnaPlayerControlPlayListener(DlnaPlayerControlPresenter presenter,
			AndroidUpnpService androidupnpservice, Device device) {
		this.presenter = presenter;
		upnpService = androidupnpservice;
		this.device = device;
	}

	@Override
	public void onFailure(DlnaRemoteExecuteResponse reponse) {
		Message msg = new Message();
		msg.what = 100;
		msg.obj = reponse;
		presenter.handler.getHandler().sendMessage(msg);
		
		
	}

	@Override
	public void onSuccess(DlnaRemoteExecuteResponse reponse) {
		
	Message msg = new Message();
	msg.what = 100;
	msg.obj =reponse;
	presenter.handler.getHandler().sendMessage(msg);
	
		// This runs after the success message is queued, so that response is posted before the
		// play request starts. A failure never reaches this line.
		presenter.tool.mediaRemenderplay(upnpService, device, new DlnaPlayerControlNestedListener(this));
	}

}
