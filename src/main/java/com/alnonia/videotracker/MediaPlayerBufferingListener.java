/*
 * Forwards MediaPlayer buffering percentages to the caller's listener held on GSMediaPlayer, doing
 * nothing when none is set; it reports no tracking state.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class MediaPlayerBufferingListener implements
		MediaPlayer.OnBufferingUpdateListener {
	final GSMediaPlayer player;

	MediaPlayerBufferingListener(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		if (player.bufferingUpdateListener != null) {
			player.bufferingUpdateListener.onBufferingUpdate(mediaPlayer,
					percent);
		}
	}
}
