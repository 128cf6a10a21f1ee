// Stand-in for the ijkplayer example app's TextureView renderer: the same draw-nothing view as SurfaceRenderView.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;

public class TextureRenderView extends SurfaceRenderView {
	public TextureRenderView(Context context) {
		super(context);
	}
}
