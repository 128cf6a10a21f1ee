/*
 * Tracks a live-channel playback as a realtime record group. The constructor registers channel
 * name, channel id and "lc" fields on the group, and beginLoading and openPlayer copy channel data
 * from VideoInfo into them. openPlayer sends the group once. beginPlay starts an
 * RlivePlayRefresher thread that re-sends the group on a timer with the elapsed play seconds in
 * "lc". endPlay stops that thread, waits for it, resets "lc" to 0 and sends a final record.
 * changeStatus is accepted only after beginPlay.
 */
package com.alnonia.tvdtracker.command.realtime;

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
import com.alnonia.tvdtracker.exception.LoadingException;
import com.alnonia.tvdtracker.exception.ParameterInputException;
import com.alnonia.tvdtracker.log.TrackerLogger;

/**
 * Live play.
 */
public class RlivePlay extends BasePlay {

	/**
	 * Refresher thread started by beginPlay; endPlay interrupts it and joins it.
	 */
	private Thread playThread;

	// Interval in seconds between refresh sends; set to 0 to stop the refresher.
	int sendFrequency = ConfigManager.getConfig().getRealTimeSendFrequence();

	private final String channelKey = "ch";
	private final String channelIdKey = "chid";
	/**
	 * RlivePlayRefresher writes elapsed seconds under the literal "lc", so this key must stay
	 * equal to that literal.
	 */
	private final String loadCountKey = "lc";

	/**
	 * Shared with RlivePlayRefresher, which writes into it from its own thread; stays null when
	 * GroupManager has no group of this name, and then no fields are registered.
	 */
	Group group;

	public RlivePlay() {
		this("rpl");
	}

	protected RlivePlay(String groupName) {
		super(groupName);

		TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = GroupManager.getGroup(groupName);
		if (group != null) {
			try {
				group.addField(channelKey, "-", 64);
				group.addField(channelIdKey);
				group.addField(loadCountKey, "0", 16);
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("RPL", e.getLocalizedMessage());
			}
		}
	}

	/**
	 * A null channel name or id leaves that field at its current value, so a later call with
	 * partial info keeps the earlier data.
	 */
	private void fillVideoInfo(VideoInfo videoinfo) throws NullParameterException {
		if (videoinfo.channelName != null) {
			group.setValue(channelKey, videoinfo.channelName);
		}
		if (videoinfo.channelId != null) {
			group.setValue(channelIdKey, videoinfo.channelId);
		}
	}

	@Override
	public void beginLoading(VideoInfo videoinfo) throws CallOrderException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay beginLoading()");
		super.beginLoading(videoinfo);

		try {
			fillVideoInfo(videoinfo);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("RPL", e.getLocalizedMessage());
		}
	}

	@Override
	public void beginPlay() throws CallOrderException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay beginPlay()");

		super.beginPlay();

		playThread = new Thread(new RlivePlayRefresher(this));
		playThread.start();
	}

	@Override
	public void changeStatus(PlayStatus newStatus) throws ParameterInputException, CallOrderException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay changeStatus()");

		if (!isBeginPlay) {
			throw new CallOrderException("RlivePlay call changeStatus without beginPlay.");
		}

		// Live playback accepts only BUFFING and PLAYING; any other status is refused and the
		// current status stays as it was.
		if (!newStatus.equals(PlayStatus.BUFFING) && !newStatus.equals(PlayStatus.PLAYING)) {
			throw new ParameterInputException("RlivePlay status can only be buffering or playing!");
		}

		currentPlayStatus = newStatus;
	}

	@Override
	public void closePlayer() throws CallOrderException, SendException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay closePlayer()");

		super.closePlayer();
	}

	@Override
	public void endLoading() throws LoadingException, CallOrderException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay endLoading()");

		super.endLoading();
	}

	@Override
	public void endLoading(boolean endPlay) throws LoadingException, CallOrderException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay endLoading()");

		super.endLoading(endPlay);

	}

	@Override
	public void endPlay() throws NullParameterException, CallOrderException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay endPlay()");

		super.endPlay();

		// Cleared before the interrupt so that the refresher, woken from its sleep, finds its loop
		// condition false and exits instead of starting another round.
		sendFrequency = 0;
		if (playThread != null) {
			playThread.interrupt();
			try {
				// Waiting here keeps a refresh send still in progress from landing after the final
				// record below; if this thread is itself interrupted, its flag is restored and the
				// wait is abandoned.
				playThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		group.setValue(loadCountKey, 0);
		try {
			sendGroup();
		} catch (SendException e) {
			TrackerLogger.getLogger().error("RPL", e.getLocalizedMessage());
		}
	}

	@Override
	public void openPlayer(VideoInfo videoinfo) throws NullParameterException, SendException {
		TrackerLogger.getLogger().info("RPL", "RlivePlay openPlayer()");

		super.openPlayer(videoinfo);

		fillVideoInfo(videoinfo);

		// The configured send interval goes into "lc" for the opening record, so a setting of 30
		// sends "lc" as 30; a negative setting leaves the field unchanged.
		if (ConfigManager.getConfig().getRealTimeSendFrequence() >= 0) {
			group.setValue(loadCountKey, ConfigManager.getConfig().getRealTimeSendFrequence());
		}

		sendGroup();
	}
}
