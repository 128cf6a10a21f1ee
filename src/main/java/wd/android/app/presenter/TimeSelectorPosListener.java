/*
 * Updates a single card slot with time selector results instead of replacing the adapter list. A
 * non-empty video list becomes a frag type 22 entry with a fixed title. That entry is sent to
 * refreshSeletorCard at the position given at construction. Failure and empty results only log, so
 * the slot is not refreshed for them.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.List;

import wd.android.app.bean.VideoComAdapterInfo;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;

class TimeSelectorPosListener implements IVideoSetBottomComFragmentModel.OnTimeSelectorListener {
    final VideoSetBottomComFragmentPresenter presenter;
    /**
     * The slot index that the success path refreshes. Failed and empty results never use it.
     */
    final int position;

    TimeSelectorPosListener(VideoSetBottomComFragmentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onEmpty() {
        Log.e("lmf", "时间查询33");
    }

    @Override
    public void onFail() {
        Log.e("lmf", "时间查询22");
    }

    @Override
    public void onSuccess(VsetSelectorInfo vsetSelectorInfo) {
        Log.e("lmf", "时间查询11");
        List<VsetSelectorItemInfo> vsetSelectorItemInfos = vsetSelectorInfo.getVideoList();
        // A null or empty list goes to onEmpty, which only logs, so nothing reaches the view.
        if (vsetSelectorItemInfos != null && vsetSelectorItemInfos.size() >= 1) {
            VideoComAdapterInfo videoComAdapterInfo = new VideoComAdapterInfo();
            videoComAdapterInfo.setFragType(22);
            videoComAdapterInfo.setVsetSelectorItemInfos(vsetSelectorItemInfos);
            videoComAdapterInfo.setTitle("精选");
            this.presenter.view.refreshSeletorCard(position, videoComAdapterInfo);
        } else {
            onEmpty();
        }
    }
}
