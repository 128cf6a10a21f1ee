// Stand-in for ijkplayer-java's player base: decodes and draws nothing; reads an HLS source's length and size, then reports prepared, size, position and completion on the main looper.
package tv.danmaku.ijk.media.player;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
	private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			position = duration;
			playing = false;
			if (onCompletionListener != null) {
				onCompletionListener.onCompletion(AbstractMediaPlayer.this);
			}
		}
	};
	private OnPreparedListener onPreparedListener;
	private OnCompletionListener onCompletionListener;
	private OnBufferingUpdateListener onBufferingUpdateListener;
	private OnVideoSizeChangedListener onVideoSizeChangedListener;
	private OnErrorListener onErrorListener;
	private OnInfoListener onInfoListener;
	private String source;
	private Map<String, String> headers;
	private int generation;
	private boolean prepared;
	private boolean playing;
	private boolean renderingStarted;
	private long duration;
	private long position;
	private long startedAt;
	private int videoWidth;
	private int videoHeight;

	@Override
	public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
		this.headers = headers;
		setDataSource(uri.toString());
	}

	@Override
	public void setDataSource(String path) throws IOException {
		if (path == null || path.length() == 0) {
			throw new IllegalArgumentException("no data source");
		}
		source = path;
	}

	@Override
	public String getDataSource() {
		return source;
	}

	@Override
	public void prepareAsync() {
		if (source == null) {
			throw new IllegalStateException("no data source");
		}
		final int current = ++generation;
		final String url = source;
		final Map<String, String> requestHeaders = headers;
		new Thread("AbstractMediaPlayer-prepare") {
			@Override
			public void run() {
				final long[] info = new long[3];
				boolean read;
				try {
					readSource(url, requestHeaders, info, 2);
					read = true;
				} catch (Exception e) {
					read = false;
				}
				final boolean ok = read;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (current != generation) {
							return;
						}
						if (!ok) {
							if (onErrorListener != null) {
								onErrorListener.onError(AbstractMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
							}
							return;
						}
						duration = info[0];
						videoWidth = (int) info[1];
						videoHeight = (int) info[2];
						prepared = true;
						if (onPreparedListener != null) {
							onPreparedListener.onPrepared(AbstractMediaPlayer.this);
						}
						if (videoWidth > 0 && onVideoSizeChangedListener != null) {
							// The sample aspect is always given as 1:1, as getVideoSarNum and
							// getVideoSarDen also return, never the stream's own.
							onVideoSizeChangedListener.onVideoSizeChanged(AbstractMediaPlayer.this, videoWidth, videoHeight, 1, 1);
						}
						if (onBufferingUpdateListener != null) {
							// Buffering is reported complete at once, and only once per prepare,
							// since no media data is fetched.
							onBufferingUpdateListener.onBufferingUpdate(AbstractMediaPlayer.this, 100);
						}
					}
				});
			}
		}.start();
	}

	/** Fills info with {duration ms (0 when unknown or live), width, height}; follows one variant of a master playlist. */
	private static void readSource(String url, Map<String, String> headers, long[] info, int depth) throws IOException {
		URL location = url.startsWith("/") ? new File(url).toURI().toURL() : new URL(url);
		URLConnection connection = location.openConnection();
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		InputStream in = connection.getInputStream();
		try {
			byte[] head = new byte[7];
			int n = 0;
			while (n < head.length) {
				int r = in.read(head, n, head.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			// A source that is not an HLS playlist returns here with all info 0, so it still
			// prepares, but with duration 0, no size event and no completion, where ijkplayer
			// would play it.
			if (n < head.length || !"#EXTM3U".equals(new String(head, "US-ASCII"))) {
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String variant = null;
			boolean variantNext = false;
			boolean ended = false;
			double seconds = 0;
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				line = line.trim();
				if (line.startsWith("#EXT-X-STREAM-INF")) {
					Matcher m = RESOLUTION.matcher(line);
					if (variant == null && m.find()) {
						info[1] = Long.parseLong(m.group(1));
						info[2] = Long.parseLong(m.group(2));
					}
					variantNext = variant == null;
				} else if (line.startsWith("#EXTINF:")) {
					int comma = line.indexOf(',');
					seconds += Double.parseDouble(line.substring(8, comma < 0 ? line.length() : comma));
				} else if (line.startsWith("#EXT-X-ENDLIST")) {
					ended = true;
				} else if (variantNext && line.length() > 0 && !line.startsWith("#")) {
					variant = new URL(location, line).toString();
					variantNext = false;
				}
			}
			if (ended) {
				info[0] = (long) (seconds * 1000);
			}
			if (variant != null && depth > 1) {
				readSource(variant, headers, info, depth - 1);
			}
		} finally {
			in.close();
		}
	}

	@Override
	public void start() {
		if (!prepared || playing) {
			return;
		}
		playing = true;
		startedAt = SystemClock.uptimeMillis();
		scheduleCompletion();
		if (!renderingStarted) {
			renderingStarted = true;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (playing && onInfoListener != null) {
						// Sent once per source as soon as play starts, though no frame is ever
						// rendered.
						onInfoListener.onInfo(AbstractMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
					}
				}
			});
		}
	}

	@Override
	public void pause() {
		if (playing) {
			position = getCurrentPosition();
			playing = false;
			mainHandler.removeCallbacks(completion);
		}
	}

	@Override
	public void stop() {
		pause();
		prepared = false;
	}

	@Override
	public void reset() {
		stop();
		generation++;
		source = null;
		headers = null;
		duration = 0;
		position = 0;
		videoWidth = 0;
		videoHeight = 0;
		renderingStarted = false;
	}

	@Override
	public void release() {
		reset();
		mainHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void seekTo(long msec) {
		if (!prepared) {
			return;
		}
		position = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
		startedAt = SystemClock.uptimeMillis();
		if (playing) {
			scheduleCompletion();
		}
	}

	private void scheduleCompletion() {
		mainHandler.removeCallbacks(completion);
		if (duration > 0) {
			// Completion comes only from this timer at the known duration, never from the stream
			// ending; with duration 0 it never fires, unlike a real player.
			mainHandler.postDelayed(completion, duration - position);
		}
	}

	@Override
	public long getCurrentPosition() {
		long now = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
		return duration > 0 ? Math.min(now, duration) : now;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public boolean isPlaying() {
		return playing;
	}

	@Override
	public int getVideoWidth() {
		return videoWidth;
	}

	@Override
	public int getVideoHeight() {
		return videoHeight;
	}

	@Override
	public int getVideoSarNum() {
		return 1;
	}

	@Override
	public int getVideoSarDen() {
		return 1;
	}

	@Override
	public void setDisplay(SurfaceHolder sh) {
	}

	@Override
	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	@Override
	public void setAudioStreamType(int streamtype) {
	}

	@Override
	public void setOnPreparedListener(OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	@Override
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		onBufferingUpdateListener = listener;
	}

	@Override
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		onVideoSizeChangedListener = listener;
	}

	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		onErrorListener = listener;
	}

	@Override
	public void setOnInfoListener(OnInfoListener listener) {
		onInfoListener = listener;
	}
}
