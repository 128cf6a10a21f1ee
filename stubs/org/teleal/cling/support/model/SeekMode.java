// Stand-in for Cling support's AVTransport seek modes (both take a time target).
package org.teleal.cling.support.model;

public enum SeekMode {
	/**
	 * Cling's enum has further modes, such as TRACK_NR.
	 */
	ABS_TIME, REL_TIME
}
