/*
 * Supplies the handler that RegistModel's tasks post their Runnables to; handleMessage reads the
 * message code and does nothing further.
 */
package wd.android.app.model;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class RegistHandler extends MyHandler {
	
	final RegistModel model;
	
	
	RegistHandler(RegistModel model){
		super();
		this.model = model;
	}


	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
	}

}
