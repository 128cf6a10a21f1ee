/*
 * Dispatches start-screen messages to the presenter's view by msg.what, on the thread this handler
 * belongs to.
 */
package wd.android.app.presenter;

import android.os.Handler;
import android.os.Message;

import wd.android.app.bean.StartAdInfo;

class StartActivityHandler extends Handler {

	StartActivityHandler(StartActivityPresenter presenter){
		this.presenter = presenter;
	}
	
	final StartActivityPresenter presenter;
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		// What 1 opens the home page, 2 the guide and 3 the start ad, which needs msg.obj to be a
		// StartAdInfo; other values are ignored.
		case 1:
			presenter.view.onToHomePage();
			break;
		case 2:
			presenter.view.onShowGuideActivity();
			break;
		case 3:
			StartAdInfo sai = (StartAdInfo) msg.obj;
			presenter.view.onShowStartAdFragment(sai);
			break;
		}
	}
}
