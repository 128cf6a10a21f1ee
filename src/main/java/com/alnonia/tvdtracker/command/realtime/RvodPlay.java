/*
 * Tracks on-demand playback as a realtime record group. The constructor registers column, program
 * type, label, video id, duration, referrer URL, "lc" and ten channel fields, and beginLoading and
 * openPlayer copy whatever VideoInfo supplies into them. openPlayer sends the group once with the
 * configured interval in "lc". beginPlay starts an RvodPlayRefresher thread that re-sends the
 * group on a timer with the elapsed play seconds, and endPlay stops and joins that thread, resets
 * "lc" to 0 and sends a final record. Rreplay and RshiftPlay reuse all of this under their own
 * group names.
 */
package com.alnonia.tvdtracker.command.realtime;

import com.alnonia.core.BasicHelper;
import com.alnonia.core.ConfigManager;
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

public class RvodPlay extends BasePlay {

	/**
	 * Refresher thread started by beginPlay; endPlay interrupts it and joins it.
	 */
	private Thread playThread;
	// Interval in seconds between refresh sends; set to 0 to stop the refresher.
	int sendFrequency = ConfigManager.getConfig().getRealTimeSendFrequence();

	private final String columnIdKey = "catid";
	private final String programTypeKey = "prot";
	private final String videoLabelKey = "lab";
	private final String videoIdKey = "vid";
	private final String durationKey = "d";
	private final String refurlKey = "refurl";

	private final String channel1Key = "ch1";
	private final String channel2Key = "ch2";
	private final String channel3Key = "ch3";
	private final String channel4Key = "ch4";
	private final String channel5Key = "ch5";
	private final String channel6Key = "ch6";
	private final String channel7Key = "ch7";
	private final String channel8Key = "ch8";
	private final String channel9Key = "ch9";
	private final String channel10Key = "ch10";

	/**
	 * Must match the literal "lc" that RvodPlayRefresher writes to.
	 */
	private final String elapsedSecondsKey = "lc";

	/**
	 * Written by the refresher thread as well as by the calling thread; stays null if GroupManager
	 * has no group of this name, and then no fields are registered.
	 */
	Group group;

	public RvodPlay() {
		this("rvod");
	}

