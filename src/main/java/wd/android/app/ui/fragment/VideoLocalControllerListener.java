/*
 * Adjusts the local player's controller each time it is shown, hiding the download, more and
 * listen buttons.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.ControllerConfig;
import wd.android.app.player.OnControllerConfigListeners;

class VideoLocalControllerListener implements OnControllerConfigListeners {
    final VideoLocalFragment fragment;

    VideoLocalControllerListener(VideoLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewVisible(boolean isShow, ControllerConfig config) {
        // Only the showing case is handled; hiding leaves the config unchanged.
        if (isShow) {
            config.setDownBtnVisible(false);
            config.setMoreVisible(false);
            config.setListenerVisible(false);
        }
    }
}
