package com.alnonia.tvdtracker.command;

import com.alnonia.core.Group;
import com.alnonia.core.GroupManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.exception.LoadingException;
import com.alnonia.tvdtracker.exception.ParameterInputException;
import com.alnonia.tvdtracker.log.TrackerLogger;
import com.alnonia.tvdtracker.utils.CommonUtil;
import com.alnonia.tvdtracker.utils.StopWatch;

/**
 * @Description: Base class for all specific player class
 */
public abstract class BasePlay {
	private final String playIdField = "plid";
	private final String startTimeField = "st";
	private final String programIdField = "proid";
	private final String programNameField = "pron";

	public final String PLAY_PL = "pl";
	public final String PLAY_LOADTIME = "l";
	public final String PLAY_LOADSTATE = "f";

	private final String extendProperty1Field = "ex1";
	private final String extendProperty2Field = "ex2";

	protected boolean isOpen;
	protected boolean isBeginLoading;
	protected boolean isBeginPlay;
	protected boolean isEndLoading;

	protected PlayStatus currentPlayStatus;

	private Group group;

	protected StopWatch loadingStopWatch;
	public StopWatch playStopWatch;

	/**
	 * @param prefix
	 *            group名称的前缀
	 */

	protected BasePlay(String prefix) {
		// Dereferences the tracker's AlnoniaUtility, so a player may only be built after
		// TVDTracker.initialize.
		TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = GroupManager.addGroup(prefix);
		try {
			group.addField(this.playIdField);
			group.addField(this.startTimeField, "-", 20);
			group.addField(this.programIdField);
			group.addField(this.programNameField, "-", 64);
			group.addField(this.PLAY_PL, "0", 16);
			group.addField(this.PLAY_LOADSTATE, "0", 16);
			group.addField(this.PLAY_LOADTIME, "0", 16);

			group.addField(this.extendProperty1Field, "-", 64);
			group.addField(this.extendProperty2Field, "-", 64);
		} catch (NullParameterException e) {
            TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
        }
	}

	/**
	 * Fill the video info
	 * 
	 * @param videoInfo
	 * @throws NullParameterException
	 */
	private void fillVideoInfo(VideoInfo videoInfo) throws NullParameterException {
		// Only non-null values are written. A null property keeps the value set earlier, or the
		// field default.
		if (videoInfo.programId != null)
			group.setValue(this.programIdField, videoInfo.programId);
		if (videoInfo.programName != null)
			group.setValue(this.programNameField, videoInfo.programName);
		if (videoInfo.extendProperty1 != null)
			group.setValue(this.extendProperty1Field,
					videoInfo.extendProperty1);
		if (videoInfo.extendProperty2 != null)
			group.setValue(this.extendProperty2Field,
					videoInfo.extendProperty2);
	}

