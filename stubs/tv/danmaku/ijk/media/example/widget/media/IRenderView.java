// Stand-in for the ijkplayer example app's render view interface.
package tv.danmaku.ijk.media.example.widget.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IRenderView {
	View getView();

	boolean shouldWaitForResize();

	void setVideoSize(int videoWidth, int videoHeight);

	void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

	void setVideoRotation(int degree);

	void setAspectRatio(int aspectRatio);

	void addRenderCallback(IRenderCallback callback);

	void removeRenderCallback(IRenderCallback callback);

	/**
	 * The ijkplayer example's holder also gives its SurfaceHolder, Surface and SurfaceTexture;
	 * this one does not.
	 */
	interface ISurfaceHolder {
		void bindToMediaPlayer(IMediaPlayer mp);

		IRenderView getRenderView();
	}

	interface IRenderCallback {
		void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

		void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

		void onSurfaceDestroyed(ISurfaceHolder holder);
	}
}
