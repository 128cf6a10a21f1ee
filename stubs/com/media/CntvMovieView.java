// Stand-in for the maker's old native player view (used below Android 4.0): Android's VideoView plays and its
// events reach the play listener; it plays by itself once prepared.
package com.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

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

	public void setDisplayMode(int mode) {
		// the view fills its layout in every mode
	}

	public void setPlayLinstener(final PlayLinstener listener) {
		setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				start();
				listener.FirstPlay();
			}
		});
		setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
					listener.PlayingBuffering();
				} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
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
