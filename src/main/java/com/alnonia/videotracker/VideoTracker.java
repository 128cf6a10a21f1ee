/*
 * Keeps one tracker per pair of profile IDs and creates the Play objects for live, VOD and
 * time-shift sessions. getInstance builds a tracker once per key and sets up the send queue and
 * error reporter for its IDs. newLivePlay, newVodPlay and newShiftPlay give each play a generated
 * ID and register it, and notifyPlayEnd removes it. The user ID goes to every registered play and
 * to plays added later. Device, manufacturer, chip and Context are static and shared by all
 * trackers, and most failures go to SDKErrorReporter instead of being thrown.
 */
package com.alnonia.videotracker;

import android.content.Context;

import com.alnonia.videotracker.config.VideoTrackerConfig;
import com.alnonia.videotracker.core.Config;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.play.LivePlay;
import com.alnonia.videotracker.play.Play;
import com.alnonia.videotracker.play.ShiftPlay;
import com.alnonia.videotracker.play.VodPlay;
import com.alnonia.videotracker.provider.ILiveInfoProvider;
import com.alnonia.videotracker.provider.IShiftInfoProvider;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.alnonia.videotracker.store.CookieStore;
import com.alnonia.videotracker.util.HardwareHelper;
import com.alnonia.videotracker.util.SDKErrorReporter;
import com.alnonia.videotracker.util.SendQueue;
import com.alnonia.videotracker.util.UniqueIDGenerator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoTracker {

	/**
	 * Trackers keyed by vdProfileId + "--" + sdProfileId.
	 */
	private static HashMap<String, VideoTracker> instances = new HashMap<String, VideoTracker>();
	/**
	 * Defaults reported until setDevice, setMfrs or setChip replace them for every tracker.
	 */
	private static String device = "Android";
	/**
	 * Set by each constructor, so every tracker uses the Context of the most recently created one.
	 */
	private static Context context;
	private static String mfrs = "-";
	private static String chip = "-";

	public static OnLogPost onLogPost = null;
	private String vdProfileId = null;
	private String sdProfileId = null;
	private String profileKey = "";
	private String cookieId = null;
	/**
	 * This tracker's plays by play ID; the new*Play methods add them and notifyPlayEnd removes
	 * them.
	 */
	private HashMap<String, Play> plays = null;
	/**
	 * Last value passed to setUserId; each play gets it when it is added.
	 */
	private String userId = null;

	private VideoTracker(Context context) {
		plays = new HashMap<String, Play>();
		VideoTracker.context = context;
	}

	/**
	 * Reads the same store name and key that saveCookieId writes.
	 */
	private String loadCookieId() {
		return CookieStore.getInstance("com.alnonia", context).getValue(
				"TRACKER_CookieIDKey");
	}

	private void saveCookieId(String value) {
		CookieStore.getInstance("com.alnonia", context).addOrSetValue(
				"TRACKER_CookieIDKey", value);
	}

	/**
	 * Failures are reported rather than thrown, so getInstance still registers the tracker.
	 */
	private void initSendQueue() {
		try {
			SendQueue.getInstance().initialize(vdProfileId, sdProfileId,
					context);
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());
		}
	}

	// 初始化错误
	private void initErrorReporter() {
		try {
			SDKErrorReporter.getInstance().initialize(vdProfileId, sdProfileId,
					context);
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());
		}
	}

	public static String getChipName() {
		return chip;
	}

	public static String getDeviceName() {
		return device;
	}

	public static VideoTracker getInstance(String vdProfileId,
			String sdProfileId, Context context) {
		VideoTracker o = null;
		// Example: IDs "a" and "b" give key "a--b"; a later call with the same IDs returns the
		// stored tracker and ignores the new context.
		String key = vdProfileId + "--" + sdProfileId;
		try {
			if (!instances.containsKey(key)) {
				o = new VideoTracker(context);
				o.vdProfileId = vdProfileId;
				o.sdProfileId = sdProfileId;
				o.profileKey = key;
				o.initSendQueue();
				o.initErrorReporter();
				instances.put(key, o);
			}
			TrackerLog.i("Alnonia", "InitTracker");
			o = instances.get(key);
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());
			o = null;
		}
		return o;
	}

	public static String getMfrsName() {
		return mfrs;
	}

	public static void setBackupConfigSource(String backupConfigUrl) {
		try {
			Config.getInstance().setBackupConfigSource(backupConfigUrl);
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	public static void setChip(String chip) {
		VideoTracker.chip = chip;
	}

	public static void setConfigSource(String configSourceUrl) {
		// Passes the URL to Config; errors are reported, not thrown.
		try {
			Config.getInstance().setConfigSource(configSourceUrl);

		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	public static void setDevice(String device) {
		VideoTracker.device = device;
	}

	public static void setLogListener(OnLogPost log) {
		onLogPost = log;
	}

	public static void setMfrs(String mfrs) {
		VideoTracker.mfrs = mfrs;
	}

	/** The share of viewers whose plays are reported, 0 to 1. */
	public static void setSamplingRate(double samplingRate) {
		// Unlike the other static setters, this does not catch exceptions from Config.
		Config.getInstance().setSamplingRate(samplingRate);
	}

	public static void setSDTimeout(int sDTimeout) {
		try {
			VideoTrackerConfig.setSDLoadingTimeout(sDTimeout);

		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	public static void setVDTimeout(int vDTimeout) {
		try {
			VideoTrackerConfig.setVDLoadingTimeout(vDTimeout);
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	public void addPlay(String playID, Play play) {
		try {
			// A null play is stored as well; a non-null one receives the current user ID, which
			// may still be null.
			plays.put(playID, play);
			if (play != null) {
				play.updateUserId(userId);
			}
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	public String getCookieID() {
		try {
			// Cached after the first successful lookup. If nothing is stored, the device ID
			// becomes the cookie ID and is saved, so later loads return the same value; on an
			// exception it is logged and the current value, possibly null, is returned.
			if (cookieId == null || cookieId == "") {
				String id = loadCookieId();
				if (id == null) {
					cookieId = HardwareHelper.getDeviceId(context);
					saveCookieId(cookieId);
				} else {
					cookieId = id;
				}
			}
		} catch (Exception ex) {
			TrackerLog.e("GetCookie",ex.getLocalizedMessage());
		}
		return cookieId;
	}

	public String getProfileKey() {
		return profileKey;
	}

	public String getSdProfileID() {
		return sdProfileId;
	}

	public String getVdProfileID() {
		return vdProfileId;
	}

	/**
	 * Returns null when videoInfo or its VideoID is null or construction fails; otherwise the play
	 * is registered under a fresh unique ID before it is returned.
	 */
	public LivePlay newLivePlay(VideoInfo videoInfo, ILiveInfoProvider player) {
		LivePlay o = null;
		if (videoInfo != null && videoInfo.VideoID != null) {
			try {
				TrackerLog.i("Alnonia", "new live play");
				String playID = UniqueIDGenerator.Generate();
				o = new LivePlay(playID, vdProfileId, sdProfileId, videoInfo,
						player, context);
				addPlay(playID, o);
			} catch (Exception ex) {
				SDKErrorReporter.getInstance().Report(ex.getMessage());
				o = null;
			}
		}
		return o;
	}

	public ShiftPlay newShiftPlay(VideoInfo videoInfo, IShiftInfoProvider player) {
		ShiftPlay o = null;
		if (videoInfo != null && videoInfo.VideoID != null) {
			// No try block here, so exceptions from ShiftPlay creation reach the caller.
			String playID = UniqueIDGenerator.Generate();
			o = new ShiftPlay(playID, vdProfileId, sdProfileId, videoInfo,
					player, context);
			addPlay(playID, o);
		}
		return o;
	}

	public VodPlay newVodPlay(VideoInfo videoInfo, IVodInfoProvider player) {
		VodPlay o = null;
		if (videoInfo != null && videoInfo.VideoID != null) {
			try {
				TrackerLog.i("Alnonia", "new vod play");
				String playID = UniqueIDGenerator.Generate();
				o = new VodPlay(playID, vdProfileId, sdProfileId, videoInfo,
						player, context);
				addPlay(playID, o);
			} catch (Exception ex) {
				SDKErrorReporter.getInstance().Report(ex.getMessage());
				o = null;
			}
		} else
			TrackerLog.e("VideoTracker.newVodPlay", "new vod play error!");
		return o;
	}

	/**
	 * Tells the parent play, if it is registered, that this child ended, then unregisters the
	 * child; removing an unknown ID does nothing.
	 */
	public void notifyPlayEnd(String playID, String parentPlayID,
			Boolean online) {
		try {
			if (parentPlayID != null && plays.get(parentPlayID) != null)
				plays.get(parentPlayID).notifyChildPlayEnd(playID, online);
			plays.remove(playID);
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	public void setUserId(String userId) {
		try {
			this.userId = userId;
			// Pushes the new ID to every registered non-null play; plays added later get it
			// through addPlay.
			Iterator iter = plays.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				Play play = (Play) entry.getValue();
				if (play != null) {
					play.updateUserId(userId);
				}
			}
		} catch (Exception ex) {
			SDKErrorReporter.getInstance().Report(ex.getMessage());

		}
	}

	/**
	 * Callback type stored by setLogListener in the public static onLogPost; it receives a post
	 * URL string.
	 */
	public interface OnLogPost {
		void log(String postUrl);
	}
}
