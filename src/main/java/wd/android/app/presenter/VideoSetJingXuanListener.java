/*
 * Finishes the video set page with the 精选 row. It converts the featured video list into cards,
 * appends them to resultList and asks the presenter to refresh the bottom area. Before that, each
 * path plays one card if none has played yet: in onSuccess a vid matching selectedVodId wins, and
 * otherwise presenter.cardInfo is used, which an earlier listener may have set to the first
 * episode. Empty and failed replies skip the row but still refresh the bottom data with what
 * resultList already holds.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

class VideoSetJingXuanListener implements IVideoSetBottomComFragmentModel.OnXuanJIRequestDataListener {
    final VideoSetFragmentPresenter presenter;
    final String selectedVodId;
    final List resultList;

    VideoSetJingXuanListener(VideoSetFragmentPresenter presenter, String selectedVodId, List resultList) {
        this.presenter = presenter;
        this.selectedVodId = selectedVodId;
        this.resultList = resultList;
    }

    @Override
    public void onEmpty() {
        // no精选数据
        MyLog.e("加载精选onEmpty");
        // Fallback playback: if no listener has started a video yet, the stored card is focused
        // and played; if cardInfo is also null, nothing plays.
        if (!presenter.cardInfoShown && presenter.cardInfo != null) {
            presenter.cardInfoShown = true;
            presenter.updateFocus2(presenter.cardInfo);
            presenter.startVideoPlay(presenter.cardInfo);
        }

        //刷新底部视频集合数据
        presenter.refreshBottomData(resultList);
    }

    @Override
    public void onFail() {
        MyLog.e("加载精选onFail");
        if (!presenter.cardInfoShown && presenter.cardInfo != null) {
            presenter.cardInfoShown = true;
            presenter.updateFocus2(presenter.cardInfo);
            presenter.startVideoPlay(presenter.cardInfo);
        }
        //刷新底部视频集合数据
        presenter.refreshBottomData(resultList);
    }

    @Override
    public void onSuccess(VodXuanJiVideoSetData vodXuanJiVideoSetData) {
        MyLog.e("加载精选onSuccess");
        presenter.view.hideLoadingHint();
        // 精选条目
        List<VodXuanJiVideoListInfo> list = vodXuanJiVideoSetData.getVideo();

        // An empty featured list is handed to onEmpty, so the row is skipped but the bottom data
        // is still refreshed.
        if (list == null || list.size() < 1) {
            onEmpty();
            return;
        }
        VideoSetCardComInfo videoSetCardComInfo;
        List<VideoSetCardComInfo> jingxuanInfos = ObjectUtil.newArrayList();
        for (int i = 0; i < list.size(); i++) {
            /*********************************精选栏目******************************/
            VodXuanJiVideoListInfo animation = list.get(i);
            videoSetCardComInfo = new VideoSetCardComInfo();
            videoSetCardComInfo.setVodId(animation.getVid());
            videoSetCardComInfo.setImgUrl(animation.getImg());
            videoSetCardComInfo.setTitle(animation.getT());
            videoSetCardComInfo.setShareUrl(animation.getUrl());
            videoSetCardComInfo.setFenlei(animation.getEm());
            jingxuanInfos.add(videoSetCardComInfo);

            // TextUtils.equals treats two nulls as equal, so a null selectedVodId matches an entry
            // whose vid is also null.
            if ((!presenter.cardInfoShown) && (TextUtils.equals(selectedVodId, animation.getVid()))) {
                presenter.cardInfoShown = true;
                presenter.updateFocus2(videoSetCardComInfo);// 更新精选焦点
                presenter.startVideoPlay(videoSetCardComInfo);
            }
            // cardInfo is filled here only when no earlier listener set it, so the first episode
            // keeps priority over the first featured item.
            if (i == 0 && presenter.cardInfo == null) {
                presenter.cardInfo = jingxuanInfos.get(0);
            }
        }
        // Reached when nothing matched: with no episodes and featured items X, Y, X becomes
        // cardInfo and plays.
        if (!presenter.cardInfoShown && presenter.cardInfo != null) {
            presenter.cardInfoShown = true;
            presenter.updateFocus2(presenter.cardInfo);
            presenter.startVideoPlay(presenter.cardInfo);
        }
        RecycleViewItemData<List<VideoSetCardComInfo>> jingxuan = new RecycleViewItemData<>();
        jingxuan.setCardTitle("精选");
        jingxuan.setDataType(23);
        jingxuan.setBean(jingxuanInfos);
        jingxuan.setDownBean(vodXuanJiVideoSetData);
        resultList.add(jingxuan);
        //刷新底部视频集合数据
        presenter.refreshBottomData(resultList);
    }
}
