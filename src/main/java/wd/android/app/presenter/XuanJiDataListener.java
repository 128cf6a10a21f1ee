/*
 * Handles the main video set detail response for the bottom fragment. It hides the loading hint
 * and builds an intro entry of frag type 19 from the response's video set through VideoSetHelper.
 * The view then refreshes its outer fragment with the raw response and its adapter with the entry
 * list. After that a follow-up request starts: the selector query for today when isJingXuan is
 * set, otherwise the XuanJi list query for this video set. Failed and empty responses hide the
 * hint and show the matching no-result card instead.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.VideoComAdapterInfo;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.global.UrlData;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.ObjectUtil;

class XuanJiDataListener implements IVideoSetBottomComFragmentModel.OnXuanJIRequestDataListener {
    final VideoSetBottomComFragmentPresenter presenter;
    /**
     * Supplies the page id for the selector query and the video set id for the XuanJi query, so
     * one of the two is read on every success.
     */
    final VideoSetDetailInfo detailInfo;
    final boolean isJingXuan;
    /**
     * Used to build the intro card and to choose the XuanJi frag type. The follow-up XuanJi URL
     * uses detailInfo's own video set id instead.
     */
    final String vsetId;

    XuanJiDataListener(VideoSetBottomComFragmentPresenter presenter, String vsetId, boolean isJingXuan, VideoSetDetailInfo detailInfo) {
        this.presenter = presenter;
        this.vsetId = vsetId;
        this.isJingXuan = isJingXuan;
        this.detailInfo = detailInfo;
    }

    @Override
    public void onSuccess(VodXuanJiVideoSetData data) {
        // The hint is hidden first, just as onFail and onEmpty hide it before showing the
        // no-result card.
        this.presenter.view.hideLoadingHint();
        VideoSetBriefCardInfo videoSetBriefCardInfo;
        VideoComAdapterInfo xuanJiIntro;
        List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos;
        VideoComAdapterInfo videoComAdapterInfo;
        ArrayList<VideoComAdapterInfo> videoComAdapterInfos = ObjectUtil.newArrayList();

        // The intro card is built from this listener's vsetId together with the video set part of
        // the response.
        videoSetBriefCardInfo = VideoSetHelper.getVideoSetBriefCardInfo
                (vsetId, data.getVideoset());
        xuanJiIntro = new VideoComAdapterInfo();
        xuanJiIntro.setFragType(19);
        xuanJiIntro.setVideoSetBriefCardInfo(videoSetBriefCardInfo);
        xuanJiIntro.setTitle("简介");
        videoComAdapterInfos.add(xuanJiIntro);

        vodXuanJiVideoListInfos = data.getVideo();
        if (vodXuanJiVideoListInfos != null && vodXuanJiVideoListInfos.size() > 0) {
            videoComAdapterInfo = new VideoComAdapterInfo();
            videoComAdapterInfo.setVodXuanJiVideoListInfos(vodXuanJiVideoListInfos);
            videoComAdapterInfo.setTitle("选集");
            videoComAdapterInfo.setColumnSo(false);
            // Video set ids accepted by VideoSetHelper.isCid06_Cid08_Cid09 get frag type 21, and
            // all others get 20. Both branches log the same text.
            if (VideoSetHelper.isCid06_Cid08_Cid09(vsetId)) {
                videoComAdapterInfo.setFragType(21);

                Log.e("lmfc", "CardType.VideoSetNumXuanji = " + vsetId);

            } else {
                videoComAdapterInfo.setFragType(20);

                Log.e("lmfc", "CardType.VideoSetNumXuanji = " + vsetId);
            }
        }

        // The outer fragment receives the raw response before the adapter is refreshed with the
        // built entries.
        this.presenter.view.refreshOutFragment(data);
        this.presenter.view.refreshAdapter(videoComAdapterInfos);
        String jingXuanUrl;
        if (isJingXuan) {
            // The selector query covers a single day, because st and et are both today's date from
            // TimeUtils. For example, with page id P and today's date D, the query appends
            // &id=P&st=D&et=D.
            jingXuanUrl = UrlData.lmlist_url + "&id=" + detailInfo.getVsetPageid() + "&st="
                    + TimeUtils.getTodayDate() + "&et=" + TimeUtils.getTodayDate();
            this.presenter.loadSelectorData(jingXuanUrl);
        } else {
            // The XuanJi query appends the detail info's video set id with the fixed parameters
            // em=02, n=300 and p=1.
            jingXuanUrl = UrlData.vlist_url + "&vsid=" + detailInfo.getvSetId() + "&em=02&n=300&p=1";
            this.presenter.loadXuanJi(jingXuanUrl);
        }

        Log.e("lmfc", "jingXuanUrl = " + jingXuanUrl);
    }

    @Override
    public void onFail() {
        this.presenter.view.hideLoadingHint();
        // Passing FAIL here and EMPTY in onEmpty lets the view tell a failed request apart from a
        // response with no data.
        this.presenter.view.dispNoResult(ResultCard.ResultType.FAIL);
    }

    @Override
    public void onEmpty() {
        this.presenter.view.hideLoadingHint();
        this.presenter.view.dispNoResult(ResultCard.ResultType.EMPTY);
    }
}
