/*
 * Live info provider for GSMediaPlayer that always reports 0 for bitrate and frame rate; the
 * stored player is never read.
 */
package com.alnonia.videotracker;

import com.alnonia.videotracker.provider.ILiveInfoProvider;

class MediaPlayerLiveInfoProvider implements ILiveInfoProvider {

	final GSMediaPlayer player;

	MediaPlayerLiveInfoProvider(GSMediaPlayer player) {
		this.player = player;
	}

	@Override
	public double getBitrate() {
		return 0;
	}

	@Override
	public double getFramesPerSecond() {
		return 0;
	}
}
