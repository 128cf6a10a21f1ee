/*
 * Holds a MediaPlayer for callers and returns bitrate, frame rate and position exactly as they
 * were last set. Frame rate starts at -1 and bitrate at 0.
 */
package com.alnonia.videotracker.provider;

import android.media.MediaPlayer;

import java.util.Date;

/**
 * Shift info provider whose position is set by the caller rather than read from the player.
 */
public class MediaPlayerShiftInfoProvider implements IShiftInfoProvider {
    private MediaPlayer mediaPlayer;
    private double bitrate = 0;
    private double framesPerSecond = -1;
    /**
     * Stays null until setPosition is called, so consumers of getPosition must handle null.
     */
    private Date position = null;

    public MediaPlayerShiftInfoProvider(MediaPlayer mp) {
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

    @Override
    public Date getPosition()
    {
        return position;
    }

    public void setPosition(Date value)
    {
        position = value;
    }
}
