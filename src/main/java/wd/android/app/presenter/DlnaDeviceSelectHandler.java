/*
 * Receives DLNA command responses that arrive as messages and shows them on the device-select
 * view.
 */
package wd.android.app.presenter;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;

import wd.android.framework.util.MyHandler;

class DlnaDeviceSelectHandler extends MyHandler {
	final DlnaDeviceSelectPresenter presenter;

	DlnaDeviceSelectHandler(DlnaDeviceSelectPresenter presenter) {
		this.presenter = presenter;
	}
	
	 @Override  
        public void handleMessage(Message msg) {  
            // Only what value 100 is acted on, with obj cast to DlnaRemoteExecuteResponse. Both
            // DlnaDeviceSelect listeners post that code for success and for failure, and any other
            // code is ignored.
            switch (msg.what) {  
                    case 100:  
                    	presenter.view.showDlnaDeviceHandleResult((DlnaRemoteExecuteResponse)msg.obj );
                    
                            break;  
                    default:  
                }  
        }
}
