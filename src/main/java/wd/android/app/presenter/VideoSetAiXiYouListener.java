/*
 * Builds the cards of a video-set page from two results, a selection bean and a video list, and
 * appends them to a raw list shared with TestVideoSetBottomComFragmentPresenter. On success it
 * adds a brief card (type 19) and refreshes the header when the first selection entry exists. It
 * then adds an episode card (type 25) when videos exist and starts playing the video whose id
 * matches the detail's vod id. Finally the list is either passed to presenter.loadSelectorData or
 * handed straight to the view. Empty and failed results only hide the loading hint.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.AxiyouVideoDataBean;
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

class VideoSetAiXiYouListener implements IVideoSetBottomComFragmentModel.OnAiXiYouAllDataListener {
    final TestVideoSetBottomComFragmentPresenter presenter;
    final VideoSetDetailInfo                     info;
    /**
     * Raw list the cards are appended to. It is shared with the presenter, so cards added before
     * this listener runs stay ahead of the ones added here.
     */
    final List                                   list;

    VideoSetAiXiYouListener(TestVideoSetBottomComFragmentPresenter presenter, VideoSetDetailInfo info, List list) {
        this.presenter = presenter;
        this.info      = info;
        this.list      = list;
    }

    @Override
    public void onEmpty() {
        // refreshAdapter is not called on this path or in onFail, unlike onSuccess, so nothing is
        // added to the list.
        presenter.view.hideLoadingHint();
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
    }

    @Override
    public void onSuccess( AxiyouJingxuanBean jingxuanBean, AxiyouVideoBean videoBean ) {
        presenter.view.hideLoadingHint();

        // load the data of first card
        if ( jingxuanBean != null && jingxuanBean.getData() != null && jingxuanBean.getData().size() > 0
                && jingxuanBean.getData().get(0) != null ) {
            // Each label is a fixed prefix joined to a field value. Java string concatenation
            // turns a null field into the text "null".
            VideoSetBriefCardInfo briefCardInfo = new VideoSetBriefCardInfo();
            briefCardInfo.setTextStr1("创建者：" + jingxuanBean.getData().get(0).getUsername());
            briefCardInfo.setTextStr2("创建时间：" + jingxuanBean.getData().get(0).getCreatetime());
            briefCardInfo.setTextStr3("播放次数：" + jingxuanBean.getData().get(0).getPlaycount());
            briefCardInfo.setTextStr4("更新时间：" + jingxuanBean.getData().get(0).getLastupdatedtime());
            briefCardInfo.setvSetId(info.getvSetId());
            // A null or empty description is replaced by the placeholder "无", so the brief text is
            // never blank.
            briefCardInfo.setBrief(TextUtils.isEmpty(jingxuanBean.getData().get(0).getDescription()) ? "无" : jingxuanBean.getData().get(0).getDescription());
            briefCardInfo.setImgUrl(jingxuanBean.getData().get(0).getImgurl());
            briefCardInfo.setImage_type(0);

            RecycleViewItemData briefItemData = new RecycleViewItemData<>();
            briefItemData.setDataType(19);
            briefItemData.setBean(briefCardInfo);
            briefItemData.setCardTitle("简介");
            list.add(briefItemData);

            if ( jingxuanBean.getData() != null && jingxuanBean.getData().get(0) != null ) {
                VideoSetBriefInfo briefInfo = new VideoSetBriefInfo();
                briefInfo.setFl(jingxuanBean.getData().get(0).getAlbumtype());
                briefInfo.setName(jingxuanBean.getData().get(0).getUsername());
                briefInfo.setImgUrl(jingxuanBean.getData().get(0).getImgurl());
                briefInfo.setVsid(jingxuanBean.getData().get(0).getAlbumid());
                // Besides the card, the view also gets a separate header summary built from the
                // same first entry.
                presenter.view.refreshVideoSetBriefInfo(briefInfo);
            }
        }
        // load the data of second card
        if ( videoBean != null && videoBean.getData() != null && videoBean.getData().size() > 0 ) {
            List<AxiyouVideoDataBean> axiyouList = videoBean.getData();

            // initialize the data of each item
            List<VideoSetCardComInfo> videoList     = ObjectUtil.newArrayList();
            RecycleViewItemData       videoItemData = new RecycleViewItemData<>();

            videoItemData.setCardTitle("选集");
            videoItemData.setDataType(25);

            // Every video becomes one entry of a single type-25 card. For example, three videos
            // give one card holding a three-item list.
            for ( int i = 0; i < axiyouList.size(); i++ ) {
                AxiyouVideoDataBean bean     = axiyouList.get(i);
                VideoSetCardComInfo comInfo  = new VideoSetCardComInfo();
                comInfo.setVodId(bean.getPlayid());
                comInfo.setImgUrl(bean.getThumbpath());
                comInfo.setTitle(bean.getTitle());
                comInfo.setShareUrl(bean.getPlayswf());
                comInfo.setFenlei(bean.getPlaylink());
                videoList.add(comInfo);

                // TextUtils.equals treats two nulls as equal. A video with no play id therefore
                // matches a detail with no vod id. playVideo is called once for each matching
                // entry.
                if ( TextUtils.equals( bean.getPlayid(), this.info.getVodId() ) ) {
                    videoItemData.setSelector(true);
                    presenter.view.playVideo( comInfo.getVodId(),  comInfo.getTitle(),  comInfo.getShareUrl(),  comInfo.getImgUrl() );
                }
            }

            // The raw response is kept as the down bean alongside the converted list.
            videoItemData.setDownBean(videoBean);
            videoItemData.setBean(videoList);
            list.add(videoItemData);
        }

        // Here the selector URL asks for today only, because st and et are both
        // TimeUtils.getTodayDate(). The view is not refreshed on this branch; the list and vod id
        // are passed on so the next step can append to the list.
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
