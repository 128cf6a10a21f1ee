/*
 * Builds the time selector card for one position in the video set bottom list. On success, each
 * item of the response's video list is copied into a VideoSetCardComInfo. The copies and the whole
 * response are packed into a RecycleViewItemData with data type 24 and a fixed card title. Failure
 * and empty results send a card of the same type and title, with no bean and no down bean. Every
 * path ends in refreshSeletorCard at the constructor's position, so that slot is refreshed on
 * every outcome.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class TimeSelectorCardListener implements IVideoSetBottomComFragmentModel.OnTimeSelectorListener {
    final VideoSetBottomFragmentPresenter presenter;
    /**
     * The index of the card slot this request fills. It is passed unchanged on every path.
     */
    final int position;

    TimeSelectorCardListener(VideoSetBottomFragmentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(VsetSelectorInfo vsetSelectorInfo) {
        List<VsetSelectorItemInfo> vsetSelectorItemInfos;
        List<VideoSetCardComInfo> resultInfos;
        VideoSetCardComInfo videoSetCardComInfo;
        int j;
        VsetSelectorItemInfo vsetSelectorItemInfo;
        RecycleViewItemData recycleViewItemData;

        // getVideoList() is expected to be non-null here, because the loop below reads its size
        // without a check.
        vsetSelectorItemInfos = vsetSelectorInfo.getVideoList();
        resultInfos = ObjectUtil.newArrayList();
        // Items are copied in list order, so the card keeps the order the response gave.
        for (j = 0; j < vsetSelectorItemInfos.size(); j++) {
            vsetSelectorItemInfo = vsetSelectorItemInfos.get(j);
            videoSetCardComInfo = new VideoSetCardComInfo();
            // Only five fields are carried over: play id, image, title, URL as share URL, and
            // comment number.
            videoSetCardComInfo.setVodId(vsetSelectorItemInfo.getVideoPlayID());
            videoSetCardComInfo.setImgUrl(vsetSelectorItemInfo.getVideoImage());
            videoSetCardComInfo.setTitle(vsetSelectorItemInfo.getVideoTitle());
            videoSetCardComInfo.setShareUrl(vsetSelectorItemInfo.getVideoUrl());
            // The comment count is stored in the fenlei field of the card info.
            videoSetCardComInfo.setFenlei(vsetSelectorItemInfo.getCommentNum());
            resultInfos.add(videoSetCardComInfo);
        }

        recycleViewItemData = new RecycleViewItemData();
        recycleViewItemData.setDataType(24);
        recycleViewItemData.setBean(resultInfos);
        // The full response is kept next to the converted list as the down bean.
        recycleViewItemData.setDownBean(vsetSelectorInfo);
        recycleViewItemData.setCardTitle("精选");
      this.presenter.view.refreshSeletorCard(position, recycleViewItemData);
    }

    @Override
    public void onFail() {
        // Only the type and title are set. The bean and down bean stay unset, so the slot gets a
        // card with no items.
        RecycleViewItemData recycleViewItemData = new RecycleViewItemData();
        recycleViewItemData.setDataType(24);
        recycleViewItemData.setCardTitle("精选");
        this.presenter.view.refreshSeletorCard(position, recycleViewItemData);
    }

    @Override
    public void onEmpty() {
        // This builds the same itemless card as onFail, so empty and failed results look the same
        // to the view.
        RecycleViewItemData recycleViewItemData = new RecycleViewItemData();
        recycleViewItemData.setDataType(24);
        recycleViewItemData.setCardTitle("精选");
        this.presenter.view.refreshSeletorCard(position, recycleViewItemData);
    }
}
