/*
 * Turns MediaPlayer errors into tracking reports: the what code becomes an error name for
 * play.onError, then error_end is reported and the caller's listener is called with its result
 * ignored.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
	final GSMediaPlayer player;

	MediaPlayerErrorListener(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			// 服务器死掉时，我们会收到一个error回调
			player.play.onError("MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			// 比特流不能用于递送音视频。
			player.play
					.onError("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		default:
			// 未指定媒体框架错误。
			player.play.onError("MEDIA_ERROR_UNKNOWN");
			break;
		}

		player.play.onStateChanged("error_end");
		if (player.errorListener != null) {
			player.errorListener.onError(mediaPlayer, what, extra);
		}

		// 如果发生错误，则prepare没有完成
		if (player.prepared == false) {
			if (player.metaInfo == null) {
				player.metaInfo = player.createMetaInfo(mediaPlayer);
			}
			player.play.generalEndPerparing(false, player.metaInfo);
		}

		// Returns false whatever the caller's listener returned, so MediaPlayer treats the error
		// as unhandled and goes on to its completion listener.
		return false;
	}

}
