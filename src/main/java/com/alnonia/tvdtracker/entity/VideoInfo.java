/*
 * A mutable holder for one played video's identifiers, names and labels; the fields are public,
 * the strings start null and videoDuration starts at 0.
 */
package com.alnonia.tvdtracker.entity;

/**
 * A video played on the box: programme, channel, column, labels and its length in seconds.
 */
public class VideoInfo {

	public String videoId;
	public String programId;
	public String programName;
	public String programType;
	public String channelId;
	public String channelName;
	public String channels;
	public String columnId;
	public String videoLabel;
	public String refurl;
	public int videoDuration;
	public String extendProperty1;
	public String extendProperty2;
}
