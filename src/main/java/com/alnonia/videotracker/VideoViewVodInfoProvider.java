/*
 * VOD info provider for GSVideoView: bitrate 0, frame rate -1, and the position as the view's
 * milliseconds divided by 1000, for example 90,500 ms gives 90.5 seconds.
 */
package com.alnonia.videotracker;

import com.alnonia.videotracker.provider.IVodInfoProvider;

class VideoViewVodInfoProvider implements IVodInfoProvider {
	final GSVideoView view;

	VideoViewVodInfoProvider(GSVideoView view) {
		this.view = view;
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
		return view.getCurrentPosition() / 1000d;
	}
}
