/*
 * Adds a type-23 card from an episode-list response to the shared list and refreshes the view.
 * Each episode becomes one entry, and the entry whose vid equals vodId is marked and played. An
 * empty or missing video list is handled like onEmpty, and empty or failed results refresh the
 * view with the list unchanged.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class VideoSetXuanJiListener implements IVideoSetBottomComFragmentModel.OnXuanJIRequestDataListener {
    final TestVideoSetBottomComFragmentPresenter presenter;
    final String                                 vodId;
    /**
     * Raw list shared with the presenter. Earlier cards stay in place and this listener adds at
     * most one card.
     */
    final List                                   list;

    VideoSetXuanJiListener(TestVideoSetBottomComFragmentPresenter presenter, String vodId, List list) {
        this.presenter = presenter;
        this.vodId = vodId;
        this.list  = list;
    }

    @Override
    public void onEmpty() {
        // refresh the view's list
        presenter.view.refreshAdapter(list);
    }

    @Override
    public void onFail() {
        // refresh the view's list
        presenter.view.refreshAdapter(list);
    }

    @Override
    public void onSuccess( VodXuanJiVideoSetData xuanJiVideoSetData ) {
        List<VodXuanJiVideoListInfo> videosList = xuanJiVideoSetData.getVideo();
        if ( videosList != null && videosList.size() >= 1 ) {
            // initialize the data of each item
            RecycleViewItemData itemData = new RecycleViewItemData<>();
            // Uses type 23 but the title "精选". The card is created only when at least one episode
            // exists.
            itemData.setDataType(23);
            itemData.setCardTitle("精选");

            List<VideoSetCardComInfo> simpleList = ObjectUtil.newArrayList();
            for ( int i = 0; i < videosList.size(); i++ ) {
                VodXuanJiVideoListInfo temp = videosList.get(i);
                VideoSetCardComInfo info = new VideoSetCardComInfo();
                info.setVodId(temp.getVid());
                info.setImgUrl(temp.getImg());
                info.setTitle(temp.getT());
                info.setShareUrl(temp.getUrl());
                info.setFenlei(temp.getEm());
                simpleList.add(info);

                // Two nulls count as equal, and playVideo is called once for each matching
                // episode.
                if (TextUtils.equals(vodId, temp.getVid())) {
                    itemData.setSelector(true);
                    presenter.view.playVideo( info.getVodId(),  info.getTitle(),  info.getShareUrl(),  info.getImgUrl() );
                }
            }
            itemData.setDownBean(xuanJiVideoSetData);
            itemData.setBean(simpleList);
            list.add(itemData);

            // refresh the view's list
            presenter.view.refreshAdapter(list);
        } else {
            // A response without videos is routed to onEmpty, so the view refreshes with the list
            // exactly as it would for an empty result.
            onEmpty();  // refresh the view's list
        }
    }
}
