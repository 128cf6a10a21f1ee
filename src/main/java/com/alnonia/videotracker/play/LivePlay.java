/*
 * Builds a live play: the same id, account and video go both to Play and to a new PlayLogic tagged
 * "lvpl", with no parent play. endPerparing forwards the preparation outcome to Play's shared
 * handler and accepts only LiveMetaInfo.
 */
package com.alnonia.videotracker.play;

import android.content.Context;

import com.alnonia.videotracker.core.PlayLogic;
import com.alnonia.videotracker.entity.LiveMetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.provider.ILiveInfoProvider;

/**
 * A tracked live play (play tag "lvpl").
 */
public class LivePlay extends Play {

    public LivePlay(String playId, String accountId, String accountKey, VideoInfo videoInfo, ILiveInfoProvider provider, Context context) {
        super(playId, null, accountId, accountKey, videoInfo, new PlayLogic(playId, null, accountId, accountKey, videoInfo, provider, "lvpl", context), context);
    }

    public void endPerparing(Boolean isSuccess, LiveMetaInfo meta) {
        super.generalEndPerparing(isSuccess, meta);
    }
}
