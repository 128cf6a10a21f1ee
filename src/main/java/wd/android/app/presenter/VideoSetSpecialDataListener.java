/*
 * Builds the header, brief card and episode card of a video set from a LiyueaoyunBean response.
 * onSuccess refreshes the top bar from the response data with title and image fallbacks. It then
 * appends a brief card to the shared resultList when brief text exists, and an episode card when
 * an item list exists. While walking the items it plays the one whose id equals selectedVodId,
 * guarded by presenter.cardInfoShown, and stores the first item as presenter.cardInfo. It then
 * passes resultList to presenter.loadJingXuanData. Empty and failed replies only hide the loading
 * hint: no failure is shown and nothing more loads.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBasicInfo;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class VideoSetSpecialDataListener implements IVideoSetBottomComFragmentModel.OnTeJiDataListener {
    final VideoSetFragmentPresenter presenter;
    final String defaultTitle;
    final String defaultImgUrl;
    final String vSetId;
    final List resultList;
    final String selectedVodId;

    VideoSetSpecialDataListener(VideoSetFragmentPresenter presenter, String defaultTitle, String defaultImgUrl, String vSetId, List resultList, String selectedVodId) {
        this.presenter = presenter;
        this.defaultTitle = defaultTitle;
        this.defaultImgUrl = defaultImgUrl;
        this.vSetId = vSetId;
        this.resultList = resultList;
        this.selectedVodId = selectedVodId;
    }

    @Override
    public void onEmpty() {
        presenter.view.hideLoadingHint();
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
    }

    @Override
    public void onSuccess(LiyueaoyunBean liyueaoyunBean) {
        presenter.view.hideLoadingHint();
        if (liyueaoyunBean.getData() != null) {
            // type is reset to empty here and nothing in this method sets it again, so this header
            // always carries an empty type.
            presenter.type = "";
            // 标题
            String title = liyueaoyunBean.getData().getTitle();
            // Title falls back to defaultTitle, then to the empty string; imgUrl below uses the
            // same two-step fallback.
            if (TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(defaultTitle)) {
                    title = defaultTitle;
                } else {
                    title = "";
                }
            }
            // 播放图片
            String imgUrl = liyueaoyunBean.getData().getImgUrl();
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
            videoSetBasicInfo.setName(title);
            videoSetBasicInfo.setvSetid(vSetId);
            videoSetBasicInfo.setType(presenter.type);
            presenter.view.refreshBasicInfo(videoSetBasicInfo);

        }
        // 简介条目
        if (liyueaoyunBean.getData() != null && !TextUtils.isEmpty(liyueaoyunBean.getData().getBrief())) {
            VideoSetBriefCardInfo videoSetBriefCardInfo;
            // 简介的进行展示

            videoSetBriefCardInfo = new VideoSetBriefCardInfo();
            /*********************************简介栏目******************************/
            videoSetBriefCardInfo.setTextStr1("频道：" + liyueaoyunBean.getData().getFirst_channel());// 频道数据
            videoSetBriefCardInfo.setTextStr2("播出时间：" + liyueaoyunBean.getData().getFirst_time());// 播出时间
            videoSetBriefCardInfo.setTextStr3("主讲人：" + liyueaoyunBean.getData().getToastmaster());// 主讲人
            // The set id comes from presenter.detailInfo, not from the vSetId field used for the
            // header.
            videoSetBriefCardInfo.setvSetId(presenter.detailInfo.getvSetId());
            videoSetBriefCardInfo.setBrief(liyueaoyunBean.getData().getBrief());
            videoSetBriefCardInfo.setImgUrl(liyueaoyunBean.getData().getImgUrl());
            videoSetBriefCardInfo.setImage_type(0);
            RecycleViewItemData<VideoSetBriefCardInfo> aka = new RecycleViewItemData<VideoSetBriefCardInfo>();
            aka.setDataType(19);// 简介数据类型
            // The whole response travels with the brief card as its down bean.
            aka.setDownBean(liyueaoyunBean);
            aka.setBean(videoSetBriefCardInfo);
            aka.setCardTitle("简介");
            resultList.add(aka);
        }

        // 选集条目
        if (liyueaoyunBean.getData() != null && liyueaoyunBean.getData().getItemList() != null) {
            List<LiyueaoyunDataItemListBean> itemListBeen = liyueaoyunBean.getData().getItemList();

            VideoSetCardComInfo videoSetCardComInfo;
            List<VideoSetCardComInfo> xuanJiInfos = ObjectUtil.newArrayList();
            RecycleViewItemData<List<VideoSetCardComInfo>> xuanji = new RecycleViewItemData<List<VideoSetCardComInfo>>();
            xuanji.setCardTitle("选集");
            xuanji.setDataType(23);
            LiyueaoyunDataItemListBean data;
            for (int i = 0; i < itemListBeen.size(); i++) {
                /*********************************选集栏目******************************/
                data = itemListBeen.get(i);
                videoSetCardComInfo = new VideoSetCardComInfo();
                videoSetCardComInfo.setVodId(data.getItemId());
                videoSetCardComInfo.setImgUrl(data.getImgUrl());
                videoSetCardComInfo.setTitle(data.getTitle());
                videoSetCardComInfo.setShareUrl(data.getShareUrl());
                videoSetCardComInfo.setFenlei(data.getItemType());

                xuanJiInfos.add(videoSetCardComInfo);
                // With items A, B, C and selectedVodId equal to C's id, C is focused and played;
                // if another listener already played a card, cardInfoShown blocks this.
                if ((!presenter.cardInfoShown) && (TextUtils.equals(selectedVodId, data.getItemId()))) {
                    presenter.cardInfoShown = true;
                    presenter.updateFocus2(videoSetCardComInfo);// 更新选集焦点
                    presenter.startVideoPlay(videoSetCardComInfo);
                }
                // Replaces any earlier cardInfo with the first item, so later listeners have a
                // card to play when no id matched.
                if (i == 0) {
                    presenter.cardInfo = xuanJiInfos.get(0);
                }
            }
            xuanji.setDownBean(liyueaoyunBean);
            xuanji.setBean(xuanJiInfos);
            resultList.add(xuanji);

        }

        // Runs even when data is null, so the next stage receives resultList, possibly with no new
        // cards.
        presenter.loadJingXuanData(resultList);
    }
}
