package wd.android.app.presenter;

import wd.android.app.bean.Version;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.interfaces.IVersionModel;

/** Handles the result of the version check at start. */
class StartVersionListener implements IVersionModel.OnVersionListener {
    final StartActivityPresenter presenter;

    StartVersionListener(StartActivityPresenter presenter) {this.presenter = presenter;}

    /**
     * Failure still calls onShowUpdateDialog, passing null as the version, so the view must accept
     * null.
     */
    @Override
    public void onFailure() {
        presenter.view.onShowUpdateDialog(null);

        // message 2 when the guide is to be shown, else load the start ad
        if ( SettingHelper.getInstance().isShowGuide() ) {
            // While the guide is to be shown, the start ad is never loaded.
            presenter.handler.sendEmptyMessageDelayed(2, presenter.remainingSplashTime());
        } else {
            presenter.loadStartAdInfo();
        }
    }

    @Override
    public void onSuccess( Version version ) {
        // Same branching as onFailure; only the version passed to the dialog differs.
        presenter.view.onShowUpdateDialog(version);

        // message 2 when the guide is to be shown, else load the start ad
        if ( SettingHelper.getInstance().isShowGuide() ) {
            presenter.handler.sendEmptyMessageDelayed(2, presenter.remainingSplashTime());
        } else {
            presenter.loadStartAdInfo();
        }
    }
}
