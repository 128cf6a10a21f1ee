/*
 * Turns a video set response into the header, the brief card and the episode card of the video set
 * page. onSuccess reads the videoset's zero entry for title, image and type. It appends a brief
 * card built by VideoSetHelper from cid, and adds an episode card only for a non-empty video list,
 * with a card type chosen from cid. While converting episodes it plays the one whose vid equals
 * selectedVodId, guarded by presenter.cardInfoShown, and stores the first one in
 * presenter.cardInfo. It then hands resultList to presenter.loadJingXuanData. Empty and failed
 * replies hide the loading hint and report failure.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBasicInfo;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

class VideoSetXuanJiDataListener implements IVideoSetBottomComFragmentModel.OnXuanJIRequestDataListener {
    final VideoSetFragmentPresenter presenter;
    final String defaultName;
    final String defaultImgUrl;
    final String vSetId;
    /**
     * Channel id that selects the brief-card content and whether the episode card uses type 27 or
     * 23.
     */
    final String cid;
    final List resultList;
    final String selectedVodId;

    VideoSetXuanJiDataListener(VideoSetFragmentPresenter presenter, String defaultName, String defaultImgUrl, String vSetId, String cid, List resultList, String selectedVodId) {
        this.presenter = presenter;
        this.defaultName = defaultName;
        this.defaultImgUrl = defaultImgUrl;
        this.vSetId = vSetId;
        this.cid = cid;
        this.resultList = resultList;
        this.selectedVodId = selectedVodId;
    }

    @Override
    public void onEmpty() {
        // no data
        MyLog.e("加载选集onEmpty");
        presenter.view.hideLoadingHint();
        presenter.view.onFail();
    }

    @Override
    public void onFail() {
        // no data
        MyLog.e("加载选集onFail");
        presenter.view.hideLoadingHint();
        presenter.view.onFail();
    }

    @Override
    public void onSuccess(VodXuanJiVideoSetData vodXuanJiVideoSetData) {
        MyLog.e("加载选集onSuccess");
        presenter.view.hideLoadingHint();

        VodXuanJiVideoSetZeroInfo vodXuanJiVideoSetZeroInfo;

        // type is cleared before the zero entry is read, so a missing videoset or zero entry
        // leaves it empty and also skips the header refresh.
        presenter.type = "";
        if (vodXuanJiVideoSetData.getVideoset() != null && vodXuanJiVideoSetData.getVideoset().getZero() != null) {
            vodXuanJiVideoSetZeroInfo = vodXuanJiVideoSetData.getVideoset().getZero();
            presenter.type = vodXuanJiVideoSetZeroInfo.getFl();
            presenter.type = TextUtils.isEmpty(presenter.type) ? "" : presenter.type;
            // 标题
            String name = vodXuanJiVideoSetZeroInfo.getName();
            // Name falls back to defaultName, then to the empty string; the image URL below uses
            // the same fallback, so the header never gets null for either.
            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(defaultName)) {
                    name = defaultName;
                } else {
                    name = "";
                }
            }
            // 播放图片
            String imgUrl = vodXuanJiVideoSetZeroInfo.getImg();
            if (TextUtils.isEmpty(imgUrl)) {
                if (!TextUtils.isEmpty(defaultImgUrl)) {
                    imgUrl = defaultImgUrl;
                } else {
                    imgUrl = "";
                }
            }
            String vSetId = this.vSetId;

            /************************************刷新顶部基本信息栏*************************/
            VideoSetBasicInfo videoSetBasicInfo = new VideoSetBasicInfo();
            videoSetBasicInfo.setImgUrl(imgUrl);
            videoSetBasicInfo.setName(name);
            videoSetBasicInfo.setvSetid(vSetId);
            videoSetBasicInfo.setType(presenter.type);
            presenter.view.refreshBasicInfo(videoSetBasicInfo);
        }

        // The brief card is added on every success, including when the header branch above was
        // skipped.
        VideoSetBriefCardInfo videoSetBriefCardInfo = VideoSetHelper.getVideoSetBriefCardInfo(cid, vodXuanJiVideoSetData.getVideoset());//通过cid和封装好的信息获取简介信息对象
        // The set id comes from the vSetId field here, not from presenter.detailInfo as in the
        // other listeners.
        videoSetBriefCardInfo.setvSetId(vSetId);//设置视频集id
        RecycleViewItemData<VideoSetBriefCardInfo> aka = new RecycleViewItemData<>();
        aka.setCardTitle("简介");
        aka.setDataType(19);//简介数据类型
        aka.setBean(videoSetBriefCardInfo);
        aka.setDownBean(vodXuanJiVideoSetData);
        resultList.add(aka);

        // 选集条目
        List<VodXuanJiVideoListInfo> list = vodXuanJiVideoSetData.getVideo();

        VideoSetCardComInfo videoSetCardComInfo;
        List<VideoSetCardComInfo> xuanJiInfos = ObjectUtil.newArrayList();

        // A null or empty video list adds no episode card and leaves presenter.cardInfo as it was,
        // but loading still continues below.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                /*********************************选集栏目******************************/
                VodXuanJiVideoListInfo animation = list.get(i);
                videoSetCardComInfo = new VideoSetCardComInfo();
                videoSetCardComInfo.setVodId(animation.getVid());
                videoSetCardComInfo.setImgUrl(animation.getImg());
                videoSetCardComInfo.setTitle(animation.getT());
                videoSetCardComInfo.setShareUrl(animation.getUrl());
                videoSetCardComInfo.setFenlei(animation.getEm());

                xuanJiInfos.add(videoSetCardComInfo);
                // With vids v1, v2, v3 and selectedVodId v3, only v3 is focused and played;
                // cardInfoShown also stops a second start if another listener already played.
                if ((!presenter.cardInfoShown) && (TextUtils.equals(selectedVodId, animation.getVid()))) {
                    presenter.cardInfoShown = true;
                    presenter.updateFocus2(videoSetCardComInfo);// 更新选集焦点
                    presenter.startVideoPlay(videoSetCardComInfo);
                }
                // The first episode always replaces presenter.cardInfo, so the featured-row
                // listeners fall back to it when no vid matched.
                if (i == 0) {
                    presenter.cardInfo = xuanJiInfos.get(0);
                }
            }
            RecycleViewItemData<List<VideoSetCardComInfo>> xuanji = new RecycleViewItemData<>();
            xuanji.setCardTitle("选集");
            // Channels accepted by VideoSetHelper.isCid06_Cid08_Cid09 get card type 27 and all
            // others get 23.
            if (VideoSetHelper.isCid06_Cid08_Cid09(cid)) {
                xuanji.setDataType(27);
            } else {
                xuanji.setDataType(23);
            }
            xuanji.setBean(xuanJiInfos);
            // The raw response travels with the episode card as its down bean.
            xuanji.setDownBean(vodXuanJiVideoSetData);
            resultList.add(xuanji);
        }

        presenter.loadJingXuanData(resultList);
    }
}
