/*
 * Tracks time-shifted playback as a VodPlay that uses the "sfp" group. Every override logs under
 * the "SFP" tag and then delegates unchanged, so VodPlay's field filling, call-order rule and
 * sending apply as they are.
 */
package com.alnonia.tvdtracker.command.notrealtime;

import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.log.TrackerLogger;

public class ShiftPlay extends VodPlay {

	public ShiftPlay() {
		this("sfp");
	}

	/**
	 * Protected so a subclass can reuse this class with its own group name.
	 */
	protected ShiftPlay(String s) {
		super(s);
	}

	@Override
	public void beginLoading(VideoInfo videoInfo) throws CallOrderException {
		TrackerLogger.getLogger().info("SFP", "RePlay beginLoading()");
		super.beginLoading(videoInfo);
	}

	@Override
	public void changeStatus(PlayStatus playStatus) throws CallOrderException {
		TrackerLogger.getLogger().info("SFP", "RePlay changeStatus()");
		super.changeStatus(playStatus);
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("SFP", "RePlay closePlayer()");
		super.closePlayer();
	}

	@Override
	public void openPlayer(VideoInfo videoInfo) throws NullParameterException, SendException {
		TrackerLogger.getLogger().info("SFP", "RePlay openPlayer()");
		super.openPlayer(videoInfo);
	}

}
