/*
 * Builds a Play for on-demand video whose PlayLogic is created here with the "vopl" tag, a null
 * video id and the given IVodInfoProvider. endPerparing only narrows the metadata type to
 * VodMetaInfo before using the shared completion path.
 */
package com.alnonia.videotracker.play;

import android.content.Context;

import com.alnonia.videotracker.core.PlayLogic;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.provider.IVodInfoProvider;

public class VodPlay extends Play {
    public VodPlay(String playId, String accountId, String accountKey, VideoInfo videoInfo, IVodInfoProvider provider, Context context) {
        // The null video id is passed to both Play and PlayLogic, so VideoTracker.notifyPlayEnd
        // receives null for it.
        super(playId, null, accountId, accountKey, videoInfo, new PlayLogic(playId, null, accountId, accountKey, videoInfo, provider, "vopl", context), context);

        TrackerLog.i("Tracker", "vod play");
    }

    public void endPerparing(Boolean isSuccess, VodMetaInfo meta) {
        super.generalEndPerparing(isSuccess, meta);
    }

    @Override
    public void onStateChanged(String state) {
        super.onStateChanged(state);
    }
}
