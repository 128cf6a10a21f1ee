/*
 * Gets the VideoTracker for the two profile ids and asks it for a live, time-shift or on-demand
 * play; any playType other than the two tags, null included, yields an on-demand play.
 */
package com.alnonia.videotracker.play;

import android.content.Context;

import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.provider.IInfoProvider;
import com.alnonia.videotracker.provider.ILiveInfoProvider;
import com.alnonia.videotracker.provider.IShiftInfoProvider;
import com.alnonia.videotracker.provider.IVodInfoProvider;

/**
 * Makes the play of a play type ("lvpl", "sfpl", else on-demand) through the tracker.
 */
public class PlayFactory {

    public static Play getPlayInstance(String playType, String vdProfileId, String sdProfileId, VideoInfo videoInfo,
            IInfoProvider provider, Context context) {
        VideoTracker tracker = VideoTracker.getInstance(vdProfileId, sdProfileId, context);
        if ("lvpl".equals(playType)) {
            return tracker.newLivePlay(videoInfo, (ILiveInfoProvider) provider);
        } else if ("sfpl".equals(playType)) {
            return tracker.newShiftPlay(videoInfo, (IShiftInfoProvider) provider);
        }
        // The provider is cast to the interface of the chosen kind, so a provider of the wrong
        // kind throws ClassCastException.
        return tracker.newVodPlay(videoInfo, (IVodInfoProvider) provider);
    }
}
