/*
 * Runs when the media is prepared: it sets the current state to 2, notifies the listeners, records
 * the video size and applies any pending seek. If the target state is 3, it also starts playback.
 * When the video size is known and a render view exists, the start may wait until the surface
 * matches the video. In that case RenderCallback.onSurfaceChanged does the start once the sizes
 * agree.
 */
package wd.android.app.player.ijk;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final CBoxIjkPlayer player;

    PreparedListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        Log.e(player.tag, "IjkPlayer_OnPrepared");

        // 修改播放状态（已准备）
        player.currentState = 2;

        // 回调 onPrepared
        if (player.playerListeners != null) {
            player.playerListeners.onPrepared(player);
        }

        // 获取视频的宽度和高度
        player.videoWidth = mp.getVideoWidth();
        player.videoHeight = mp.getVideoHeight();

        // 获取上次播放的位置
        long seekToPosition = player.seekWhenPrepared;

        // 视频定位
        if (seekToPosition != 0) {
            player.seekTo(seekToPosition);
        }

        if (player.videoWidth != 0 && player.videoHeight != 0) {
            // 修正视频大小
            if (player.renderView != null) {
                player.renderView.setVideoSize(player.videoWidth, player.videoHeight);
                player.renderView.setVideoSampleAspectRatio(player.videoSarNum, player.videoSarDen);
                // 验证是否可以播放
                if (!(player.renderView.shouldWaitForResize() && (player.surfaceWidth != player.videoWidth || player.surfaceHeight != player.videoHeight))) {
                    if (player.targetState == 3) {
                        player.start();
                    } else if (!player.isPlaying()
                            && (seekToPosition == 0 && player.getCurrentPosition() > 0)) {
                    }
                }
            }
        } else if (player.targetState == 3) {
            player.start();
        }
    }
}
