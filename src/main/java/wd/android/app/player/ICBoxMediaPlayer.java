/*
 * Player contract the video view drives: playback control and seeking, position, duration and
 * buffering queries, teardown, one listener for all player events, and loading of the video to
 * play.
 */
package wd.android.app.player;

import wd.android.app.player.bean.PlayVideoInfo;

/**
 * CBoxMediaPlayer
 *
 *
 */
public interface ICBoxMediaPlayer {

    void start();

    void pause();

    void stop();

    void seekTo(long pos);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getBufferPercentage();

    void release();

    float getVideoDecodeFramesPerSecond();

    void setOnMediaPlayerListeners(OnMediaPlayerListeners onMediaPlayerListeners);

    boolean getEnableBackgroundPlay();

    void setEnableBackgroundPlay(boolean enableBackgroundPlay);

    void setVideoInfo(PlayVideoInfo playVideoInfo);

    /**
     * The longer overloads add whether to reset the play position and whether to start
     * automatically; the defaults of the shorter forms are set by each implementation.
     */
    void setVideoInfo(PlayVideoInfo playVideoInfo, boolean resetPlayPosi);

    void setVideoInfo(PlayVideoInfo playVideoInfo, boolean resetPlayPosi, boolean autoStart);

    void setAspectRatio(int aspectRatio);
}
