/*
 * Buffering state handler; begin and end only delegate to the StateHandler base behaviour.
 */
package com.alnonia.videotracker.core;

class BufferingLogic extends StateHandler {
	public BufferingLogic(PlayLogic play) {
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
