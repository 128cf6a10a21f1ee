/*
 * Moves the start sequence on after the ad strategy request. On success the strategy is first
 * handed to presenter.adStrategyModel and then presenter.checkVersion() runs. On failure the
 * version check runs anyway, so startup continues in both cases.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IAdStrategyModel;
import wd.android.app.player.bean.AdPadStrategy;

/** Handles the result of loading the ad strategy at start. */
class StartAdStrategyListener implements IAdStrategyModel.OnAdStrategyListener {
    final StartActivityPresenter presenter;

    StartAdStrategyListener(StartActivityPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onFailure() { presenter.checkVersion(); }

    @Override
    public void onSuccess( AdPadStrategy strategy ) {
        presenter.adStrategyModel.initAdPadStrategy(strategy);
        presenter.checkVersion();
    }
}
