/*
 * Loads the lower item list for one video set page and tells the view what to show. loadData
 * stores the detail info and picks a request by its bottom type: AIXIYOU, TEJI, or any other type
 * for the episode path; the first two and the episode request each hand a new empty list and this
 * presenter to a listener. loadJingXuanData splits again on the detail's columnSo value into a
 * time-selector request, an episode-list request, or an immediate display. Display builds the two
 * right tabs, starts playback of the stored card, and passes the items to the bottom fragment and
 * to the player's menu dialog. detailInfo, cardInfo, cardInfoShown and currentVodId are shared by
 * these steps, so loadData must run before any other load method.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoSetMenuTabInfo;
import wd.android.app.bean.VideoSetRightInfo;
import wd.android.app.global.UrlData;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.model.AdModel;
import wd.android.app.model.VideoSetBottomComFragmentModel;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.ui.interfaces.IVideoSetFragmentView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class VideoSetFragmentPresenter extends BasePresenter {
    /**
     * Package-visible, like detailInfo, type and cardInfo, so code in this package can reach it;
     * type and cardInfo are never assigned in this class and stay null unless set from outside it.
     */
    IVideoSetFragmentView view;
    private Context context;
    private AdModel adModel;
    private IVideoSetBottomComFragmentModel bottomModel;
    /**
     * Set by loadData; every load method dereferences it, so none of them may run before loadData.
     */
    VideoSetDetailInfo detailInfo;
    /**
     * Once set, the right tabs and the current card are not rebuilt again by loadJingXuanData;
     * loadData does not clear it.
     */
    boolean cardInfoShown = false;  //判断EPG是否显示出来
    /**
     * Copied into both right tabs by updateFocus2; null there unless same-package code sets it.
     */
    String type;
    /**
     * loadJingXuanData only uses this when it is non-null; otherwise the right tabs and card are
     * left as they are.
     */
    VideoSetCardComInfo cardInfo;
    /**
     * Null until startVideoPlay runs; then holds the vod id of the card last passed to it.
     */
    private String currentVodId;

    public VideoSetFragmentPresenter(Context context, IVideoSetFragmentView view) {
        this.context = context;
        this.view = view;
        bottomModel = new VideoSetBottomComFragmentModel();
        adModel = new AdModel();
    }


    /**
     * The listener receives the title, image URL, set id, current vod id and an empty list; the
     * request itself uses the detail's list URL.
     */
    private void loadTeJiData() {
        final List<RecycleViewItemData> mBottomRecycleViewData = ObjectUtil.<RecycleViewItemData>newArrayList();
        view.dispLoadingHint();//加载视图
        //加载特辑页uRL
        String teJiUrl = detailInfo.getListUrl();
        String channelId = detailInfo.getvSetCid();
        String currentId = detailInfo.getVodId();
        final String channelName = detailInfo.getTitle();
        final String imageUrl = detailInfo.getImgUrl();
        final String specialPageUrl = detailInfo.getvSetId();

        MyLog.e("特辑Url = " + teJiUrl);

        bottomModel.requestTeJiData(teJiUrl, new VideoSetSpecialDataListener(this, channelName, imageUrl, specialPageUrl, mBottomRecycleViewData,currentId));
    }

    /**
     * columnSo "1" goes to the time-selector request; any other value except "0", including null,
     * goes to the episode-list request; only "0" displays at once. Example: columnSo null makes
     * TextUtils.equals("0", null) false, so loadXuanJiListData runs.
     */
    void loadJingXuanData(List<RecycleViewItemData> mBottomRecycleViewData) {//分发专栏数据,有时间选项的，走如下
        if (TextUtils.equals("1", detailInfo.getColumnSo())) {//有时间选项的
            loadTimeSelectorData(mBottomRecycleViewData);
        } else if (!TextUtils.equals("0", detailInfo.getColumnSo())) {
            loadXuanJiListData(mBottomRecycleViewData);
        } else {

            // If cardInfo is null the flag stays false, so a later call made after cardInfo is set
            // can still show the card.
            if (!cardInfoShown) {
                if (cardInfo != null) {
                    cardInfoShown = true;
                    updateFocus2(cardInfo);
                    startVideoPlay(cardInfo);
                }
            }

            // Runs on every direct-display call, whether or not the card block ran.
            refreshBottomData(mBottomRecycleViewData);
        }

    }

    void startVideoPlay(VideoSetCardComInfo videoSetCardComInfo) {
        MyLog.e("mVideoSetDetailInfo.getVodId() = " + detailInfo.getVodId());
        MyLog.e("videoSetCardComInfo.getVodId() = " + videoSetCardComInfo.getVodId());
        // Must be set before refreshBottomData, which passes currentVodId to the bottom fragment.
        // That is why loadJingXuanData calls this first.
        currentVodId = videoSetCardComInfo.getVodId();
        view.refreshCBoxVideoView(videoSetCardComInfo);

    }



    /**
     * Unlike the other paths it sends the bare set id rather than a built URL; the listener gets
     * the same values as the special-page path.
     */
    private void loadAiXiYouData() {
        final List<RecycleViewItemData> mBottomRecycleViewData = ObjectUtil.<RecycleViewItemData>newArrayList();
        view.dispLoadingHint();

        String channelId = detailInfo.getvSetCid();
        String currentId = detailInfo.getVodId();
        final String channelName = detailInfo.getTitle();
        final String imageUrl = detailInfo.getImgUrl();
        final String specialPageUrl = detailInfo.getvSetId();

        bottomModel.requestAiXiYouAllData(detailInfo.getvSetId(), new VideoSetAixiyouDataListener(this, channelName, imageUrl, specialPageUrl, mBottomRecycleViewData,currentId));
    }

    /**
     * Start and end are both yesterday's date, so one day is requested; the caller's list is
     * passed on rather than a new one.
     */
    private void loadTimeSelectorData(List<RecycleViewItemData> mBottomRecycleViewData) {
        String timeSelectorColumnUrl = UrlData.lmlist_url + "&id=" + detailInfo.getVsetPageid() + "&st=" + TimeUtils.getYesterdayDate() + "&et=" + TimeUtils.getYesterdayDate();

        String currentId = detailInfo.getVodId();

        bottomModel.requestTimeSelectorData(timeSelectorColumnUrl, new VideoSetTimeSelectorListener2(this,currentId,mBottomRecycleViewData));

    }


    /**
     * Builds exactly two tabs with tab types 1 and 2, each carrying the card's vod id, the shared
     * type and the detail's set cid; only title and tab type differ.
     */
    void updateFocus2(VideoSetCardComInfo card) {
        List<VideoSetRightInfo> videoSetRightInfos = ObjectUtil.<VideoSetRightInfo>newArrayList();

        VideoSetRightInfo videoSetRightInfo1 = new VideoSetRightInfo();
        videoSetRightInfo1.setType(type);
        videoSetRightInfo1.setVodId(card.getVodId());
        videoSetRightInfo1.setTitle("推荐");
        videoSetRightInfo1.setTabType(1);
        videoSetRightInfo1.setvSetCid(detailInfo.getvSetCid());
        videoSetRightInfos.add(videoSetRightInfo1);

        VideoSetRightInfo videoSetRightInfo2 = new VideoSetRightInfo();
        videoSetRightInfo2.setType(type);
        videoSetRightInfo2.setVodId(card.getVodId());
        videoSetRightInfo2.setTitle("猜你喜欢");
        videoSetRightInfo2.setTabType(2);
        videoSetRightInfo2.setvSetCid(detailInfo.getvSetCid());
        videoSetRightInfos.add(videoSetRightInfo2);

        view.refreshRightFragment(videoSetRightInfos);

    }


    /**
     * Asks for up to 300 items of page 1 for the set with em=01; loadXuanJiListData uses the same
     * endpoint with em=02 and a different listener.
     */
    private void loadXuanJiData() {
        final List<RecycleViewItemData> mBottomRecycleViewData = ObjectUtil.<RecycleViewItemData>newArrayList();
        view.dispLoadingHint();

        //加载选集页UrL
        String xuanJiUrl = UrlData.vlist_url + "&vsid=" + detailInfo.getvSetId() + "&em=" + "01" + "&n=300&p=1";
        MyLog.e("xuanJiUrl = " + xuanJiUrl);
        String channelId = detailInfo.getvSetCid();
        String currentId = detailInfo.getVodId();
        final String channelName = detailInfo.getTitle();
        final String imageUrl = detailInfo.getImgUrl();
        final String specialPageUrl = detailInfo.getvSetId();

        bottomModel.requestXuanJIData(xuanJiUrl, new VideoSetXuanJiDataListener(this, channelName, imageUrl, specialPageUrl, channelId, mBottomRecycleViewData,currentId));
    }

    /**
     * Hands the caller's list to the listener, not a new one.
     */
    private void loadXuanJiListData(List<RecycleViewItemData> mBottomRecycleViewData) {
        String xuanjiListUrl = UrlData.vlist_url + "&vsid=" + detailInfo.getvSetId() + "&em=" + "02" + "&n=300&p=1";
        String currentId = detailInfo.getVodId();
        bottomModel.requestXuanJIData(xuanjiListUrl, new VideoSetJingXuanListener(this,currentId,mBottomRecycleViewData));
    }


    /**
     * 刷新选集列表的数据视图
     */
    final void refreshBottomData(List<RecycleViewItemData> mBottomRecycleViewData) {
        // currentVodId is still null if startVideoPlay has not yet run on this presenter.
        view.refreshBottomFragment(mBottomRecycleViewData, currentVodId);
        buildMenuTabs(mBottomRecycleViewData);
    }

    /**
     * Each item except data type 19 with a non-null bean becomes a menu tab titled by its card
     * title; the bean is cast unchecked to a card list, so a non-list bean throws
     * ClassCastException. Type 27 gives menu type 1, types 23 and 24 give 2, others leave it
     * unset. Example: types 19, 27 and 5, all with beans, give two tabs, the second with no type
     * set.
     */
    private void buildMenuTabs(List<RecycleViewItemData> mBottomRecycleViewData) {
        List<VideoSetMenuTabInfo> videoSetMenuTabInfos = ObjectUtil.<VideoSetMenuTabInfo>newArrayList();

        for(int i=0;i<mBottomRecycleViewData.size();i++){
            RecycleViewItemData recycleViewItemData = mBottomRecycleViewData.get(i);
            int type = recycleViewItemData.getDataType();
            if (type!=19){//去掉幻灯片数据
                VideoSetMenuTabInfo videoSetMenuTabInfo = new VideoSetMenuTabInfo();
                videoSetMenuTabInfo.setTabTitle(recycleViewItemData.getCardTitle());
                Object bean = recycleViewItemData.getBean();
                if (bean!=null){
                    videoSetMenuTabInfo.setVideoSetCardComInfos((List<VideoSetCardComInfo>) bean);

                    if (type == 27) {  //横版
                        videoSetMenuTabInfo.setType(1);
                    } else if (type == 23) {//竖版
                        videoSetMenuTabInfo.setType(2);
                    }else if (type == 24) {//竖版
                        videoSetMenuTabInfo.setType(2);
                    }
                    videoSetMenuTabInfos.add(videoSetMenuTabInfo);
                }

            }
        }

        // Sent even when the list is empty, e.g. when every item has type 19.
        view.refreshCBoxVideoViewMenuDialog(videoSetMenuTabInfos);
    }

    @Override
    protected void initData() {

    }


    /**
     * The loading hint is shown here and again by the chosen loader.
     */
    public void loadData(VideoSetDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        view.dispLoadingHint();

        if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.AIXIYOU) {  //全部收藏
            loadAiXiYouData();
        }else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.TEJI) {  //特辑页
            loadTeJiData();
        } else {  //选集
            // An empty or null set id ends with onFail; no request is made, though detailInfo
            // stays stored.
            if (TextUtils.isEmpty(detailInfo.getvSetId())) {//如果vsetId为空，没有剧集选择
                view.onFail();
            } else {
                loadXuanJiData();  //选集
            }
        }
    }


    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }
}
