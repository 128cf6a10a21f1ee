/*
 * Adds the 精选 row, built from a time-selector video list, then refreshes the bottom area of the
 * video set page through the presenter. Like the other featured-row listener, it first plays one
 * card if none has played yet: in onSuccess a video whose play id equals selectedVodId wins, and
 * otherwise presenter.cardInfo plays if set. Unlike that listener, empty and failed replies still
 * append a type-24 精选 card without a bean, so the row is added in each outcome before
 * refreshBottomData runs.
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

class VideoSetTimeSelectorListener2 implements IVideoSetBottomComFragmentModel.OnTimeSelectorListener {
    final VideoSetFragmentPresenter presenter;
    final String selectedVodId;
    final List resultList;

    VideoSetTimeSelectorListener2(VideoSetFragmentPresenter presenter, String selectedVodId, List resultList) {
        this.presenter = presenter;
        this.selectedVodId = selectedVodId;
        this.resultList = resultList;
    }

    @Override
    public void onEmpty() {
        // no精选数据
        if (!presenter.cardInfoShown && presenter.cardInfo != null) {
            presenter.cardInfoShown = true;
            presenter.updateFocus2(presenter.cardInfo);
            presenter.startVideoPlay(presenter.cardInfo);
        }
        // The placeholder card carries only a title and type, so the view gets the 精选 slot with no
        // bean set.
        RecycleViewItemData<Object> jingxuan1 = new RecycleViewItemData<>();
        jingxuan1.setDataType(24);
        jingxuan1.setCardTitle("精选");
        resultList.add(jingxuan1);
        //刷新底部视频集合数据
        presenter.refreshBottomData(resultList);
    }

    @Override
    public void onFail() {
        if (!presenter.cardInfoShown && presenter.cardInfo != null) {
            presenter.cardInfoShown = true;
            presenter.updateFocus2(presenter.cardInfo);
            presenter.startVideoPlay(presenter.cardInfo);
        }
        RecycleViewItemData<Object> jingxuan = new RecycleViewItemData<>();
        jingxuan.setDataType(24);
        jingxuan.setCardTitle("精选");
        resultList.add(jingxuan);
        //刷新底部视频集合数据
        presenter.refreshBottomData(resultList);
    }

    @Override
    public void onSuccess(VsetSelectorInfo vsetSelectorInfo) {

        // 精选条目
        List<VsetSelectorItemInfo> vsetSelectorItemInfos = vsetSelectorInfo.getVideoList();

        VideoSetCardComInfo videoSetCardComInfo;
        List<VideoSetCardComInfo> jingxuanInfos = ObjectUtil.newArrayList();

        for (int i = 0; i < vsetSelectorItemInfos.size(); i++) {
            /*********************************精选栏目******************************/
            VsetSelectorItemInfo animation = vsetSelectorItemInfos.get(i);
            videoSetCardComInfo = new VideoSetCardComInfo();
            videoSetCardComInfo.setVodId(animation.getVideoPlayID());
            videoSetCardComInfo.setImgUrl(animation.getVideoImage());
            videoSetCardComInfo.setTitle(animation.getVideoTitle());
            videoSetCardComInfo.setShareUrl(animation.getVideoUrl());
            // The comment count goes into the fenlei slot, which the other listeners fill from em,
            // playlink or itemType.
            videoSetCardComInfo.setFenlei(animation.getCommentNum());
            jingxuanInfos.add(videoSetCardComInfo);

            // The first video whose play id equals selectedVodId is focused and played;
            // cardInfoShown stops any later match from starting again.
            if ((!presenter.cardInfoShown) && (TextUtils.equals(selectedVodId, animation.getVideoPlayID()))) {
                presenter.cardInfoShown = true;
                presenter.updateFocus2(videoSetCardComInfo);// 更新精选焦点
                presenter.startVideoPlay(videoSetCardComInfo);
            }
            // cardInfo is taken from here only when no earlier listener set it.
            if (i == 0 && presenter.cardInfo == null) {
                presenter.cardInfo = jingxuanInfos.get(0);
            }
        }
        // Example: nothing matched and cardInfo was set earlier to episode E, so E is focused and
        // played; after an empty list with cardInfo still null, nothing plays.
        if (!presenter.cardInfoShown && presenter.cardInfo != null) {
            presenter.cardInfoShown = true;
            presenter.updateFocus2(presenter.cardInfo);
            presenter.startVideoPlay(presenter.cardInfo);
        }
        // The card is typed Object, so the bean holds the VideoSetCardComInfo list and the
        // down bean holds the raw response.
        RecycleViewItemData<Object> jingxuan = new RecycleViewItemData<>();
        jingxuan.setDataType(24);
        jingxuan.setDownBean(vsetSelectorInfo);
        jingxuan.setBean(jingxuanInfos);
        jingxuan.setCardTitle("精选");

        resultList.add(jingxuan);

        //刷新底部视频集合数据
        presenter.refreshBottomData(resultList);
    }
}
