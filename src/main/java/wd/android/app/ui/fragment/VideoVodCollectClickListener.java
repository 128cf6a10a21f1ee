/*
 * Toggles the favourite state of the current VOD from the fragment's collect button. A click logs
 * an analytics event and rebuilds the Collect record. It then deletes the record if already stored
 * or saves it if not, updating the button icon and the player's collect flag and showing a
 * confirmation message.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.CollectHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.util.util.MyLog;

@NBSInstrumented
class VideoVodCollectClickListener implements View.OnClickListener{
    final VideoVodFragment videoVodFragment;

    VideoVodCollectClickListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The analytics event is sent before the null check, so it is recorded even when no
        // Collect record can be built.
        PairAttr pairAttr = PairAttr.create()
                .setPage("点播底层页")
                .setColumn("")
                .setPosition("")
                .setType("收藏")
                .setContentID("");
        CBoxAppAgent.onEvent(videoVodFragment.mActivity, videoVodFragment.vodDetailInfo.getTitle(), pairAttr);
        MyLog.e("mCollectTitle = " + videoVodFragment.vodDetailInfo.getTitle());
        videoVodFragment.collect = videoVodFragment.buildCollect();
        if (videoVodFragment.collect == null) {
            // The trace exit call must also run on this early return so that every enter call is
            // paired with an exit.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        boolean isCollect = CollectHelper.getInstance().isCollect(videoVodFragment.collect);
        // Example: an already collected video is removed and the icon switches to the unselected
        // drawable; a second click saves it again and restores the selected icon.
        if (isCollect) {
            videoVodFragment.collectButton.setBackgroundResource(R.drawable.ic_paybox_collect);
            CollectHelper.getInstance().deleteCollectDBAndSync(videoVodFragment.collect);
            videoVodFragment.videoView.setCollect(false);
            videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.text_collect_delete));
        } else {
            videoVodFragment.collectButton.setBackgroundResource(R.drawable.ic_paybox_collect_s);
            CollectHelper.getInstance().saveCollectDb(videoVodFragment.collect);
            videoVodFragment.videoView.setCollect(true);
            videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.text_collect_save));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
