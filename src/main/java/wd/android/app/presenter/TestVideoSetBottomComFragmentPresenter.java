/*
 * Loads the lower list of a video set detail page, choosing the request from the info's bottom
 * type. It checks AIXIYOU first, then TEJI, then falls back to the episode-selection list keyed by
 * set id. Each path shows the loading hint and hands the model a listener that carries this
 * presenter, the info and one shared item list. loadJingXuanData chooses a second request by the
 * set's kind, and can also refresh the adapter directly without any request. Failures that the
 * presenter detects itself go to view.dispNoResult with FAIL.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.model.AdModel;
import wd.android.app.model.VideoSetBottomComFragmentModel;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.interfaces.IVideoSetBottomComFragmentView2;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class TestVideoSetBottomComFragmentPresenter extends BasePresenter{
    private Context context;
    IVideoSetBottomComFragmentView2 view;
    private IVideoSetBottomComFragmentModel model;
    private AdModel adModel;

    public TestVideoSetBottomComFragmentPresenter(Context context,IVideoSetBottomComFragmentView2 view) {
        this.context = context;
        this.view = view;
    }


    @Override
    protected void initData() {
         model = new VideoSetBottomComFragmentModel();
        adModel = new AdModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }
    /**
     * A null info fails at once. The type checks run before the set-id check, so AIXIYOU and TEJI
     * sets load even when their set id is empty.
     */
    public void loadData(VideoSetDetailInfo info) {
        if (info == null) {
            view.dispNoResult(ResultCard.ResultType.FAIL);
            return;
        }
        // One list is created per load and passed down the whole chain, so each stage adds to the
        // same items.
        ArrayList<RecycleViewItemData>list = ObjectUtil.newArrayList();
        if(info.getVideoSetBottomType() == VideoSetBottomType.AIXIYOU){
            loadAiXiYouData(info,list);
            return;
        }
        if(info.getVideoSetBottomType() == VideoSetBottomType.TEJI){
            loadTeJiData(info,list);
            return;
        }
        // TextUtils.isEmpty is true for both null and "", and either one fails without a request.
        if (TextUtils.isEmpty(info.getvSetId())) {
            view.dispNoResult(ResultCard.ResultType.FAIL);
        } else {
            loadXuanJiUrlData(info,list);
        }
    }
    /**
     * 加载特辑数据
     *
     * @param info
     */
    private void loadTeJiData(VideoSetDetailInfo info, List<RecycleViewItemData> list) {
        view.dispLoadingHint();
        String listUrl = info.getListUrl();
        // Requests the list at the info's own list URL rather than one built here.
        model.requestTeJiData(listUrl,new VideoSetBottomTeJiListener(TestVideoSetBottomComFragmentPresenter.this,info,list));
    }
    /**
     * 加载推荐相关数据
     *
     * @param info
     */
    private void loadAiXiYouData(VideoSetDetailInfo info,List<RecycleViewItemData> list) {
        view.dispLoadingHint();
        // Requests by set id; the listener receives the same info and list that loadData created.
        model.requestAiXiYouAllData(info.getvSetId(),new VideoSetAiXiYouListener(TestVideoSetBottomComFragmentPresenter.this,info,list));
    }
    /**
     * 请求选集剧集列表
     * @param info
     * @param list
     */
    private void loadXuanJiUrlData(VideoSetDetailInfo info, List<RecycleViewItemData> list) {
        view.dispLoadingHint();
        // Appends the set id and the fixed parameters em=01, n=300, p=1 to the shared list URL;
        // the second stage in loadJingXuanData uses em=02 instead.
        String xuanJiUrl = UrlData.vlist_url + "&vsid=" + info.getvSetId() + "&em=01&n=300&p=1";
        MyLog.e("xuanJiUrl = " + xuanJiUrl);
        String cid = info.getvSetCid();
        String vodId = info.getVodId();
        // The detail listener also receives the set cid and vod id, which the later stages need.
        model.requestXuanJIData(xuanJiUrl, new VideoSetXuanJiDetailListener(TestVideoSetBottomComFragmentPresenter.this,cid,info,list,vodId));
    }


    /**
     * 加载选集列表数据
     * @param xuanJiUrl
     * @param vodId
     * @param list
     */
    private void loadXuanJiData(String xuanJiUrl, final String vodId, final List<RecycleViewItemData> list) {
        // Unlike the detail listener, this one gets only the vod id and the list, not the info.
        model.requestXuanJIData(xuanJiUrl, new VideoSetXuanJiListener(TestVideoSetBottomComFragmentPresenter.this,vodId,list));
    }

    /**
     * 需要根据剧集的类型加载相关的剧集数据  最后，将数据刷新回去
     * @param info
     */
   final void loadJingXuanData(VideoSetDetailInfo info,final List<RecycleViewItemData> list) {
        // There are three branches. A time-selector set asks for yesterday's range, with the same
        // date as both st and et. A cid of exactly "LANMU=1" makes no request and refreshes the
        // adapter with the list as it stands. Any other set requests the em=02 list by set id.
        if(VideoSetHelper.isTimeSelector(info)){
            String jingXuanUrl = UrlData.lmlist_url + "&id=" + info.getVsetPageid() + "&st="
                    + TimeUtils.getYesterdayDate() + "&et=" + TimeUtils.getYesterdayDate();
            MyLog.e("jingXuanUrljingXuanUrl="+jingXuanUrl);
            loadSelectorData(jingXuanUrl,info.getVodId(),list);
        }else if(TextUtils.equals("LANMU=1",info.getvSetCid())){
            view.refreshAdapter(list);
        }else{
            String jingXuanUrl = UrlData.vlist_url + "&vsid=" + info.getvSetId() + "&em=02&n=300&p=1";
            loadXuanJiData(jingXuanUrl, info.getVodId(),list);
        }
    }

    /**
     * 请求选择器的相关剧集数据
     * @param jingXuanUrl
     * @param vid
     */
    public void loadSelectorData(String jingXuanUrl, String vid, List<RecycleViewItemData> list) {
        // The selector listener gets the vid and the shared list, so its results join the items
        // already collected.
        model.requestTimeSelectorData(jingXuanUrl,new VideoSetTimeSelectorListener(TestVideoSetBottomComFragmentPresenter.this,vid,list));
    }


    /**
     * Builds the range URL from the caller's st and et and the set page id. Its callback gets only
     * the int id, not a shared list, so it is independent of the loadData chain.
     */
    public void loadSelectorData(int mVodId, String st, String et,VideoSetDetailInfo detailInfo) {
        String lmlist_url = UrlData.lmlist_url + "&id=" + detailInfo.getVsetPageid() + "&st=" + st + "&et=" + et;
        Log.e("lmf","jjjjjjjjjjjjjjjj = " + lmlist_url);
        model.requestTimeSelectorData(lmlist_url,new VideoSetSelectorCallback(this,mVodId));
    }
}
