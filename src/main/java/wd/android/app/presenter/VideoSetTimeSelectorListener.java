/*
 * Adds a type-24 selection card to the shared list and always refreshes the view with that list.
 * On success each selector item becomes one card entry, and the entry matching the given vod id is
 * marked and played. Empty and failed results add a card of the same type and title with no bean,
 * so the view still receives a type-24 card.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class VideoSetTimeSelectorListener implements IVideoSetBottomComFragmentModel.OnTimeSelectorListener {
    final TestVideoSetBottomComFragmentPresenter presenter;
    final String                                 vodId;
    final List                                   list;

    VideoSetTimeSelectorListener(TestVideoSetBottomComFragmentPresenter presenter, String vodId, List list) {
        this.presenter = presenter;
        this.vodId = vodId;
        this.list  = list;
    }

    @Override
    public void onEmpty() {
        // create an empty RecycleViewItemData
        RecycleViewItemData itemData = new RecycleViewItemData<>();
        // Same type and title as the success card, but with no bean and no down bean set. onFail
        // builds the identical card.
        itemData.setDataType(24);
        itemData.setCardTitle("精选");
        list.add(itemData);

        // refresh the view's list
        presenter.view.refreshAdapter(list);
    }

    @Override
    public void onFail() {
        // create an empty RecycleViewItemData
        RecycleViewItemData itemData = new RecycleViewItemData<>();
        itemData.setDataType(24);
        itemData.setCardTitle("精选");
        list.add(itemData);

        // refresh the view's list
        presenter.view.refreshAdapter(list);
    }

    @Override
    public void onSuccess( VsetSelectorInfo selectorInfo ) {
        // get data of Jing Xuan video set
        List<VsetSelectorItemInfo> videoList = selectorInfo.getVideoList();

        // initialize the data of each item
        List<VideoSetCardComInfo> simpleInfoList = ObjectUtil.newArrayList();
        RecycleViewItemData simpleItemData = new RecycleViewItemData<>();

        for ( int i = 0; i < videoList.size(); i++ ) {
            VsetSelectorItemInfo temp = videoList.get(i);
            VideoSetCardComInfo info = new VideoSetCardComInfo();
            info.setVodId(temp.getVideoPlayID());
            info.setImgUrl(temp.getVideoImage());
            info.setTitle(temp.getVideoTitle());
            info.setShareUrl(temp.getVideoUrl());
            // The comment count goes into the fenlei slot of each entry.
            info.setFenlei(temp.getCommentNum());
            simpleInfoList.add(info);
            // The vodId passed in at construction decides which entry is selected. Two nulls count
            // as equal, and playVideo runs once for each match.
            if (TextUtils.equals(vodId, info.getVodId())) {
                simpleItemData.setSelector(true);
                presenter.view.playVideo( info.getVodId(),  info.getTitle(),  info.getShareUrl(),  info.getImgUrl() );
            }
        }

        // The type and title are set after the loop. Nothing reads them before list.add, so this
        // order is harmless.
        simpleItemData.setDataType(24);
        simpleItemData.setDownBean(selectorInfo);
        simpleItemData.setBean(simpleInfoList);
        simpleItemData.setCardTitle("精选");
        list.add(simpleItemData);

        // refresh the view's list
        presenter.view.refreshAdapter(list);
    }
}
