/*
 * When the media completes, reports stopped on the view's play and then calls the completion
 * listener the caller set on GSVideoView, if there is one.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {
	final GSVideoView view;

	VideoViewCompletionListener(GSVideoView view) {
		this.view = view;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		view.play.onStateChanged("stopped");
		if (view.completionListener != null) {
			view.completionListener.onCompletion(mp);
		}

	}
}
