/*
 * Supplies bitrate and frame rate to the tracker from values the caller sets, not from the
 * MediaPlayer, which is only kept for getMediaPlayer.
 */
package com.alnonia.videotracker.provider;

import android.media.MediaPlayer;

public class MediaPlayerLiveInfoProvider implements ILiveInfoProvider {
    private MediaPlayer mediaPlayer;
    private double bitrate = 0;
    /**
     * Reported as -1 until setFramesPerSecond is called; bitrate starts at 0.
     */
    private double framesPerSecond = -1;

    public MediaPlayerLiveInfoProvider(MediaPlayer mp) {
        this.mediaPlayer = mp;
    }

    @Override
    public double getBitrate() {
        return bitrate;
    }

    @Override
    public double getFramesPerSecond() {
        return framesPerSecond;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public void setFramesPerSecond(double framesPerSecond) {
        this.framesPerSecond = framesPerSecond;
    }
}
