/*
 * Replay variant of RvodPlay that reports under the group name "rrep" by default. Each overridden
 * call only adds an "RREP" log line before delegating. Group fields, channel splitting, the
 * refresher thread, beginPlay and endPlay all come from RvodPlay unchanged.
 */
package com.alnonia.tvdtracker.command.realtime;

import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.log.TrackerLogger;

/**
 * live replay play.
 */
public class Rreplay extends RvodPlay {

	public Rreplay() {
		this("rrep");
	}

	/**
	 * Subclasses may pass another group name; RvodPlay registers its fields on whatever group that
	 * name resolves to.
	 */
	protected Rreplay(String groupName) {
		super(groupName);
	}

	@Override
	public void beginLoading(VideoInfo videoinfo) throws CallOrderException {
		TrackerLogger.getLogger().info("RREP", "RrePlay beginLoading()");

		super.beginLoading(videoinfo);
	}

	@Override
	public void changeStatus(PlayStatus newStatus) throws CallOrderException {
		TrackerLogger.getLogger().info("RREP", "RrePlay changeStatus()");

		super.changeStatus(newStatus);
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("RREP", "RrePlay closePlayer()");

		super.closePlayer();
	}

	@Override
	public void openPlayer(VideoInfo videoinfo) throws NullParameterException, SendException {
		TrackerLogger.getLogger().info("RREP", "RrePlay openPlayer()");

		super.openPlayer(videoinfo);
	}
}
