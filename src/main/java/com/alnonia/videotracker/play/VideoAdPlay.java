/*
 * Builds an ad play: parentPlayId goes only to the PlayLogic tagged "adpl", while Play itself gets
 * null as its parent. endPerparing takes VodMetaInfo, the same metadata type the on-demand play
 * uses, and hands it to Play's shared handler.
 */
package com.alnonia.videotracker.play;

import android.content.Context;

import com.alnonia.videotracker.core.PlayLogic;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.provider.IVodInfoProvider;

/**
 * A tracked ad play (play tag "adpl") inside the play parentPlayId.
 */
public class VideoAdPlay extends Play {

    public VideoAdPlay(String playId, String parentPlayId, String accountId, String accountKey, VideoInfo videoInfo, IVodInfoProvider provider, Context context) {
        super(playId, null, accountId, accountKey, videoInfo, new PlayLogic(playId, parentPlayId, accountId, accountKey, videoInfo, provider, "adpl", context), context);
    }

    public void endPerparing(Boolean isSuccess, VodMetaInfo meta) {
        super.generalEndPerparing(isSuccess, meta);
    }
}
