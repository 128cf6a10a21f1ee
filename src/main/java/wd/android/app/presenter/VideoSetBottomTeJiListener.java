/*
 * Builds the cards of a special-programme video set from a LiyueaoyunBean and appends them to a
 * raw list shared with TestVideoSetBottomComFragmentPresenter. The brief card (type 19) and the
 * header summary appear only when the brief text is non-empty. An episode card (type 26) is added
 * whenever an item list exists, even an empty one, and playback starts for the item whose id
 * equals the detail's vod id. Afterwards the list goes either to presenter.loadSelectorData or
 * straight to the view.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.ObjectUtil;

class VideoSetBottomTeJiListener implements IVideoSetBottomComFragmentModel.OnTeJiDataListener {
    final TestVideoSetBottomComFragmentPresenter presenter;
    final VideoSetDetailInfo info;
    /**
     * Raw list shared with the presenter; cards are appended in order: brief, then episodes, then
     * whatever the selector step adds.
     */
    final List              list;

    VideoSetBottomTeJiListener( TestVideoSetBottomComFragmentPresenter presenter,
                                VideoSetDetailInfo info,  List list                             ) {
        this.presenter = presenter;
        this.info = info;
        this.list = list;
    }

    @Override
    public void onEmpty() {
        // Both onEmpty and onFail only hide the hint. The list is neither changed nor sent to the
        // view.
        presenter.view.hideLoadingHint();
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
    }

    @Override
    public void onSuccess( LiyueaoyunBean bean ) {
        presenter.view.hideLoadingHint();

        // display brief of special broadcasting set card
        if ( !TextUtils.isEmpty( bean.getData().getBrief() ) ) {
            // Built only when a brief exists. For example, an empty brief skips both this card and
            // the header refresh, but the episode card below can still be added.
            VideoSetBriefCardInfo briefCardInfo = new VideoSetBriefCardInfo();
            briefCardInfo.setTextStr1("频道：" + bean.getData().getFirst_channel());
            briefCardInfo.setTextStr2("播出时间：" + bean.getData().getFirst_time());
            briefCardInfo.setTextStr3("主讲人：" + bean.getData().getToastmaster());
            briefCardInfo.setvSetId(info.getvSetId());
            briefCardInfo.setBrief(bean.getData().getBrief());
            briefCardInfo.setImgUrl(bean.getData().getImgUrl());
            briefCardInfo.setImage_type(0);

            RecycleViewItemData itemData = new RecycleViewItemData<>();
            itemData.setDataType(19);
            // This brief card also carries the whole response as its down bean.
            itemData.setDownBean(bean);
            itemData.setBean(briefCardInfo);
            itemData.setCardTitle("简介");
            list.add(itemData);

            // set data to relative view
            if ( bean.getData() != null ) {
                // The header uses the first channel both as its name and as its vsid, with an
                // empty fl.
                VideoSetBriefInfo briefInfo = new VideoSetBriefInfo();
                briefInfo.setFl("");
                briefInfo.setName(bean.getData().getFirst_channel());
                briefInfo.setImgUrl(bean.getData().getImgUrl());
                briefInfo.setVsid(bean.getData().getFirst_channel());
                presenter.view.refreshVideoSetBriefInfo(briefInfo);
            }
        }

        // display collection of Te Ji
        if ( bean.getData().getItemList() != null ) {
            List<LiyueaoyunDataItemListBean> dataList = bean.getData().getItemList();

            // initialize the data of each item
            List<VideoSetCardComInfo> simpleInfoList = ObjectUtil.newArrayList();
            RecycleViewItemData simpleItemData = new RecycleViewItemData<>();

            simpleItemData.setCardTitle("选集");
            simpleItemData.setDataType(26);

            for ( int i = 0; i < dataList.size(); i++ ) {
                LiyueaoyunDataItemListBean temp = dataList.get(i);
                // This local info hides the field of the same name inside the loop. That is why
                // the match below has to use this.info to reach the detail's vod id.
                VideoSetCardComInfo info = new VideoSetCardComInfo();
                info.setVodId(temp.getItemId());
                info.setImgUrl(temp.getImgUrl());
                info.setTitle(temp.getTitle());
                info.setShareUrl(temp.getShareUrl());
                info.setFenlei(temp.getItemType());
                simpleInfoList.add(info);

                // TextUtils.equals treats two nulls as equal. playVideo is called once for each
                // item that matches.
                if ( TextUtils.equals( temp.getItemId(), this.info.getVodId()) ) {
                    simpleItemData.setSelector(true);
                    presenter.view.playVideo( info.getVodId(), info.getTitle(), info.getShareUrl(), info.getImgUrl() );
                }
            }

            simpleItemData.setDownBean(bean);
            simpleItemData.setBean(simpleInfoList);
            list.add(simpleItemData);
        }

        // info refers to the field again here, because the loop's local variable is out of scope.
        if ( VideoSetHelper.isTimeSelector(info) ) {
            String xuanjiURL = UrlData.lmlist_url
                    + "&id=" + info.getVsetPageid() + "&st=" + TimeUtils.getTodayDate()
                    + "&et=" + TimeUtils.getTodayDate();
            presenter.loadSelectorData(xuanjiURL, info.getVodId(), list);
        } else {
            // refresh the view's list
            presenter.view.refreshAdapter(list);
        }
    }
}
