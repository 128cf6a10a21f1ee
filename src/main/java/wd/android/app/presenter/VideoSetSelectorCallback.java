/*
 * Builds the selector card for TestVideoSetBottomComFragmentPresenter at a fixed card index: a
 * successful load becomes a RecycleViewItemData holding converted VideoSetCardComInfo entries,
 * while empty and failed loads send the same card type and title with no data, so the view can
 * still redraw the card.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class VideoSetSelectorCallback implements IVideoSetBottomComFragmentModel.OnTimeSelectorListener {
    final int cardIndex;
    final TestVideoSetBottomComFragmentPresenter presenter;
    VideoSetSelectorCallback(TestVideoSetBottomComFragmentPresenter presenter, int cardIndex) {
        this.presenter = presenter;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onEmpty() {
        RecycleViewItemData recycleViewItemData = new RecycleViewItemData<VideoSetCardComInfo>();
        // Data type 24 and the title string are the same in all three outcomes, so the view gets
        // the same kind of card whether or not data arrived.
        recycleViewItemData.setDataType(24);
        recycleViewItemData.setCardTitle("精选");
        presenter.view.refreshSeletorCard(cardIndex, recycleViewItemData);
    }

    @Override
    public void onFail() {
        RecycleViewItemData recycleViewItemData = new RecycleViewItemData<VideoSetCardComInfo>();
        recycleViewItemData.setDataType(24);
        recycleViewItemData.setCardTitle("精选");
        presenter.view.refreshSeletorCard(cardIndex, recycleViewItemData);
    }

    @Override
    public void onSuccess(VsetSelectorInfo vsetSelectorInfo) {
        List<VsetSelectorItemInfo> list = vsetSelectorInfo.getVideoList();
        List<VideoSetCardComInfo> recomendList = ObjectUtil.newArrayList();
        VideoSetCardComInfo cardComInfo = null;
        for (int i = 0; i < list.size(); i++) {
            VsetSelectorItemInfo selectorItemInfo = list.get(i);
            cardComInfo = new VideoSetCardComInfo();
            // Each selector item maps field by field: play ID to vod ID, image, title, video URL
            // into the share URL and comment count into setFenlei.
            cardComInfo.setVodId(selectorItemInfo.getVideoPlayID());
            cardComInfo.setImgUrl(selectorItemInfo.getVideoImage());
            cardComInfo.setTitle(selectorItemInfo.getVideoTitle());
            cardComInfo.setShareUrl(selectorItemInfo.getVideoUrl());
            cardComInfo.setFenlei(selectorItemInfo.getCommentNum());
            recomendList.add(cardComInfo);
        }
        RecycleViewItemData recycleViewItemData = new RecycleViewItemData<VideoSetCardComInfo>();
        recycleViewItemData.setDataType(24);
        recycleViewItemData.setBean(recomendList);
        // The raw selector info is kept as the down bean beside the converted list.
        recycleViewItemData.setDownBean(vsetSelectorInfo);
        recycleViewItemData.setCardTitle("精选");
        presenter.view.refreshSeletorCard(cardIndex, recycleViewItemData);
    }
}
