/*
 * Handles the episode-list response for a video-set detail. It appends a brief card (type 19)
 * built by VideoSetHelper for the cid and refreshes the header from the set's first entry when
 * that entry exists. It then adds an episode card, whose type depends on the cid, and starts
 * playing the entry matching vodId. It ends by passing the detail and the same list to
 * presenter.loadJingXuanData and does not refresh the adapter itself. Empty and failed results
 * hide the loading hint and show the matching no-result state.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.ui.card.ResultCard;
import wd.android.util.util.ObjectUtil;

 class VideoSetXuanJiDetailListener implements IVideoSetBottomComFragmentModel.OnXuanJIRequestDataListener {
    final TestVideoSetBottomComFragmentPresenter presenter;
    final String                                 cid;
    final VideoSetDetailInfo                     info;
    final List                                   list;
    final String                                 vodId;

    VideoSetXuanJiDetailListener(TestVideoSetBottomComFragmentPresenter presenter, String cid, VideoSetDetailInfo info, List list, String vodId) {
        this.presenter = presenter;
        this.cid   = cid;
        this.info  = info;
        this.list  = list;
        this.vodId = vodId;
    }

    @Override
    public void onEmpty() {
        presenter.view.hideLoadingHint();
        // EMPTY and FAIL are passed separately, so the view can tell "no data" apart from an
        // error.
        presenter.view.dispNoResult(ResultCard.ResultType.EMPTY);
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
        presenter.view.dispNoResult(ResultCard.ResultType.FAIL);
    }

    @Override
    public void onSuccess( VodXuanJiVideoSetData xuanJiVideoSetData ) {
        presenter.view.hideLoadingHint();

        // display brief of video set card
        VideoSetBriefCardInfo briefCardInfo = VideoSetHelper.getVideoSetBriefCardInfo(cid, xuanJiVideoSetData.getVideoset());
        // The card built by the helper gets the detail's set id added here.
        briefCardInfo.setvSetId(info.getvSetId());

        RecycleViewItemData itemData = new RecycleViewItemData<>();
        itemData.setDataType(19);
        itemData.setBean(briefCardInfo);
        itemData.setDownBean(xuanJiVideoSetData);
        itemData.setCardTitle("简介");
        list.add(itemData);

        // set data to relative view
        if ( xuanJiVideoSetData.getVideoset() != null && xuanJiVideoSetData.getVideoset().getZero() != null ) {
            VideoSetBriefInfo briefInfo = new VideoSetBriefInfo();
            briefInfo.setFl( xuanJiVideoSetData.getVideoset().getZero().getFl() );
            briefInfo.setName( xuanJiVideoSetData.getVideoset().getZero().getName() );
            briefInfo.setImgUrl( xuanJiVideoSetData.getVideoset().getZero().getImg() );
            briefInfo.setVsid( xuanJiVideoSetData.getVideoset().getZero().getVsid() );
            presenter.view.refreshVideoSetBriefInfo(briefInfo);
        }

        // display collection of Xuan Ji
        List<VodXuanJiVideoListInfo> videosList = xuanJiVideoSetData.getVideo();
        List<VideoSetCardComInfo>    simpleList = ObjectUtil.newArrayList();
        if ( videosList != null && videosList.size() > 0 ) {
            RecycleViewItemData simpleItemData = new RecycleViewItemData<>();
            simpleItemData.setCardTitle("选集");

            // Cids accepted by isCid06_Cid08_Cid09 get type 27, and all others get type 23. For
            // example, a cid outside that set gives type 23, the same type VideoSetXuanJiListener
            // uses.
            if (VideoSetHelper.isCid06_Cid08_Cid09(cid)) {
                simpleItemData.setDataType(27);
            } else {
                simpleItemData.setDataType(23);
            }

            for ( int i = 0; i < videosList.size(); i++ ) {
                VodXuanJiVideoListInfo temp = videosList.get(i);
                // This local info hides the field inside the loop. The field was already read
                // above for the set id.
                VideoSetCardComInfo info = new VideoSetCardComInfo();
                info.setVodId(temp.getVid());
                info.setImgUrl(temp.getImg());
                info.setTitle(temp.getT());
                info.setShareUrl(temp.getUrl());
                info.setFenlei(temp.getEm());
                simpleList.add(info);
                // The match uses the vodId field, not the detail's own vod id, so the caller
                // decides which episode plays.
                if (TextUtils.equals(vodId, temp.getVid())) {
                    simpleItemData.setSelector(true);
                    presenter.view.playVideo( info.getVodId(),  info.getTitle(),  info.getShareUrl(),  info.getImgUrl() );
                }
            }

            simpleItemData.setBean(simpleList);
            simpleItemData.setDownBean(xuanJiVideoSetData);
            list.add(simpleItemData);
        }

        // Reached even when there are no videos, so the brief card is always followed by the next
        // loading step.
        presenter.loadJingXuanData(info, list);
    }
}
