/*
 * On prepare, calls the caller's listener first, fills metaInfo from the player if none was set,
 * marks the player prepared so a later error does not end preparing again, and ends preparing as
 * successful.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final GSMediaPlayer player;

	MediaPlayerPreparedListener(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {

		if (player.preparedListener != null) {
			player.preparedListener.onPrepared(mediaPlayer);
		}

		// 设置的MetaInfo后，prepare完成
		if (player.metaInfo == null) {
			player.metaInfo = player.createMetaInfo(mediaPlayer);
		}

		player.prepared = true;
		player.play.generalEndPerparing(true, player.metaInfo);
	}
}
