/*
 * Reacts to info events from the player. Every event is logged and passed raw to the listeners
 * first, and then a few codes are mapped to dedicated callbacks. The rendering-start,
 * buffering-start and buffering-end events each call their own listener method. A rotation change
 * is stored on the player and pushed to the render view. The other known codes are only logged.
 */
package wd.android.app.player.ijk;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 获取播放信息
 */
class InfoListener implements IMediaPlayer.OnInfoListener {
    final CBoxIjkPlayer player;

    InfoListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        Log.e(player.tag, "IjkPlayer_Info:" + "what=" + what + "——" + "extra=" + extra);
        if (player.playerListeners != null) {
            // The generic onInfo call runs before the specific ones below, so a listener sees the
            // raw code first, even for events that also get a dedicated callback.
            player.playerListeners.onInfo(player, what, extra);
        }
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.e(player.tag, "视频渲染开始");
                // 视频渲染开始(回调)
                if (player.playerListeners != null) {
                    player.playerListeners.onVideoRenderingStart(player);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.e(player.tag, "缓存开始...");
                // 缓存开始(回调)
                if (player.playerListeners != null) {
                    player.playerListeners.onBufferingStart(player);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.e(player.tag, "...缓存结束");
                // 缓存结束(回调)
                if (player.playerListeners != null) {
                    player.playerListeners.onBufferingEnd(player);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                // The rotation is stored before the render-view null check, so the player records
                // it even when no view is attached.
                player.videoRotation = extra;
                Log.d(player.tag, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                if (player.renderView != null)
                    player.renderView.setVideoRotation(extra);
                break;
            // From here on, each case only logs. No state changes and no further callbacks are
            // made.
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                Log.d(player.tag, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.d(player.tag, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.d(player.tag, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.d(player.tag, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.d(player.tag, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                Log.d(player.tag, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                Log.d(player.tag, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                Log.d(player.tag, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            default:
                break;
        }
        // Always returns true, so every info event counts as handled, including unknown codes that
        // fall through to default.
        return true;
    }
}
