// Stand-in for Cling support's AVTransport transport states.
package org.teleal.cling.support.model;

public enum TransportState {
	/**
	 * Cling's enum also has RECORDING, PAUSED_RECORDING and CUSTOM.
	 */
	STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
