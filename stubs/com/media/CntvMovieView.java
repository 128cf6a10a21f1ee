// Stand-in for the maker's old native player view (used below Android 4.0): the draw-nothing VideoView of this package; its events reach the play listener, and it plays by itself once prepared.
package com.media;

import java.io.IOException;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CntvMovieView extends VideoView {
	public interface PlayLinstener {
		void FirstPlay();

		void PlayingBuffering();

		void BufferingPlay();

		void CompletePlay();
	}

	public CntvMovieView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoPath(String path) throws IOException {
		setVideoURI(Uri.parse(path));
	}

	public void setDisplayMode(int mode) {
		// nothing is drawn, in any mode
	}

	public void setPlayLinstener(final PlayLinstener listener) {
		setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				start();
				listener.FirstPlay();
			}
		});
		player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
					listener.PlayingBuffering();
				} else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
					listener.BufferingPlay();
				}
				return false;
			}
		});
		setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				listener.CompletePlay();
			}
		});
	}
}
