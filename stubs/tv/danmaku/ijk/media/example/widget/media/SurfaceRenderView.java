// Stand-in for the ijkplayer example app's SurfaceView renderer: a view that draws nothing; its "surface" exists while it is attached to a window, and its callbacks hear of that and of its size.
package tv.danmaku.ijk.media.example.widget.media;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SurfaceRenderView extends View implements IRenderView {
	private final List<IRenderCallback> callbacks = new ArrayList<IRenderCallback>();
	private final ISurfaceHolder holder = new ISurfaceHolder() {
		@Override
		public void bindToMediaPlayer(IMediaPlayer mp) {
			// nothing is drawn, so the player gets no display
		}

		@Override
		public IRenderView getRenderView() {
			return SurfaceRenderView.this;
		}
	};
	private boolean surfaceReady;

	public SurfaceRenderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public boolean shouldWaitForResize() {
		// Always false in this stub; the example's SurfaceView renderer returns true.
		return false;
	}

	@Override
	public void setVideoSize(int videoWidth, int videoHeight) {
	}

	@Override
	public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
	}

	@Override
	public void setVideoRotation(int degree) {
		// Rotates this view; the example's SurfaceView renderer does not support rotation and
		// leaves the view as it is.
		setRotation(degree);
	}

	@Override
	public void setAspectRatio(int aspectRatio) {
	}

	@Override
	public void addRenderCallback(IRenderCallback callback) {
		callbacks.add(callback);
		if (surfaceReady) {
			callback.onSurfaceCreated(holder, getWidth(), getHeight());
			callback.onSurfaceChanged(holder, PixelFormat.RGBX_8888, getWidth(), getHeight());
		}
	}

	@Override
	public void removeRenderCallback(IRenderCallback callback) {
		callbacks.remove(callback);
	}

	public ISurfaceHolder getSurfaceHolder() {
		return holder;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		surfaceReady = true;
		for (IRenderCallback callback : new ArrayList<IRenderCallback>(callbacks)) {
			callback.onSurfaceCreated(holder, getWidth(), getHeight());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (surfaceReady) {
			for (IRenderCallback callback : new ArrayList<IRenderCallback>(callbacks)) {
				callback.onSurfaceChanged(holder, PixelFormat.RGBX_8888, w, h);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		surfaceReady = false;
		for (IRenderCallback callback : new ArrayList<IRenderCallback>(callbacks)) {
			callback.onSurfaceDestroyed(holder);
		}
		super.onDetachedFromWindow();
	}
}
