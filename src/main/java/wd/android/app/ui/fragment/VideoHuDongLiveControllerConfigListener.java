/*
 * Adjusts the controller config each time its visibility changes. The collect and listener buttons
 * are always hidden, and the top root bar follows the visible flag.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.ControllerConfig;
import wd.android.app.player.OnControllerConfigListeners;

class VideoHuDongLiveControllerConfigListener implements OnControllerConfigListeners {

    VideoHuDongLiveControllerConfigListener(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public void onViewVisible(boolean visible, ControllerConfig config) {
        config.setCollectBtnVisible(false);
        config.setListenerVisible(false);
        // Both branches together amount to setTopRootBarVisible(visible).
        if (!visible){
            config.setTopRootBarVisible(false);
        }else {
            config.setTopRootBarVisible(true);
        }
    }
}
