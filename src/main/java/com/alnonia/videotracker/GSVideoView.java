/*
 * A VideoView that reports playback to a tracking Play by turning media callbacks, user control
 * calls and a polling timer into state strings for play.onStateChanged. The constructors register
 * internal completion, error and prepared listeners on the parent VideoView and create one info
 * provider per play type. setVideoTracker then picks the provider that matches playType and gets
 * the Play from PlayFactory. It must run before setVideoURI, start, pause, seekTo, stopPlayback or
 * the event methods, because those use play without a null check. After start, a Timer calls
 * updatePlaybackState every BUFFERTIMER_DELAY ms so that a stalled position is caught as
 * buffering.
 */
package com.alnonia.videotracker;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alnonia.videotracker.entity.MetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.play.Play;
import com.alnonia.videotracker.play.PlayFactory;
import com.alnonia.videotracker.provider.IInfoProvider;
import com.alnonia.videotracker.provider.ILiveInfoProvider;
import com.alnonia.videotracker.provider.IShiftInfoProvider;
import com.alnonia.videotracker.provider.IVodInfoProvider;

import java.util.Timer;

public class GSVideoView extends VideoView {
	
	// special parameters
	public static final String PLAYTYPE_LIVE = "lvpl";
	public static final String PLAYTYPE_VOD = "vopl";
	public static final String PLAYTYPE_SHIFT = "sfpl";
	public static final String PLAYTYPE_VIDEOAD = "adpl";
	/**
	 * Poll period in milliseconds for the position timer; a position that is unchanged between two
	 * ticks this far apart is reported as buffering.
	 */
	public static final int BUFFERTIMER_DELAY = 100;
	
	private Context context;
	/**
	 * Position in ms seen on the previous tick; it starts at 0.
	 */
	private long lastPosition;
	/**
	 * Result of isPlaying on the previous tick, used to report play and pause changes once each.
	 */
	private boolean wasPlaying;
	/**
	 * True from the moment buffering is reported until the position moves again.
	 */
	private boolean stalled;
	/**
	 * Polling timer; start replaces it, and pause, stopPlayback and finalize cancel it.
	 */
	private Timer timer;
	/**
	 * One of the PLAYTYPE_ codes, set by the playtype XML attribute, setPlayType or the
	 * three-argument setVideoTracker; setVideoTracker resets an unrecognised value to null.
	 */
	String playType;
	/**
	 * Tracking session; null until setVideoTracker succeeds.
	 */
	Play play = null;
	/**
	 * The caller's listeners, stored by the overridden setters; the internal listeners call them
	 * after doing their own reporting.
	 */
	MediaPlayer.OnCompletionListener completionListener = null;
	MediaPlayer.OnErrorListener errorListener = null;
	MediaPlayer.OnPreparedListener preparedListener = null;
	/**
	 * Listeners registered on the parent VideoView; they stay in place because the overridden
	 * setters no longer reach super.
	 */
	private MediaPlayer.OnCompletionListener internalCompletionListener;
	private MediaPlayer.OnErrorListener internalErrorListener;
	private MediaPlayer.OnPreparedListener internalPreparedListener;
	ILiveInfoProvider liveInfoProvider;
	IShiftInfoProvider shiftInfoProvider;
	IVodInfoProvider vodInfoProvider;
	/**
	 * Metadata used when preparing ends; if it is still null at prepare time,
	 * VideoViewPreparedListener builds it from playType.
	 */
	MetaInfo metaInfo;
	private VideoTracker tracker = null;
	private VideoInfo videoInfo = null;

	public GSVideoView(Context context) {
		super(context);
		this.context = context;
		playType = null;
		internalCompletionListener = new VideoViewCompletionListener(this);
		internalErrorListener = new VideoViewErrorListener(this);
		internalPreparedListener = new VideoViewPreparedListener(this);
		// Registered through super, because this class's own setters only store the caller's
		// listener.
		super.setOnCompletionListener(internalCompletionListener);
		super.setOnErrorListener(internalErrorListener);
		super.setOnPreparedListener(internalPreparedListener);

		liveInfoProvider = new VideoViewLiveInfoProvider(this);
		shiftInfoProvider = new VideoViewShiftInfoProvider(this);
		vodInfoProvider = new VideoViewVodInfoProvider(this);
	}

