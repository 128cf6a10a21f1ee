/*
 * Time-shift variant of RvodPlay that reports under the group name "rsfp" by default. Each
 * overridden call only adds an "RSFP" log line before delegating. Fields, channel splitting, the
 * refresher thread, beginPlay and endPlay all come from RvodPlay unchanged.
 */
package com.alnonia.tvdtracker.command.realtime;

import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.log.TrackerLogger;

public class RshiftPlay extends RvodPlay {

	public RshiftPlay() {
		this("rsfp");
	}

	/**
	 * Subclasses may pass another group name; RvodPlay registers its fields on whatever group that
	 * name resolves to.
	 */
	protected RshiftPlay(String groupName) {
		super(groupName);
	}

	@Override
	public void beginLoading(VideoInfo videoinfo) throws CallOrderException {
		TrackerLogger.getLogger().info("RSFP", "RshiftPlay beginLoading()");

		super.beginLoading(videoinfo);
	}

	@Override
	public void changeStatus(PlayStatus newStatus) throws CallOrderException {
		TrackerLogger.getLogger().info("RSFP", "RshiftPlay changeStatus()");

		super.changeStatus(newStatus);
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("RSFP", "RshiftPlay closePlayer()");

		super.closePlayer();
	}

	@Override
	public void openPlayer(VideoInfo videoinfo) throws NullParameterException, SendException {
		TrackerLogger.getLogger().info("RSFP", "RshiftPlay openPlayer()");

		super.openPlayer(videoinfo);
	}
}
