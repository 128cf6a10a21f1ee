/*
 * Returns the same values as MediaPlayerVodInfoProvider: bitrate 0, frame rate -1, and the
 * player's position converted from milliseconds to seconds by dividing by 1000d.
 */
package com.alnonia.videotracker;

import com.alnonia.videotracker.provider.IVodInfoProvider;

class MediaPlayerVodInfoProviderCopy implements IVodInfoProvider {

	final GSMediaPlayer player;

	MediaPlayerVodInfoProviderCopy(GSMediaPlayer player) {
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
