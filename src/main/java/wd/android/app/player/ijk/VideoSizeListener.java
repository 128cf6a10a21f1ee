/*
 * Updates the player when the video size changes. It re-reads the width, height and sample aspect
 * ratio from the media player, pushes them to the render view, and requests a new layout.
 */
package wd.android.app.player.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final CBoxIjkPlayer player;

    VideoSizeListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // The values are read from mp, and the callback's own size arguments are not used.
        player.videoWidth = mp.getVideoWidth();
        player.videoHeight = mp.getVideoHeight();
        player.videoSarNum = mp.getVideoSarNum();
        player.videoSarDen = mp.getVideoSarDen();
        if (player.videoWidth != 0 && player.videoHeight != 0) {
            if (player.renderView != null) {
                player.renderView.setVideoSize(player.videoWidth, player.videoHeight);
                player.renderView.setVideoSampleAspectRatio(player.videoSarNum, player.videoSarDen);
            }
            player.requestLayout();
        }
    }
}
