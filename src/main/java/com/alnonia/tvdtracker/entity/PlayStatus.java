/*
 * The two states a player reports, with no other data attached.
 */
package com.alnonia.tvdtracker.entity;

/**
 * What a player is doing.
 */
public enum PlayStatus {
	PLAYING, BUFFING
}
