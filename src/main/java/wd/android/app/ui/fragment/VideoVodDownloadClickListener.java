/*
 * Download-button handler for the VOD screen: it marks the player as downloaded, asks the fragment
 * to download the video, and logs a download analytics event titled with the video's name.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class VideoVodDownloadClickListener implements View.OnClickListener{
    final VideoVodFragment videoVodFragment;

    VideoVodDownloadClickListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // videoView may be null; in that case only the indicator update is skipped and downloadVod
        // still runs.
        if (videoVodFragment.videoView != null) {
            videoVodFragment.videoView.setDownload(true);
        }
        videoVodFragment.downloadVod();
        // The page label and the empty column, position and content id match the collect event;
        // only the type differs.
        PairAttr pairAttr = PairAttr.create()
                .setPage("点播底层页")
                .setColumn("")
                .setPosition("")
                .setType("下载")
                .setContentID("");
        CBoxAppAgent.onEvent(videoVodFragment.mActivity, videoVodFragment.vodDetailInfo.getTitle(), pairAttr);
        NBSEventTraceEngine.onClickEventExit();
    }
}
