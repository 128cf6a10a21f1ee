/*
 * Pause state handler with no state of its own; begin and end only delegate to StateHandler.
 */
package com.alnonia.videotracker.core;

class PauseLogic extends StateHandler {
	public PauseLogic(PlayLogic play) {
		super(play);
	}

	@Override
	public void beginHandle(String param) {
		super.beginHandle(param);
	}

	@Override
	public void endHandle(String param) {
		super.endHandle(param);
	}
}
