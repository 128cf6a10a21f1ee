/*
 * Handles the result of the play command started by DlnaPlayerControlPlayListener. On both
 * outcomes, it posts the response as message code 100 to the handler of that listener's presenter,
 * so success and failure reach the view through one path.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class DlnaPlayerControlNestedListener implements MyClingTool.MyClingToolListern {
	final DlnaPlayerControlPlayListener playListener;

	DlnaPlayerControlNestedListener(DlnaPlayerControlPlayListener dlnaplayercontrolplaylistener) {
		playListener = dlnaplayercontrolplaylistener;
	}

	@Override
	public void onFailure(DlnaRemoteExecuteResponse reponse) {
		
		// A new Message is built for each response; nothing is chained after this step.
		Message msg = new Message();
		msg.what = 100;
		msg.obj =reponse;
		playListener.presenter.handler.getHandler().sendMessage(msg);
		
		
	}

	@Override
	public void onSuccess(DlnaRemoteExecuteResponse reponse) {
		
		Message msg = new Message();
		msg.what = 100;
		msg.obj =reponse;
		playListener.presenter.handler.getHandler().sendMessage(msg);
		
	}
}
