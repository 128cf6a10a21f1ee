/*
 * Tracks on-demand playback on top of BasePlay and is the base for Replay and ShiftPlay, which
 * only change the group name. It adds column, program type, label, video id, duration, referrer
 * URL and ten channel fields to the group named for the player. Those fields are filled from
 * VideoInfo when loading begins and when the player opens, and the group is sent on open. Any
 * status is accepted once play has begun, using the inherited isBeginPlay flag and
 * currentPlayStatus.
 */
package com.alnonia.tvdtracker.command.notrealtime;

import com.alnonia.core.BasicHelper;
import com.alnonia.core.Group;
import com.alnonia.core.GroupManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.command.BasePlay;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.log.TrackerLogger;

public class VodPlay extends BasePlay {

	private Group			group;
	private final String	catIdField		= "catid";
	private final String	protField		= "prot";
	private final String	labelField		= "lab";
	private final String	videoIdField	= "vid";
	private final String	durationField	= "d";
	private final String	refUrlField		= "refurl";
	private final String	channel1Field	= "ch1";
	private final String	channel2Field	= "ch2";
	private final String	channel3Field	= "ch3";
	private final String	channel4Field	= "ch4";
	private final String	channel5Field	= "ch5";
	private final String	channel6Field	= "ch6";
	private final String	channel7Field	= "ch7";
	private final String	channel8Field	= "ch8";
	private final String	channel9Field	= "ch9";
	private final String	channel10Field	= "ch10";

	public VodPlay() {
		this("vod");
	}

	/**
	 * The group is looked up by the same name given to BasePlay; when the lookup returns null, no
	 * fields are added here.
	 */
	protected VodPlay(String s) {
		super(s);
		GroupManager groupManager = TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = groupManager.getGroup(s);
		if (group != null) {
			try {
				group.addField(catIdField);
				group.addField(protField, "-", 64);
				group.addField(labelField, "-", 512);
				group.addField(videoIdField);
				group.addField(durationField, "0", 16);
				group.addField(refUrlField, "-", 512);
				// Channel fields here take a size argument of 64, smaller than the 512 used for
				// EPG's channel fields.
				addChannelFields(group);
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("VOD", e.getLocalizedMessage());
			}
		}
	}

	/**
	 * The parameter shadows the group field; the constructor passes in that same group.
	 */
	private void addChannelFields(Group group) throws NullParameterException {
		group.addField(channel1Field, "-", 64);
		group.addField(channel2Field, "-", 64);
		group.addField(channel3Field, "-", 64);
		group.addField(channel4Field, "-", 64);
		group.addField(channel5Field, "-", 64);
		group.addField(channel6Field, "-", 64);
		group.addField(channel7Field, "-", 64);
		group.addField(channel8Field, "-", 64);
		group.addField(channel9Field, "-", 64);
		group.addField(channel10Field, "-", 64);
	}

	/**
	 * Each field is written only when its value is present: a null string leaves its field
	 * untouched by this call, and a duration of 0 or below is skipped.
	 */
	private void fillVideoInfo(VideoInfo videoInfo) throws NullParameterException {
		if (videoInfo.columnId != null) {
			group.setValue(catIdField, videoInfo.columnId);
		}
		if (videoInfo.programType != null) {
			group.setValue(protField, videoInfo.programType);
		}
		if (videoInfo.videoLabel != null) {
			group.setValue(labelField, videoInfo.videoLabel);
		}
		if (videoInfo.videoId != null) {
			group.setValue(videoIdField, videoInfo.videoId);
		}
		if (videoInfo.videoDuration > 0) {
			group.setValue(durationField, videoInfo.videoDuration);
		}
		if (videoInfo.refurl != null) {
			group.setValue(refUrlField, videoInfo.refurl);
		}
		setChannels(videoInfo);
	}

	private void setChannels(VideoInfo videoInfo) throws NullParameterException {
		// Same split as EPG: "a/b" fills ch1 and ch2 only and segments past the tenth are dropped.
		// Trailing empty segments vanish under String.split, and a null or empty path writes
		// nothing.
		if (!BasicHelper.isNullOrEmpty(videoInfo.channels)) {
			String[] chs = videoInfo.channels.split("/");
			if (chs.length >= 1) {
				group.setValue(channel1Field, chs[0]);
			}
			if (chs.length >= 2) {
				group.setValue(channel2Field, chs[1]);
			}
			if (chs.length >= 3) {
				group.setValue(channel3Field, chs[2]);
			}
			if (chs.length >= 4) {
				group.setValue(channel4Field, chs[3]);
			}
			if (chs.length >= 5) {
				group.setValue(channel5Field, chs[4]);
			}
			if (chs.length >= 6) {
				group.setValue(channel6Field, chs[5]);
			}
			if (chs.length >= 7) {
				group.setValue(channel7Field, chs[6]);
			}
			if (chs.length >= 8) {
				group.setValue(channel8Field, chs[7]);
			}
			if (chs.length >= 9) {
				group.setValue(channel9Field, chs[8]);
			}
			if (chs.length >= 10) {
				group.setValue(channel10Field, chs[9]);
			}
		}
	}

	@Override
	public void beginLoading(VideoInfo videoInfo) throws CallOrderException {
		TrackerLogger.getLogger().info("VOD", "VodPlay beginLoading()");
		super.beginLoading(videoInfo);
		// Write errors are logged, so beginLoading completes once super.beginLoading has accepted
		// the call.
		try {
			fillVideoInfo(videoInfo);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("VOD", e.getLocalizedMessage());
		}
	}

	@Override
	public void changeStatus(PlayStatus playStatus) throws CallOrderException {
		TrackerLogger.getLogger().info("VOD", "VodPlay changeStatus()");
		// Unlike LivePlay, any status, including null, is stored once isBeginPlay is true. Before
		// that a CallOrderException is thrown and currentPlayStatus is unchanged.
		if (!isBeginPlay) {
			throw new CallOrderException("VodPlay call changeStatus without beginPlay.");
		} else {
			currentPlayStatus = playStatus;
		}
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("VOD", "VodPlay closePlayer()");
		super.closePlayer();
	}

	@Override
	public void openPlayer(VideoInfo videoInfo) throws NullParameterException, SendException {
		TrackerLogger.getLogger().info("VOD", "VodPlay openPlayer()");
		// super.openPlayer runs first, then the video fields are written, and then sendGroup sends
		// them. A NullParameterException here reaches the caller instead of being logged.
		super.openPlayer(videoInfo);
		fillVideoInfo(videoInfo);
		sendGroup();
	}

}
