/*
 * When playback completes, reports stopped to the GSMediaPlayer's play and then calls the caller's
 * completion listener if one is set; play must already exist.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final GSMediaPlayer player;

	MediaPlayerCompletionListener(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		player.play.onStateChanged("stopped");
		if (player.completionListener != null) {
			player.completionListener.onCompletion(mediaPlayer);
		}
	}
}
