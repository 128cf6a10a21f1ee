/*
 * Live info provider for GSVideoView that reports 0 for bitrate and frame rate without reading the
 * view.
 */
package com.alnonia.videotracker;

import com.alnonia.videotracker.provider.ILiveInfoProvider;

class VideoViewLiveInfoProvider implements ILiveInfoProvider {
	final GSVideoView view;

	VideoViewLiveInfoProvider(GSVideoView view) {
		this.view = view;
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
