/*
 * Opens a Seeking event on the video's CDN when the state begins, keeping its id so endHandle
 * closes that same event.
 */
package com.alnonia.videotracker.core;

class SeekingLogic extends StateHandler {
	public SeekingLogic(PlayLogic play) {
		super(play);
	}

	private int seekEventId;

	@Override
	public void beginHandle(String param) {
		seekEventId = playLogic.beginEvent("Seeking", "播放状态",
				playLogic._videoInfo.Cdn, 0);
		super.beginHandle(param);
	}

	@Override
	public void endHandle(String param) {
		playLogic.endEvent(seekEventId);
		super.endHandle(param);
	}
}
