/*
 * Tracks live-channel playback on top of BasePlay. It adds channel name and id fields to the group
 * named for this player ("pl" by default). Those fields are written from VideoInfo both when
 * loading begins and when the player opens. Status changes are limited to buffering or playing,
 * and the play-order check uses the inherited isBeginPlay flag.
 */
package com.alnonia.tvdtracker.command.notrealtime;

import com.alnonia.core.Group;
import com.alnonia.core.GroupManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.command.BasePlay;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.exception.ParameterInputException;
import com.alnonia.tvdtracker.log.TrackerLogger;

public class LivePlay extends BasePlay {

	private Group			group;
	private final String	channelField	= "ch";
	private final String	channelIdField	= "chid";

	public LivePlay() {
		this ("pl");
	}
	
	/**
	 * Subclasses pass their own group name. The group is looked up by that name after super(s),
	 * and when the lookup returns null the channel fields are not added.
	 */
	protected LivePlay(String s){
		super(s);
		GroupManager groupManager = TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = groupManager.getGroup(s);
		if (group != null) {
			try {
				group.addField(channelField, "-", 64);
				group.addField(channelIdField);
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("PL", e.getLocalizedMessage());
			}
		}
	}

	/**
	 * A null channel name or id leaves that field untouched by this call.
	 */
	private void fillVideoInfo(VideoInfo videoInfo) throws NullParameterException {
		if (videoInfo.channelName != null) {
			group.setValue(channelField, videoInfo.channelName);
		}
		if (videoInfo.channelId != null) {
			group.setValue(channelIdField, videoInfo.channelId);
		}
	}

	@Override
	public void beginLoading(VideoInfo videoInfo) throws CallOrderException {
		TrackerLogger.getLogger().info("PL", "LivePlay beginLoading()");
		super.beginLoading(videoInfo);
		// Errors writing the channel fields are logged, so beginLoading still completes once
		// super.beginLoading has run.
		try {
			fillVideoInfo(videoInfo);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("PL", e.getLocalizedMessage());
		}
	}

	@Override
	public void changeStatus(PlayStatus playStatus) throws CallOrderException, ParameterInputException {
		TrackerLogger.getLogger().info("PL", "LivePlay changeStatus()");
		// Requires the inherited isBeginPlay flag to be set, or a CallOrderException is thrown.
		// Only BUFFING and PLAYING are stored; any other status raises ParameterInputException,
		// and a null status throws NullPointerException from the equals call.
		if (!isBeginPlay) {
			throw new CallOrderException("LivePlay call changeStatus without beginPlay.");
		} else if (playStatus.equals(PlayStatus.BUFFING) || playStatus.equals(PlayStatus.PLAYING)) {
			currentPlayStatus = playStatus;
		}else{
			throw new ParameterInputException("LivePlay status can only be buffering or playing!");
		}
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("PL", "LivePlay openPlayer()");
		super.closePlayer();
	}

	@Override
	public void openPlayer(VideoInfo videoInfo) throws NullParameterException, SendException {
		TrackerLogger.getLogger().info("PL", "LivePlay openPlayer()");
		// super.openPlayer runs first, then the channel fields are filled, and only then does
		// sendGroup run. Unlike beginLoading, a field-write failure here reaches the caller.
		super.openPlayer(videoInfo);
		fillVideoInfo(videoInfo);
		sendGroup();
	}
}
