/*
 * Reports playback position read live from the MediaPlayer, while bitrate and frame rate are
 * values the caller sets (0 and -1 until then).
 */
package com.alnonia.videotracker.provider;

import android.media.MediaPlayer;

public class MediaPlayerVodInfoProvider implements IVodInfoProvider {
    private MediaPlayer mediaPlayer;
    private double bitrate = 0;
    private double framesPerSecond = -1;

    public MediaPlayerVodInfoProvider(MediaPlayer mp) {
        this.mediaPlayer = mp;
    }

    @Override
    public double getBitrate() {
        return this.bitrate;
    }

    @Override
    public double getFramesPerSecond() {
        return this.framesPerSecond;
    }

    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public void setFramesPerSecond(double framesPerSecond) {
        this.framesPerSecond = framesPerSecond;
    }

    /**
     * getCurrentPosition gives milliseconds, so 12345 becomes 12.345 seconds; -1 means no player
     * or a failed read, for example when the player is in a state that throws.
     */
    @Override
    public double getPosition() {
        double res = -1;
        if (mediaPlayer == null) {
            res = -1;
        }
        else {
            try {
                res = mediaPlayer.getCurrentPosition() / 1000.0;
            }
            catch (Exception ex) {
                res = -1;
            }
        }
        return res;
    }
}
