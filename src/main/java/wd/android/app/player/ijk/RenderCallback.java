/*
 * Tracks the render surface for the player. When the surface is created, it is bound to an
 * existing media player, or the video is opened if there is none. A size change records the
 * surface size and may start playback, and destruction unbinds the surface. Each callback ignores
 * holders that come from any render view other than the player's current one.
 */
package wd.android.app.player.ijk;

import android.util.Log;

import tv.danmaku.ijk.media.example.widget.media.IRenderView;

class RenderCallback implements IRenderView.IRenderCallback {
    final CBoxIjkPlayer player;

    RenderCallback(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
        Log.e(player.tag, "Surface-Changed");
        if (holder.getRenderView() != player.renderView) {
            Log.e(player.tag, "onSurfaceChanged: unmatched render callback");
            return;
        }

        player.surfaceWidth = w;
        player.surfaceHeight = h;
        boolean isValidState = (player.targetState == 3);
        // The size is valid when the view does not need to wait for a resize, or when the surface
        // already matches the video. For example, a 1280x720 video on a 1280x720 surface is valid.
        boolean hasValidSize = !player.renderView.shouldWaitForResize() || (player.videoWidth == w && player.videoHeight == h);

        if (player.mediaPlayer != null && isValidState && hasValidSize) {
            if (player.seekWhenPrepared != 0) {
                player.seekTo(player.seekWhenPrepared);
            }
            player.start();
        }
    }

    @Override
    public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
        Log.e(player.tag, "Surface-Created");
        if (holder.getRenderView() != player.renderView) {
            Log.e(player.tag, "onSurfaceCreated: unmatched render callback");
            return;
        }

        player.surfaceHolder = holder;
        // If no media player exists yet, the new surface is what triggers opening the video.
        if (player.mediaPlayer != null) {
            player.bindSurfaceHolder(player.mediaPlayer, player.surfaceHolder);
        } else {
            player.openVideo();
        }
    }

    @Override
    public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
        Log.e(player.tag, "Surface-Destroyed");
        if (holder.getRenderView() != player.renderView) {
            Log.e(player.tag, "onSurfaceDestroyed: unmatched render callback");
            return;
        }
        player.surfaceHolder = null;
        player.bindSurfaceHolder(player.mediaPlayer, null);
    }
}
