/*
 * Handles taps in the PlayVideoRightTuijianAdapter list. The tapped entry's vid and name become a
 * start-play request, the on-demand activity is finished, and the video is opened through
 * QuickOpenPageHelper.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import java.util.List;

import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.adapter.PlayVideoRightTuijianAdapter;

/**
 * 点击条目 关闭点播页面
 * The tapped video then plays.
  */
class PlayVideoItemClickListener implements PlayVideoRightTuijianAdapter.OnItemClickLitener {
    final ContentFragment contentFragment;
    final List videoItems;

    PlayVideoItemClickListener(ContentFragment _v, List _vi) {
        this.contentFragment = _v;
        this.videoItems = _vi;
    }

    @Override
    public void onItemClick(View view, int position) {
        MyStartPlayVideoSetInfo myStartPlayVideoSetInfo = new MyStartPlayVideoSetInfo();
        // Each element of videoItems must be a VodXuanJiVideoSetZeroInfo, and position must be in
        // range, or the cast or get throws.
        myStartPlayVideoSetInfo.setVodId(((VodXuanJiVideoSetZeroInfo) videoItems.get(position)).getVid());
        myStartPlayVideoSetInfo.setTitle(((VodXuanJiVideoSetZeroInfo) videoItems.get(position)).getName());
        myStartPlayVideoSetInfo.setAdId("");

        // The on-demand activity is finished first, and the new playback is then opened from this
        // fragment's activity.
        contentFragment.onFinishActivity.finishVodActivity();
        QuickOpenPageHelper.playVodVideo(contentFragment.getActivity(), myStartPlayVideoSetInfo, null);
    }
}
