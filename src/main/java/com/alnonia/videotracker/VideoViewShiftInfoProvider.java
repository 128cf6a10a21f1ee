/*
 * Time-shift info provider for GSVideoView: bitrate and frame rate are 0 and the position is null,
 * whatever the view is doing.
 */
package com.alnonia.videotracker;

import com.alnonia.videotracker.provider.IShiftInfoProvider;

import java.util.Date;

class VideoViewShiftInfoProvider implements IShiftInfoProvider {
	final GSVideoView view;

	VideoViewShiftInfoProvider(GSVideoView view) {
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

	@Override
	public Date getPosition() {
		return null;
	}
}