	public GSVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		playType = null;
		internalCompletionListener = new VideoViewCompletionListener(this);
		internalErrorListener = new VideoViewErrorListener(this);
		internalPreparedListener = new VideoViewPreparedListener(this);
		super.setOnCompletionListener(internalCompletionListener);
		super.setOnErrorListener(internalErrorListener);
		super.setOnPreparedListener(internalPreparedListener);

		// Reads the playtype attribute with no namespace so layout XML can set the play type; if
		// the attribute is absent, playType stays null.
		if (attrs.getAttributeValue(null, "playtype") != null) {
			playType = attrs.getAttributeValue(null, "playtype");

		}

		liveInfoProvider = new VideoViewLiveInfoProvider(this);
		shiftInfoProvider = new VideoViewShiftInfoProvider(this);
		vodInfoProvider = new VideoViewVodInfoProvider(this);

	}

	public GSVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		playType = null;
		internalCompletionListener = new VideoViewCompletionListener(this);
		internalErrorListener = new VideoViewErrorListener(this);
		internalPreparedListener = new VideoViewPreparedListener(this);
		super.setOnCompletionListener(internalCompletionListener);
		super.setOnErrorListener(internalErrorListener);
		super.setOnPreparedListener(internalPreparedListener);

		if (attrs.getAttributeValue(null, "playtype") != null) {
			playType = attrs.getAttributeValue(null, "playtype");

		}

		liveInfoProvider = new VideoViewLiveInfoProvider(this);
		shiftInfoProvider = new VideoViewShiftInfoProvider(this);
		vodInfoProvider = new VideoViewVodInfoProvider(this);

	}

	/**
	 * Runs on the Timer thread every BUFFERTIMER_DELAY ms. The position is recorded on every tick;
	 * a position equal to the last one is reported once as buffering. Once the position moves
	 * after that, playing is reported.
	 */
	final void updatePlaybackState() {
		// Compares against the previous tick, so each change in isPlaying is reported once,
		// whatever caused it.
		if (wasPlaying != isPlaying()) {
			if (isPlaying()) {
				play.onStateChanged("playing");
			} else {
				play.onStateChanged("paused");
			}
			wasPlaying = isPlaying();
		}
		long position = getCurrentPosition();
		// Example: ticks read 4000, 4000, 4000 and 4100 ms. The first stores 4000, the second
		// reports buffering, the third reports nothing and the fourth reports playing.
		if (position == lastPosition) {
			if (!stalled)
				play.onStateChanged("buffering");
			stalled = true;
		} else {
			lastPosition = position;
			if (stalled) {
				play.onStateChanged("playing");
				stalled = false;
			}
		}
	}

	/**
	 * The overloads fill a missing state or succFlag with "-" and a missing traffic with 1; the
	 * returned token is the value endEvent takes.
	 */
	public int beginEvent(String eventName) {
		return play.beginEvent(eventName, "-", "-", 1);
	}

	public int beginEvent(String eventName, int traffic) {
		return play.beginEvent(eventName, "-", "-", traffic);
	}

	public int beginEvent(String eventName, String state) {
		return play.beginEvent(eventName, state, "-", 1);
	}

	public int beginEvent(String eventName, String state, String succFlag,
			int traffic) {
		return play.beginEvent(eventName, state, succFlag, traffic);
	}

	public boolean endEvent(int tokenID) {
		return play.endEvent(tokenID);
	}

	@Override
	protected void finalize() throws Throwable {
		// Stops the polling timer if it is still set when the view is finalized.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.finalize();
	}

	public Boolean onError(String errorCode) {
		return play.onError(errorCode);
	}

	/**
	 * Unlike the other forwarding methods, this one does nothing when play is not yet set.
	 */
	public void onStateChanged(String playerState) {
		if (play != null)
			play.onStateChanged(playerState);
	}

	/**
	 * Reports paused and stops polling before pausing, so the frozen position is not reported as
	 * buffering.
	 */
	@Override
	public void pause() {
		play.onStateChanged("paused");
		if (timer != null)
			timer.cancel();
		super.pause();
	}

	@Override
	public void seekTo(int msec) {
		// Reports seeking before the parent starts the seek.
		play.onStateChanged("seeking");
		super.seekTo(msec);
	}

	@Override
	public void setMediaController(MediaController controller) {
		super.setMediaController(controller);
	}

	public void setMeta(MetaInfo meta) {
		metaInfo = meta;
	}

	/**
	 * Stores the listener rather than replacing the internal one on the parent;
	 * VideoViewCompletionListener forwards to it.
	 */
	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		completionListener = listener;
	}

	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		errorListener = listener;
	}

	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setPlayType(String type) {
		playType = type;
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
	}

	/**
	 * Stores the tracker and info, normalises playType, picks the matching provider and builds the
	 * Play with the tracker's two profile IDs. A null tracker, null info or unknown playType
	 * throws IllegalArgumentException, but tracker and videoInfo have already been overwritten by
	 * then. Ad plays reuse the VOD provider.
	 */
	public void setVideoTracker(VideoTracker _tracker, VideoInfo info) {
		tracker = _tracker;
		videoInfo = info;
		IInfoProvider infoProvider = null;
		// Any value outside the four codes becomes null, which makes the check below throw.
		if (PLAYTYPE_LIVE.equals(playType) || PLAYTYPE_SHIFT.equals(playType)
				|| PLAYTYPE_VIDEOAD.equals(playType)
				|| PLAYTYPE_VOD.equals(playType))
			;
		else
			playType = null;
		
		if (PLAYTYPE_LIVE.equals(playType)) {
			infoProvider = liveInfoProvider;
		} else if (PLAYTYPE_VOD.equals(playType)) {
			infoProvider = vodInfoProvider;
		} else if (PLAYTYPE_SHIFT.equals(playType)) {
			infoProvider = shiftInfoProvider;
		} else if (PLAYTYPE_VIDEOAD.equals(playType)) {
			infoProvider = vodInfoProvider;
		}

		if (tracker == null || videoInfo == null || playType == null) {
			throw new IllegalArgumentException(new String("Illegal Argument For VideoTracker"));
		}
		
        
		
		play = PlayFactory.getPlayInstance(playType, tracker.getVdProfileID(),
				tracker.getSdProfileID(), info, infoProvider,
				this.context); // use factory to produce specified palys
		
	}
	
	/**
	 * Sets playType first so the two-argument form validates and uses it.
	 */
	public void setVideoTracker(VideoTracker _tracker, VideoInfo info,String playtypeIn) {
		playType = playtypeIn;
		setVideoTracker(_tracker,info);
	}

	@Override
	public void setVideoURI(Uri uri) {
		// Opens the preparing phase before the parent starts loading; VideoViewPreparedListener
		// closes it with generalEndPerparing.
		play.beginPerparing();
		play.onStateChanged("preparing");
		super.setVideoURI(uri);
	}

	@Override
	public void start() {
		// Reports playing and then replaces the timer, since a cancelled Timer cannot schedule
		// again. The first tick runs at once, then one runs every BUFFERTIMER_DELAY ms on the
		// Timer's own thread.
		play.onStateChanged("playing");
		super.start();
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		PositionUpdateTask task = new PositionUpdateTask(this);
		timer.schedule(task, 0, BUFFERTIMER_DELAY);
	}

	@Override
	public void stopPlayback() {
		// Reports stopped and stops polling before the parent releases playback.
		play.onStateChanged("stopped");
		if (timer != null)
			timer.cancel();
		super.stopPlayback();
	}

	/**
	 * Uses the same defaults as beginEvent but returns the boolean from play.traceEvent instead of
	 * a token.
	 */
	public boolean traceEvent(String eventName) {
		return play.traceEvent(eventName, "-", "-", 1);
	}

	public boolean traceEvent(String eventName, int traffic) {
		return play.traceEvent(eventName, "-", "-", traffic);
	}

	public boolean traceEvent(String eventName, String state) {
		return play.traceEvent(eventName, state, "-", 1);
	}

	public boolean traceEvent(String eventName, String state, String msg,
			int traffic) {
		return play.traceEvent(eventName, state, msg, traffic);
	}
}
