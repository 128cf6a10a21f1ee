/*
 * Picks the full-screen or half-screen on-demand controller configuration for VideoSetFragment2's
 * player whenever the controller view is shown.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.ControllerConfig;
import wd.android.app.player.OnControllerConfigListeners;

class VideoSetFragment2ControllerListener implements OnControllerConfigListeners
{
    final VideoSetFragment2 fragment;

    @Override
    public void onViewVisible(boolean fullScreen, ControllerConfig config) {

        // The fragment reference is the only state this listener keeps, so the choice depends only
        // on the flag it receives.
        if (fullScreen) {
            config.setVodFullConfig();
        } else {
            config.setVodHalfConfig();
        }
    }

    VideoSetFragment2ControllerListener(VideoSetFragment2 videoSetFragment2)
    {
        fragment = videoSetFragment2;
    }
}
