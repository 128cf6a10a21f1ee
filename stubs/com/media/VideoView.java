// Stand-in for the maker's old player library VideoView: Android's VideoView plays; the size hook runs once
// the video is prepared, and setVideoScale fixes the view's size.
package com.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MySizeChangeLinstener mySizeChangeLinstener;
	private int scaleWidth;
	private int scaleHeight;

	public interface MySizeChangeLinstener {
		void doMyThings();
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared(mp);
				}
				if (mySizeChangeLinstener != null) {
					mySizeChangeLinstener.doMyThings();
				}
			}
		});
	}

	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setMySizeChangeLinstener(MySizeChangeLinstener listener) {
		mySizeChangeLinstener = listener;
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
