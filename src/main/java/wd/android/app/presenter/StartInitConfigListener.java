package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.ConfigUrlInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.interfaces.IStartInitModel;

/** Handles the result of loading the main configuration at start. */
class StartInitConfigListener implements IStartInitModel.OnMainConfigListener {
    final StartActivityPresenter presenter;

    StartInitConfigListener(StartActivityPresenter presenter) { this.presenter = presenter; }

    /**
     * On failure only the encryption file is checked. The sub tab data and ad strategy are not
     * loaded, but the splash still moves on after its remaining time.
     */
    @Override
    public void onFailure( String errMsg ) {
        presenter.encryptionModel.checkEncryptionFile();

        // message 2 when the guide is to be shown, else message 1
        if ( SettingHelper.getInstance().isShowGuide() ) {
            presenter.handler.sendEmptyMessageDelayed(2, presenter.remainingSplashTime());
        } else {
            presenter.handler.sendEmptyMessageDelayed(1, presenter.remainingSplashTime());
        }
    }

    /**
     * Order kept: config URLs are initialized before the encryption check, the sub tab load and
     * the ad strategy load.
     */
    @Override
    public void onSuccess( List<ConfigUrlInfo> configUrlInfos ) {
        // initialize configuration addresses
        presenter.startInitModel.initConfigUrl(configUrlInfos);
        // check the encryption file
        presenter.encryptionModel.checkEncryptionFile();
        // load data of sub tab
        presenter.loadSubTabData();
        // load ad strategy info
        presenter.initAdStrategy();
    }
}
