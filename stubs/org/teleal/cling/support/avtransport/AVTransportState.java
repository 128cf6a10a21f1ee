// Stand-in's own renderer state behind an AVTransport service (there is no real renderer): the media URI, the transport state and a clock-driven position that stops at the track duration the renderer was given.
package org.teleal.cling.support.avtransport;

import java.util.Map;
import java.util.WeakHashMap;

import android.os.SystemClock;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportState;

public class AVTransportState {
	private static final Map<Service, AVTransportState> STATES = new WeakHashMap<Service, AVTransportState>();
	private String uri;
	private TransportState state = TransportState.NO_MEDIA_PRESENT;
	private long positionMs;
	private long since;
	private long durationSeconds;

	public static synchronized AVTransportState of(Service service) {
		AVTransportState s = STATES.get(service);
		if (s == null) {
			s = new AVTransportState();
			STATES.put(service, s);
		}
		return s;
	}

	/** The length of the current track, as the renderer learns it from the media. */
	public synchronized void setTrackDurationSeconds(long seconds) {
		durationSeconds = seconds;
	}

	public synchronized TransportState getTransportState() {
		position();
		return state;
	}

	public synchronized void setURI(String uri) {
		this.uri = uri;
		state = TransportState.STOPPED;
		positionMs = 0;
		durationSeconds = 0;
	}

	public synchronized void play() {
		requireMedia();
		if (state != TransportState.PLAYING) {
			positionMs = position();
			since = SystemClock.uptimeMillis();
			state = TransportState.PLAYING;
		}
	}

	public synchronized void pause() {
		if (getTransportState() != TransportState.PLAYING) {
			throw new IllegalStateException("Transition not available");
		}
		positionMs = position();
		state = TransportState.PAUSED_PLAYBACK;
	}

	public synchronized void stop() {
		if (uri != null) {
			state = TransportState.STOPPED;
		}
		positionMs = 0;
	}

	public synchronized void seek(String target) {
		requireMedia();
		long ms = ModelUtil.fromTimeString(target) * 1000;
		positionMs = durationSeconds > 0 ? Math.min(ms, durationSeconds * 1000) : ms;
		since = SystemClock.uptimeMillis();
	}

	public synchronized MediaInfo getMediaInfo() {
		return new MediaInfo(uri, ModelUtil.toTimeString(durationSeconds));
	}

	public synchronized PositionInfo getPositionInfo() {
		return new PositionInfo(ModelUtil.toTimeString(durationSeconds), ModelUtil.toTimeString(position() / 1000));
	}

	public synchronized TransportInfo getTransportInfo() {
		return new TransportInfo(getTransportState());
	}

	private void requireMedia() {
		if (uri == null) {
			throw new IllegalStateException("Transition not available");
		}
	}

	/** The current position; a track that has played to its end is stopped there. */
	private long position() {
		if (state != TransportState.PLAYING) {
			return positionMs;
		}
		long p = positionMs + SystemClock.uptimeMillis() - since;
		if (durationSeconds > 0 && p >= durationSeconds * 1000) {
			positionMs = 0;
			state = TransportState.STOPPED;
			return 0;
		}
		return p;
	}
}
