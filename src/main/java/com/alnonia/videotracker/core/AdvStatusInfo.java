/*
 * A mutable public record of one ad play; isFinished stays false until it is set.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.entity.VideoInfo;

/**
 * An ad play inside a play: its play id, video and whether it has ended.
 */
public class AdvStatusInfo {

	public String advPlayID;
	public VideoInfo videoInfo;
	public boolean isFinished;
}
