/*
 * Shows time selector results as the section of the video set bottom adapter that
 * refreshAdapterJingXuan updates. A non-empty video list becomes one adapter entry with frag type
 * 22 and a fixed title. A failure or an empty result produces the same entry without items. Each
 * path builds a new one-element list, so refreshAdapterJingXuan is called on every outcome.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.VideoComAdapterInfo;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class TimeSelectorListener implements IVideoSetBottomComFragmentModel.OnTimeSelectorListener {
    final VideoSetBottomComFragmentPresenter presenter;

    TimeSelectorListener(VideoSetBottomComFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VsetSelectorInfo vsetSelectorInfo) {
        Log.e("lmf", "时间查询11");
        ArrayList<VideoComAdapterInfo> videoComAdapterInfos = ObjectUtil.newArrayList();

        List<VsetSelectorItemInfo> vsetSelectorItemInfos;
        VideoComAdapterInfo videoComAdapterInfo;

        vsetSelectorItemInfos = vsetSelectorInfo.getVideoList();
        // A null or empty list is handed to onEmpty, which builds the itemless entry.
        if (vsetSelectorItemInfos != null && vsetSelectorItemInfos.size() >= 1) {
            videoComAdapterInfo = new VideoComAdapterInfo();
            videoComAdapterInfo.setFragType(22);
            videoComAdapterInfo.setVsetSelectorItemInfos(vsetSelectorItemInfos);
            videoComAdapterInfo.setTitle("精选");
            videoComAdapterInfos.add(videoComAdapterInfo);
            // The view receives a list that always holds exactly one entry.
            this.presenter.view.refreshAdapterJingXuan(videoComAdapterInfos);
        } else {
            onEmpty();
        }
    }

    @Override
    public void onFail() {
        Log.e("lmf", "时间查询22");
        ArrayList<VideoComAdapterInfo> videoComAdapterInfos = ObjectUtil.newArrayList();

        VideoComAdapterInfo videoComAdapterInfo;

        // This uses the same frag type and title as the success path but without
        // setVsetSelectorItemInfos, so the entry carries no items.
        videoComAdapterInfo = new VideoComAdapterInfo();
        videoComAdapterInfo.setFragType(22);
        videoComAdapterInfo.setTitle("精选");
        videoComAdapterInfos.add(videoComAdapterInfo);
        this.presenter.view.refreshAdapterJingXuan(videoComAdapterInfos);
    }

    @Override
    public void onEmpty() {
        Log.e("lmf", "时间查询33");
        ArrayList<VideoComAdapterInfo> videoComAdapterInfos = ObjectUtil.newArrayList();
        VideoComAdapterInfo videoComAdapterInfo;

        // This matches onFail exactly. An empty result and a failed request give the view the same
        // itemless entry.
        videoComAdapterInfo = new VideoComAdapterInfo();
        videoComAdapterInfo.setFragType(22);
        videoComAdapterInfo.setTitle("精选");
        videoComAdapterInfos.add(videoComAdapterInfo);
        this.presenter.view.refreshAdapterJingXuan(videoComAdapterInfos);
    }
}