	protected RvodPlay(String groupName) {
		super(groupName);

		TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = GroupManager.getGroup(groupName);

		if (group != null) {
			try {
				group.addField(columnIdKey);
				group.addField(programTypeKey, "-", 64);
				group.addField(videoLabelKey, "-", 512);
				group.addField(videoIdKey);
				group.addField(durationKey, "0", 16);
				group.addField(refurlKey, "-", 512);
				group.addField(elapsedSecondsKey, "0", 16);
				addChannelFields(group);
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("RVOD", e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Registers ch1 to ch10 in order; fillVideoInfo can fill at most these ten.
	 */
	private void addChannelFields(Group group) throws NullParameterException {
		group.addField(channel1Key, "-", 64);
		group.addField(channel2Key, "-", 64);
		group.addField(channel3Key, "-", 64);
		group.addField(channel4Key, "-", 64);
		group.addField(channel5Key, "-", 64);
		group.addField(channel6Key, "-", 64);
		group.addField(channel7Key, "-", 64);
		group.addField(channel8Key, "-", 64);
		group.addField(channel9Key, "-", 64);
		group.addField(channel10Key, "-", 64);
	}

	private void fillVideoInfo(VideoInfo videoinfo) throws NullParameterException {
		// A null or empty channels string leaves all ten channel fields as they were.
		if (!BasicHelper.isNullOrEmpty(videoinfo.channels)) {
			// Segments map in order to ch1 through ch10, and any beyond the tenth are dropped.
			// "news/sports/live" sets ch1 to "news", ch2 to "sports" and ch3 to "live", and leaves
			// ch4 to ch10 untouched. String.split drops trailing empty segments, so "a/b/" yields
			// two segments, while a leading "/" gives ch1 an empty value.
			String[] channelArray = videoinfo.channels.split("/");

			if (channelArray.length >= 1) {
				group.setValue(channel1Key, channelArray[0]);
			}
			if (channelArray.length >= 2) {
				group.setValue(channel2Key, channelArray[1]);
			}
			if (channelArray.length >= 3) {
				group.setValue(channel3Key, channelArray[2]);
			}
			if (channelArray.length >= 4) {
				group.setValue(channel4Key, channelArray[3]);
			}
			if (channelArray.length >= 5) {
				group.setValue(channel5Key, channelArray[4]);
			}
			if (channelArray.length >= 6) {
				group.setValue(channel6Key, channelArray[5]);
			}
			if (channelArray.length >= 7) {
				group.setValue(channel7Key, channelArray[6]);
			}
			if (channelArray.length >= 8) {
				group.setValue(channel8Key, channelArray[7]);
			}
			if (channelArray.length >= 9) {
				group.setValue(channel9Key, channelArray[8]);
			}
			if (channelArray.length >= 10) {
				group.setValue(channel10Key, channelArray[9]);
			}
		}
	}

	/**
	 * Fields whose VideoInfo value is null keep their current values, and so does the duration
	 * when it is 0 or less; a later call with partial info therefore does not wipe earlier data.
	 */
	private void setVideoValues(VideoInfo videoinfo) throws NullParameterException {
		if (videoinfo.columnId != null) {
			group.setValue(columnIdKey, videoinfo.columnId);
		}
		if (videoinfo.programType != null) {
			group.setValue(programTypeKey, videoinfo.programType);
		}
		if (videoinfo.videoLabel != null) {
			group.setValue(videoLabelKey, videoinfo.videoLabel);
		}
		if (videoinfo.videoId != null) {
			group.setValue(videoIdKey, videoinfo.videoId);
		}
		if (videoinfo.videoDuration > 0) {
			group.setValue(durationKey, videoinfo.videoDuration);
		}
		if (videoinfo.refurl != null) {
			group.setValue(refurlKey, videoinfo.refurl);
		}

		fillVideoInfo(videoinfo);
	}

	@Override
	public void beginLoading(VideoInfo videoinfo) throws CallOrderException {
		TrackerLogger.getLogger().info("RVOD", "RvodPlay beginLoading()");

		super.beginLoading(videoinfo);

		try {
			setVideoValues(videoinfo);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("RVOD", e.getLocalizedMessage());
		}

	}

	@Override
	public void beginPlay() throws CallOrderException {
		TrackerLogger.getLogger().info("RVOD", "RlivePlay beginPlay()");

		super.beginPlay();

		playThread = new Thread(new RvodPlayRefresher(this));
		playThread.start();
	}

	@Override
	public void changeStatus(PlayStatus newStatus) throws CallOrderException {
		TrackerLogger.getLogger().info("RVOD", "RvodPlay openPlayer()");

		// Unlike RlivePlay, any status is accepted once beginPlay has run.
		if (!isBeginPlay) {
			throw new CallOrderException("RvodPlay call changeStatus without beginPlay.");
		}

		currentPlayStatus = newStatus;
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("RVOD", "RvodPlay closePlayer()");

		super.closePlayer();
	}

	@Override
	public void endPlay() throws NullParameterException, CallOrderException {
		TrackerLogger.getLogger().info("RVOD", "RlivePlay endPlay()");

		super.endPlay();

		// Cleared before the interrupt so that the refresher, woken from its sleep, finds its loop
		// condition false and exits.
		sendFrequency = 0;
		if (playThread != null) {
			playThread.interrupt();
			try {
				// Joining keeps any refresher send from landing after the final record; if the
				// waiting thread is interrupted, its flag is restored and the wait is skipped.
				playThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		group.setValue(elapsedSecondsKey, 0);
		try {
			sendGroup();
		} catch (SendException e) {
			TrackerLogger.getLogger().error("RVOD", e.getLocalizedMessage());
		}
	}

	@Override
	public void openPlayer(VideoInfo videoinfo) throws SendException, NullParameterException {
		TrackerLogger.getLogger().info("RVOD", "RvodPlay openPlayer()");

		super.openPlayer(videoinfo);

		setVideoValues(videoinfo);

		// A setting of 30 sends "lc" as 30 in the opening record; a negative configured interval
		// leaves "lc" unchanged.
		if (ConfigManager.getConfig().getRealTimeSendFrequence() >= 0) {
			group.setValue(elapsedSecondsKey, ConfigManager.getConfig().getRealTimeSendFrequence());
		}
		sendGroup();
	}
}
