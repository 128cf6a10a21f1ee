/*
 * On seek completion, stamps lastSeekTime, which MediaPlayerInfoListener uses to skip buffering
 * reports for 2000 ms, then reports playing and forwards the event to the caller's listener.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class MediaPlayerSeekCompleteListener implements
		MediaPlayer.OnSeekCompleteListener {
	final GSMediaPlayer player;

	MediaPlayerSeekCompleteListener(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onSeekComplete(MediaPlayer mediaPlayer) {
		player.lastSeekTime = System.currentTimeMillis();
		player.play.onStateChanged("playing");

		if (player.seekCompleteListener != null) {
			player.seekCompleteListener.onSeekComplete(mediaPlayer);
		}
	}
}
