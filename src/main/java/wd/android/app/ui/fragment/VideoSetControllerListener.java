/*
 * Switches the player controller between its full-screen and half-screen on-demand configurations
 * each time the controller view becomes visible, depending on the full-screen flag it receives.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.ControllerConfig;
import wd.android.app.player.OnControllerConfigListeners;

class VideoSetControllerListener implements OnControllerConfigListeners
{
    final VideoSetFragment fragment;

    VideoSetControllerListener(VideoSetFragment videoSetFragment) {
        fragment = videoSetFragment;
    }

    @Override
    public void onViewVisible(boolean isFullScreen, ControllerConfig controllerConfig) {
        // The choice is made again on every visibility change, so the configuration follows the
        // current screen mode.
        if (isFullScreen)
            controllerConfig.setVodFullConfig();
        else
            controllerConfig.setVodHalfConfig();
    }
}
