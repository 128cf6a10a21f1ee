/*
 * Maps the MediaPlayer what code to an error name for play.onError, reports error_end, then calls
 * the caller's error listener and ignores its result.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class VideoViewErrorListener implements MediaPlayer.OnErrorListener {
	final GSVideoView view;

	VideoViewErrorListener(GSVideoView view) {
		this.view = view;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			// 服务器死掉时，我们会收到一个error回调
			view.play.onError("MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			// 比特流不能用于递送音视频。
			view.play.onError("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		default:
			// 未指定媒体框架错误。
			view.play.onError("MEDIA_ERROR_UNKNOWN");
			break;
		}

		view.play.onStateChanged("error_end");
		if (view.errorListener != null) {
			view.errorListener.onError(mp, what, extra);
		}

		// Returns false regardless of what the caller's listener returned; the preparing phase is
		// not ended on error here.
		return false;
	}
}
