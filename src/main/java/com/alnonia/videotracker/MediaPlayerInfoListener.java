/*
 * Reports MediaPlayer buffering start and end as buffering and playing, then forwards every info
 * event to the caller's listener and returns false.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class MediaPlayerInfoListener implements MediaPlayer.OnInfoListener {
	final GSMediaPlayer player;

	MediaPlayerInfoListener(GSMediaPlayer player) {
		this.player = player;
	}

	// Called to indicate an info or a warning.
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case 701: // MediaPlayer.MEDIA_INFO_BUFFERING_START
			// Buffering that starts within 2000 ms of the last seek completion is not reported;
			// for example, a seek done at 10,000 ms and buffering at 11,500 ms differ by 1,500, so
			// it is skipped.
			if (System.currentTimeMillis() - player.lastSeekTime > 2000)
				player.play.onStateChanged("buffering");
			break;
		case 702: // MediaPlayer.MEDIA_INFO_BUFFERING_END
			player.play.onStateChanged("playing");
			break;
		}
		if (player.infoListener != null) {
			player.infoListener.onInfo(mp, what, extra);
		}
		return false;
	}
}
