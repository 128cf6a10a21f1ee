/*
 * Builds a time-shift play: the same id, account and video go both to Play and to a new PlayLogic
 * tagged "sfpl", with no parent play. endPerparing forwards the preparation outcome to Play's
 * shared handler and accepts only ShiftMetaInfo.
 */
package com.alnonia.videotracker.play;

import android.content.Context;

import com.alnonia.videotracker.core.PlayLogic;
import com.alnonia.videotracker.entity.ShiftMetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.provider.IShiftInfoProvider;

/**
 * A tracked time-shift play (play tag "sfpl").
 */
public class ShiftPlay extends Play {

    public ShiftPlay(String playId, String accountId, String accountKey, VideoInfo videoInfo, IShiftInfoProvider provider, Context context) {
        super(playId, null, accountId, accountKey, videoInfo, new PlayLogic(playId, null, accountId, accountKey, videoInfo, provider, "sfpl", context), context);
    }

    public void endPerparing(Boolean isSuccess, ShiftMetaInfo meta) {
        super.generalEndPerparing(isSuccess, meta);
    }
}
