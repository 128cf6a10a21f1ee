/*
 * Controller listener for the CCTV live player: each time the controller is shown it hides the
 * more button.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.ControllerConfig;
import wd.android.app.player.OnControllerConfigListeners;

/**
 * 控制栏配置监听
 */
class ZhiboYangShiControllerConfigListener implements OnControllerConfigListeners {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiControllerConfigListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onViewVisible(boolean isVisible, ControllerConfig controllerView) {
        if (isVisible) {
            // Nothing is done on hide, because the button state only matters while the controller
            // is visible.
            controllerView.setMoreVisible(false);
        }
    }
}