	/**
	 *  Mark loading as begun. If videoInfo is not null, starts the
	 *  loading stopwatch and collects program information.
	 * 
	 * @param videoInfo
	 *             Information of the program
	 * @throws CallOrderException
	 */
	public void beginLoading(VideoInfo videoInfo) throws CallOrderException {
		// Requires a prior successful openPlayer. With null videoInfo, only the flag is set: the
		// loading stopwatch is neither created nor started, and no program fields change.
		if (isOpen == false) {
			throw new CallOrderException("Player call beginLoading without openPlayer.");
		}

		// endLoading checks this flag.
		isBeginLoading = true;
		if (videoInfo != null) {
			if (loadingStopWatch == null) {
				loadingStopWatch = new StopWatch();
			}
			loadingStopWatch.start();
			try {
				fillVideoInfo(videoInfo);
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Start the stopwatch to indicate playing start
	 * 
	 * @throws CallOrderException
	 */
	public void beginPlay() throws CallOrderException {

		isBeginPlay = true;
		if (isEndLoading == false) {
			throw new CallOrderException("Player call beginPlay without endLoading.");
		}
		if (playStopWatch == null) {
			playStopWatch = new StopWatch();
		}
		playStopWatch.start();
		// Cleared so that another beginPlay needs a new endLoading first.
		isEndLoading = false;
	}

	/**
	 * This method should be implemented by sub-class
	 * 
	 * @param playStatus
	 *            Switch the status player changed into
	 * @throws ParameterInputException
	 * @throws CallOrderException 
	 */
	public abstract void changeStatus(PlayStatus playStatus)
			throws CallOrderException, ParameterInputException;

	/**
	 * close player,send out data group
	 * 
	 * @throws CallOrderException
	 * @throws SendException
	 */
	public void closePlayer() throws CallOrderException, SendException {
		if (isOpen == false) {
			throw new CallOrderException("Player call closePlayer without openPlayer.");
		}

		// isOpen is cleared before sending. If sendGroup throws SendException, the player is still
		// closed, but the stopwatches and the other flags are left as they were.
		isOpen = false;
		sendGroup();
		if (playStopWatch != null) {
			playStopWatch.dispose();
		}
		if (loadingStopWatch != null) {
			loadingStopWatch.dispose();
		}

		isBeginLoading = false;
		isEndLoading = false;
		isBeginPlay = false;

	}

	/**
	 *  Stop the stopwatch to indicate loading finished 
	 * 	with status true to indicate it is successful.
	 * 
	 * @throws CallOrderException
	 * @throws LoadingException
	 */
	public void endLoading() throws LoadingException, CallOrderException {
		this.endLoading(true);
	}

	/**
	 *  Stop the stopwatch to indicate loading finished
	 * 
	 * @param status
	 *             Success or fail
	 * @throws LoadingException
	 * @throws CallOrderException 
	 */
	public void endLoading(boolean status) throws LoadingException, CallOrderException {
		if (isBeginLoading == false) {
			throw new CallOrderException("Player call endLoading without beginLoading.");
		}
		
		isBeginLoading = false;
		isEndLoading = true;
		try {
			// Load state 1 means success and 2 means failure. On failure the state is recorded and
			// LoadingException is thrown. The catch below handles only NullParameterException, so
			// the LoadingException reaches the caller.
			if (status) {
				group.setValue(this.PLAY_LOADSTATE, 1);
				if (loadingStopWatch != null) {
					loadingStopWatch.pause();
					int timeValue = 0;
					// Elapsed milliseconds are stored as an int, for example 1500 ms is stored as
					// 1500.
					timeValue = (int) loadingStopWatch.getElapsedTimeMilliseconds();
					group.setValue(this.PLAY_LOADTIME, timeValue);
				}
			} else {
				group.setValue(this.PLAY_LOADSTATE, 2);
				throw new LoadingException("Video loading failed!");
			}
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
        }

	}

	
	/**
	 * Stop the stopwatch to indicate playing is finished normally
	 * 
	 * @throws CallOrderException
	 */
	public void endPlay() throws CallOrderException, NullParameterException {
		this.endPlay(true);
	}

	/**
	 * Stop the stopwatch to indicate playing is finished
	 * 
	 * @param status
	 *            Normal or abnormal end
	 * @throws CallOrderException
	 */
	public void endPlay(boolean status) throws CallOrderException {
		if (isBeginPlay == false) {
			throw new CallOrderException("Player call endPlay without beginPlay.");
		}
		
		// Requires beginPlay, which creates playStopWatch. The play length is stored as a decimal
		// string of elapsed seconds.
		playStopWatch.pause();
		String timeValue = "";
			timeValue = Long.toString(playStopWatch.getElapsedTimeSeconds());
			if (group != null) {
				try {
					group.setValue(this.PLAY_PL, timeValue);
				} catch (NullParameterException e) {
					TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
				}
				// An abnormal end is only logged. The recorded play length is the same either way.
				if (!status) {
					TrackerLogger.getLogger().info("info", "Video is not normally ended!");
				}
				// Reset only when the group exists, so with no group a later endPlay passes the
				// order check again.
				isBeginPlay = false;
			}
		
		
	}

	/**
	 * Return current play status
	 * 
	 * @return Current play status
	 */
	public PlayStatus getCurrentPlayStatus() {
		return currentPlayStatus;
	}

	/**
	 * Open player to log video info
	 * 
	 * @param videoInfo
	 *            Info of the program to be played
	 * @throws NullParameterException
	 * @throws SendException 
	 */
	public void openPlayer(VideoInfo videoInfo) throws NullParameterException, SendException {
		// A new play id and start time are made on every open, even if the null check below then
		// throws.
		String playID = CommonUtil.generateUniqueId();
		String startTime = CommonUtil.getCurrentTime();

		if (group == null || videoInfo == null) {
			throw new NullParameterException("Group or videoinfo can not be null! ");
		}
		try {
			group.setValue(this.playIdField, playID);
			group.setValue(this.startTimeField, startTime);
			
			fillVideoInfo(videoInfo);
			// Set only if every setValue succeeded. If one fails, the error is logged and the
			// player stays closed, so later calls throw CallOrderException.
			isOpen = true;
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
		}
	}

	public void sendGroup() throws SendException {
		// Data is sent by group name, so the name registered in the constructor must stay
		// unchanged.
		TVDTracker.getInstance().getAlnoniaUtility().sendData(group.getName());
	}
}
