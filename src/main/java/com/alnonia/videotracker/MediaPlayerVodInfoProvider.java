/*
 * VOD info provider for GSMediaPlayer: bitrate 0, frame rate -1, and the position as the player's
 * milliseconds in seconds, for example 12,345 ms gives 12.345.
 */
package com.alnonia.videotracker;

import com.alnonia.videotracker.provider.IVodInfoProvider;

class MediaPlayerVodInfoProvider implements IVodInfoProvider {

	final GSMediaPlayer player;

	MediaPlayerVodInfoProvider(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public double getBitrate() {
		return 0;
	}

	@Override
	public double getFramesPerSecond() {
		return -1;
	}

	@Override
	public double getPosition() {
		return player.getCurrentPosition() / 1000d;
	}
}
