/*
 * Turns an album response and a video-list response into the top basic-info bar and the brief and
 * episode cards of the video set page. onSuccess refreshes the header from the first album entry,
 * appends a brief card and an episode card to the shared resultList, and may start the episode
 * whose play id equals selectedVodId. It records the first episode in presenter.cardInfo and sets
 * presenter.type, which later listeners read, then hands resultList to presenter.loadJingXuanData.
 * Empty and failed replies only hide the loading hint and report failure to the view.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBasicInfo;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class VideoSetAixiyouDataListener implements IVideoSetBottomComFragmentModel.OnAiXiYouAllDataListener {
    final VideoSetFragmentPresenter presenter;
    /**
     * Fallbacks for the header when the first album entry has no name or image.
     */
    final String defaultName;
    final String defaultImgUrl;
    final String vSetId;
    /**
     * List owned by the presenter and appended to in place; this same reference is passed on to
     * loadJingXuanData.
     */
    final List resultList;
    /**
     * Play id of the episode to start; when it is null or empty, no episode is started from this
     * listener.
     */
    final String selectedVodId;

    VideoSetAixiyouDataListener(VideoSetFragmentPresenter presenter, String defaultName, String defaultImgUrl, String vSetId, List resultList, String selectedVodId) {
        this.presenter = presenter;
        this.defaultName = defaultName;
        this.defaultImgUrl = defaultImgUrl;
        this.vSetId = vSetId;
        this.resultList = resultList;
        this.selectedVodId = selectedVodId;
    }

    @Override
    public void onEmpty() {
        presenter.view.hideLoadingHint();
        presenter.view.onFail();
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
        presenter.view.onFail();
    }

    @Override
    public void onSuccess(AxiyouJingxuanBean axiyouJingxuanBean, AxiyouVideoBean axiyouVideoBean) {
        presenter.view.hideLoadingHint();
        // type is reset first, so it stays empty when the first album entry is missing.
        presenter.type = "";
        // 简介条目
        if (axiyouJingxuanBean != null && axiyouJingxuanBean.getData() != null && axiyouJingxuanBean.getData().size() > 0
                && axiyouJingxuanBean.getData().get(0) != null) {
            if (axiyouJingxuanBean.getData() != null && axiyouJingxuanBean.getData().get(0) != null) {
                presenter.type = axiyouJingxuanBean.getData().get(0).getAlbumtype();
                presenter.type = TextUtils.isEmpty(presenter.type) ? "" : presenter.type;

                // 视频标题
                String name = axiyouJingxuanBean.getData().get(0).getName();
                // Name falls back to defaultName, then to the empty string, so the header never
                // receives null; imgurl below follows the same two-step fallback.
                name = TextUtils.isEmpty(name) ? (TextUtils.isEmpty(defaultName) ? "" : defaultName)
                        : name;
                // 视频详情图片
                String imgurl = axiyouJingxuanBean.getData().get(0).getImgurl();
                if (TextUtils.isEmpty(imgurl)) {
                    if (!TextUtils.isEmpty(defaultImgUrl)) {
                        imgurl = defaultImgUrl;
                    } else {
                        imgurl = "";
                    }
                }
                String vSetId = this.vSetId;

                /************************************刷新顶部基本信息栏*************************/
                VideoSetBasicInfo videoSetBasicInfo = new VideoSetBasicInfo();
                videoSetBasicInfo.setImgUrl(imgurl);
                videoSetBasicInfo.setName(name);
                videoSetBasicInfo.setvSetid(vSetId);
                videoSetBasicInfo.setType(presenter.type);
                presenter.view.refreshBasicInfo(videoSetBasicInfo);
            }

            // The brief card is built only when the first album entry exists, so a reply without
            // album data adds no brief card but can still add an episode card.
            VideoSetBriefCardInfo videoSetBriefCardInfo;

            // 简介的进行展示
            videoSetBriefCardInfo = new VideoSetBriefCardInfo();
            /*********************************简介栏目******************************/
            videoSetBriefCardInfo.setTextStr1("创建者：" + axiyouJingxuanBean.getData().get(0).getUsername());
            videoSetBriefCardInfo.setTextStr2("创建时间：" + axiyouJingxuanBean.getData().get(0).getCreatetime());
            videoSetBriefCardInfo.setTextStr3("播放次数：" + axiyouJingxuanBean.getData().get(0).getPlaycount());
            videoSetBriefCardInfo.setTextStr4("更新时间：" + axiyouJingxuanBean.getData().get(0).getLastupdatedtime());
            // The set id comes from presenter.detailInfo, not from the vSetId field used for the
            // header.
            videoSetBriefCardInfo.setvSetId(presenter.detailInfo.getvSetId());//保存视频集id
            // An empty description is replaced by 无 so the brief area is not blank.
            videoSetBriefCardInfo.setBrief(TextUtils.isEmpty(axiyouJingxuanBean.getData().get(0).getDescription()) ? "无"
                            : axiyouJingxuanBean.getData().get(0).getDescription()
            );
            videoSetBriefCardInfo.setImgUrl(axiyouJingxuanBean.getData().get(0).getImgurl());
            videoSetBriefCardInfo.setImage_type(0);
            RecycleViewItemData<VideoSetBriefCardInfo> aka = new RecycleViewItemData<>();
            aka.setDataType(19);// 简介数据类型
            aka.setBean(videoSetBriefCardInfo);
            aka.setCardTitle("简介");
            resultList.add(aka);

        }
        // 选集条目
        if (axiyouVideoBean != null && axiyouVideoBean.getData() != null && axiyouVideoBean.getData().size() > 0) {
            List<AxiyouVideoDataBean> videoList = axiyouVideoBean.getData();

            VideoSetCardComInfo videoSetCardComInfo;
            List<VideoSetCardComInfo> xuanJiInfos = ObjectUtil.newArrayList();
            RecycleViewItemData<List<VideoSetCardComInfo>> xuanji = new RecycleViewItemData<>();
            xuanji.setCardTitle("选集");
            xuanji.setDataType(23);
            for (int i = 0; i < videoList.size(); i++) {
                /*********************************选集栏目******************************/
                AxiyouVideoDataBean data = videoList.get(i);
                videoSetCardComInfo = new VideoSetCardComInfo();
                videoSetCardComInfo.setVodId(data.getPlayid());
                videoSetCardComInfo.setImgUrl(data.getThumbpath());
                videoSetCardComInfo.setTitle(data.getTitle());
                videoSetCardComInfo.setShareUrl(data.getPlayswf());
                videoSetCardComInfo.setFenlei(data.getPlaylink());

                xuanJiInfos.add(videoSetCardComInfo);
                // cardInfoShown makes the selection one-shot: with episodes A, B, C and
                // selectedVodId equal to B's play id, only B is focused and played. If another
                // listener already started a card, no match here starts anything.
                if ((!presenter.cardInfoShown) && (!TextUtils.isEmpty(selectedVodId))
                        && (TextUtils.equals(selectedVodId, data.getPlayid()))) {
                    presenter.cardInfoShown = true;
                    presenter.updateFocus2(videoSetCardComInfo);// 更新选集焦点
                    presenter.startVideoPlay(videoSetCardComInfo);
                }
                // The first episode always replaces presenter.cardInfo, so the featured-row
                // listeners can play it when no id matched.
                if (i == 0) {
                    presenter.cardInfo = xuanJiInfos.get(0);
                }
            }
            // The raw response travels with the card as its down bean, next to the converted list.
            xuanji.setDownBean(axiyouVideoBean);
            xuanji.setBean(xuanJiInfos);
            resultList.add(xuanji);
        }

        // Called whether or not any card was added, so the next stage always receives resultList.
        presenter.loadJingXuanData(resultList);
    }
}
