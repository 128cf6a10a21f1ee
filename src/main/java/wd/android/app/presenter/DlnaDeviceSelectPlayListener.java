/*
 * Handles the first DLNA command for a chosen device. Each outcome is posted to the presenter's
 * handler as message 100 with the response in obj. Only on success does it ask the presenter's
 * tool to call mediaRemenderplay on the same service and device, and that step's result comes back
 * through DlnaDeviceSelectNestedListener.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;
import org.fourthline.cling.model.meta.Device;

class DlnaDeviceSelectPlayListener implements MyClingTool.MyClingToolListern {
	final DlnaDeviceSelectPresenter presenter;
	final AndroidUpnpService upnpService;
	final Device device;

	DlnaDeviceSelectPlayListener(DlnaDeviceSelectPresenter presenter,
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
		msg.obj = reponse;
		presenter.handler.getHandler().sendMessage(msg);
		
		// The success message is queued before this request is issued. Passing this lets the
		// nested listener reach the same presenter's handler.
		presenter.tool.mediaRemenderplay(upnpService, device, new DlnaDeviceSelectNestedListener(this));
	}
}
