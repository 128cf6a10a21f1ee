/*
 * Four kinds of play; their ordinals run from VODPLAY at 0 to REPLAY at 3.
 */
package com.alnonia.tvdtracker.entity;

/**
 * The kinds of play the box reports.
 */
public enum PlayType {
	VODPLAY, LIVEPLAY, SHIFTPLAY, REPLAY
}
