// Stand-in for the maker's old player library VideoView: draws nothing, played by the ijkplayer stand-in's engine; listeners get no MediaPlayer; setVideoScale fixes its size.
package com.media;

import java.io.IOException;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoView extends View {
	final IjkMediaPlayer player = new IjkMediaPlayer();
	private MySizeChangeLinstener mySizeChangeLinstener;
	private int scaleWidth;
	private int scaleHeight;

	public interface MySizeChangeLinstener {
		void doMyThings();
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoURI(Uri uri) {
		player.reset();
		try {
			player.setDataSource(getContext(), uri, null);
			player.prepareAsync();
		} catch (IOException e) {
			Log.w("VideoView", "cannot open " + uri, e);
		}
	}

	public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
		player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				listener.onPrepared(null);
				if (mySizeChangeLinstener != null) {
					mySizeChangeLinstener.doMyThings();
				}
			}
		});
	}

	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener listener) {
		player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer mp) {
				listener.onCompletion(null);
			}
		});
	}

	public void setMySizeChangeLinstener(MySizeChangeLinstener listener) {
		mySizeChangeLinstener = listener;
	}

	public void start() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

	public void seekTo(int msec) {
		player.seekTo(msec);
	}

	public int getCurrentPosition() {
		return (int) player.getCurrentPosition();
	}

	public int getDuration() {
		return (int) player.getDuration();
	}

	public int getVideoWidth() {
		return player.getVideoWidth();
	}

	public int getVideoHeight() {
		return player.getVideoHeight();
	}

	public void stopPlayback() {
		player.release();
	}

	public void setVideoScale(int width, int height) {
		scaleWidth = width;
		scaleHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (scaleWidth > 0 && scaleHeight > 0) {
			setMeasuredDimension(scaleWidth, scaleHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
