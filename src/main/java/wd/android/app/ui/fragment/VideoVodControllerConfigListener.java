/*
 * Adjusts the player controller's buttons when its views become visible: for the base player it
 * shows the download button and hides the more button; otherwise cfg is left unchanged.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.ControllerConfig;
import wd.android.app.player.OnControllerConfigListeners;

class VideoVodControllerConfigListener implements OnControllerConfigListeners{
    final VideoVodFragment videoVodFragment;
    VideoVodControllerConfigListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }

    @Override
    public void onViewVisible(boolean playerBase, ControllerConfig cfg) {
        if (playerBase) {
            cfg.setDownBtnVisible(true);

            cfg.setMoreVisible(false);
        }
    }
}
