/*
 * Pairs two BasePlay trackers for one playback, a non-realtime one and a realtime one chosen by
 * the PlayType, and forwards each lifecycle call to both, non-realtime first. Callers must follow
 * BasePlay's order: openPlayer, beginLoading, endLoading, beginPlay, endPlay, closePlayer; each
 * step throws CallOrderException when its predecessor is missing. An exception from the first
 * delegate ends the call, so the second misses that step. TVDTracker hands out instances that are
 * already opened.
 */
package com.alnonia.tvdtracker.command;

import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.command.notrealtime.LivePlay;
import com.alnonia.tvdtracker.command.notrealtime.Replay;
import com.alnonia.tvdtracker.command.notrealtime.ShiftPlay;
import com.alnonia.tvdtracker.command.notrealtime.VodPlay;
import com.alnonia.tvdtracker.command.realtime.RlivePlay;
import com.alnonia.tvdtracker.command.realtime.Rreplay;
import com.alnonia.tvdtracker.command.realtime.RshiftPlay;
import com.alnonia.tvdtracker.command.realtime.RvodPlay;
import com.alnonia.tvdtracker.entity.PlayStatus;
import com.alnonia.tvdtracker.entity.PlayType;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.exception.LoadingException;
import com.alnonia.tvdtracker.exception.ParameterInputException;

/**
 * @Description: Player class that drives an ordinary player and a realtime tracking player,
 *               both chosen by the play type given to the constructor
 * 
 */
public class Player {
    private BasePlay notRealtimePlay;
    private BasePlay realtimePlay;

    /**
     * Building any BasePlay reads the tracker's AlnoniaUtility, so this must run after
     * TVDTracker.initialize; a type with no case leaves both delegates null and makes every method
     * a no-op.
     */
    public Player(PlayType playType) {
        switch (playType) {
        case VODPLAY:
            notRealtimePlay = new VodPlay();
            realtimePlay = new RvodPlay();
            break;
        case LIVEPLAY:
            notRealtimePlay = new LivePlay();
            realtimePlay = new RlivePlay();
            break;
        case SHIFTPLAY:
            notRealtimePlay = new ShiftPlay();
            realtimePlay = new RshiftPlay();
            break;
        case REPLAY:
            notRealtimePlay = new Replay();
            realtimePlay = new Rreplay();
            break;

        default:
            break;
        }
    }

    /**
     * With a null videoInfo each delegate still marks loading begun but starts no stopwatch, so no
     * load time is recorded later.
     */
    public void beginLoading(final VideoInfo videoInfo) throws CallOrderException {
        if (notRealtimePlay != null) {
            notRealtimePlay.beginLoading(videoInfo);
        }

        if (realtimePlay != null) {
            realtimePlay.beginLoading(videoInfo);
        }
    }

    public void beginPlay() throws CallOrderException {
        if (notRealtimePlay != null) {
            notRealtimePlay.beginPlay();
        }

        if (realtimePlay != null) {
            realtimePlay.beginPlay();
        }
    }

    public void changeStatus(PlayStatus playStatus) throws ParameterInputException, CallOrderException {
        if (notRealtimePlay != null) {
            notRealtimePlay.changeStatus(playStatus);
        }

        if (realtimePlay != null) {
            realtimePlay.changeStatus(playStatus);
        }
    }

    /**
     * Each delegate sends its own group through the tracker; a SendException from the first leaves
     * the realtime one still open.
     */
    public void closePlayer() throws CallOrderException, SendException {
        if (notRealtimePlay != null) {
            notRealtimePlay.closePlayer();
        }

        if (realtimePlay != null) {
            realtimePlay.closePlayer();
        }

    }

    public void endLoading() throws CallOrderException, LoadingException {
        this.endLoading(true);
    }

    /**
     * With status false the first delegate records load state 2 and throws LoadingException, so
     * the realtime delegate never sees this call and stays in the loading state.
     */
    public void endLoading(boolean status) throws CallOrderException, LoadingException {
        if (notRealtimePlay != null) {
            notRealtimePlay.endLoading(status);
        }

        if (realtimePlay != null) {
            realtimePlay.endLoading(status);
        }
    }

    /**
     * Delegates to each player's endPlay(true), which stores elapsed play seconds in the group.
     */
    public void endPlay() throws CallOrderException, NullParameterException {
        if (notRealtimePlay != null) {
            notRealtimePlay.endPlay();
        }

        if (realtimePlay != null) {
            realtimePlay.endPlay();
        }
    }

    /**
     * A null videoInfo makes the first delegate throw NullParameterException before the realtime
     * one is opened.
     */
    public void openPlayer(VideoInfo videoInfo) throws NullParameterException, SendException {
        if (notRealtimePlay != null) {
            notRealtimePlay.openPlayer(videoInfo);
        }

        if (realtimePlay != null) {
            realtimePlay.openPlayer(videoInfo);
        }
    }

    /**
     * The play stopwatch is created only by beginPlay, so this and restartPlayTime need beginPlay
     * to have run first.
     */
    public void pausePlayTime() {
        if (notRealtimePlay != null) {
            notRealtimePlay.playStopWatch.pause();
        }

        if (realtimePlay != null) {
            realtimePlay.playStopWatch.pause();
        }
    }

    public void restartPlayTime() {
        if (notRealtimePlay != null) {
            notRealtimePlay.playStopWatch.start();
        }

        if (realtimePlay != null) {
            realtimePlay.playStopWatch.start();
        }
    }

}
