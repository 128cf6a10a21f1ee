package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.adapter.PlayVideoRightTuijianAdapter;

/**
 * Handles taps on recommended videos. The item is read from videoList by position, so position
 * must be within its bounds. The set-level fields vType, adId and vSetCid come from the current
 * videoSetInfo. The tapped video is played, then the list reloads.
 */
class RecommendItemClickListener implements PlayVideoRightTuijianAdapter.OnItemClickLitener {
    final ContentFragment fragment;

    RecommendItemClickListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        MyStartPlayVideoSetInfo myStartPlayVideoSetInfo = new MyStartPlayVideoSetInfo();
        myStartPlayVideoSetInfo.setTitle(this.fragment.videoList.get(position).getName());
        myStartPlayVideoSetInfo.setvType(this.fragment.videoSetInfo.getvType());
        myStartPlayVideoSetInfo.setAdId(this.fragment.videoSetInfo.getAdId());
        myStartPlayVideoSetInfo.setvSetCid(this.fragment.videoSetInfo.getvSetCid());
        myStartPlayVideoSetInfo.setVodId(this.fragment.videoList.get(position).getVid());
        myStartPlayVideoSetInfo.setvSetId(this.fragment.videoList.get(position).getVsid());
        QuickOpenPageHelper.playVodVideo(this.fragment.getActivity(), myStartPlayVideoSetInfo, null);
        this.fragment.update();
    }
}
