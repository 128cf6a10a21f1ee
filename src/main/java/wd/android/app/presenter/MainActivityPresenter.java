/*
 * Reacts to connectivity changes for the main activity. It shows a toast when the connection is
 * Wi-Fi or lost. Whenever the network is up while UrlData or AdStrategyData is not yet
 * initialised, it asks StartInitModel for the main config through a MainConfigCallback.
 */
package wd.android.app.presenter;

import android.net.ConnectivityManager;

import wd.android.app.global.AdStrategyData;
import wd.android.app.global.UrlData;
import wd.android.app.model.AdStrategyModel;
import wd.android.app.model.StartInitModel;
import wd.android.app.model.interfaces.IAdStrategyModel;
import wd.android.app.model.interfaces.IStartInitModel;
import wd.android.app.tool.ToastUtils;
import wd.android.custom.MainApp;
import wd.android.framework.BasePresenter;

public class MainActivityPresenter extends BasePresenter {

    IStartInitModel startInitModel;
    IAdStrategyModel adStrategyModel ;
    public MainActivityPresenter() {
        startInitModel = new StartInitModel();
        adStrategyModel = new AdStrategyModel();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {
    	
    	// Connections of any other type show no toast; the config check below runs on every call
    	// whichever toast branch fired.
    	if(isAvailable && networkType == ConnectivityManager.TYPE_WIFI){
    		ToastUtils.showToast(MainApp.context, "您正在使用WIFI网络", 2000);
    	}else if(!isAvailable){
    		ToastUtils.showToast(MainApp.context, "您的网络已断开", 2000);
    	}
    	
        // This condition holds on each later available notice until both isInit flags are true, so
        // a start without network recovers once a connection appears.
        if (isAvailable && (!UrlData.isInit || !AdStrategyData.isInit)) {
            startInitModel.getMainConfig(new MainConfigCallback(this));
        }
    }

}
