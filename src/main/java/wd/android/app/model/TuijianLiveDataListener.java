package wd.android.app.model;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CardViewGridLiveListInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.util.util.ObjectUtil;

/**
 * Handles one request in a chain that walks normalLiveList one entry at a time. Each reply
 * advances mLiveCurrentItemIndex and then either starts the next request or, after the last entry,
 * reports a single row holding every collected item.
 */
class TuijianLiveDataListener extends JsonHttpListener<LiveGridListInfo> {
    final /* synthetic */ HomePageTuijianModel this$0;
    final /* synthetic */ String val$imageUrl;
    final /* synthetic */ List val$mLiveItemList;
    final /* synthetic */ List val$normalLiveList;
    final /* synthetic */ CommonRootFragmentModel.LoadHomeTabChannelDataListern val$listern;

    TuijianLiveDataListener(HomePageTuijianModel this$0, String imageUrl, List liveItemList, List normalLiveList, CommonRootFragmentModel.LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
        this.this$0 = this$0;
        this.val$imageUrl = imageUrl;
        this.val$mLiveItemList = liveItemList;
        this.val$normalLiveList = normalLiveList;
        this.val$listern = loadHomeTabChannelDataListern;
    }

    @Override
    protected void onFailure(Throwable throwable, LiveGridListInfo liveGridListInfo) {
        HomePageTuijianModel homePageTuijianModel = this.this$0;
        // A failure still advances the index, so one failed channel does not stop the chain. That
        // channel simply has no entry.
        homePageTuijianModel.mLiveCurrentItemIndex++;
        if (this.this$0.mLiveCurrentItemIndex < this.val$normalLiveList.size()) {
            this.this$0.getLiveDataInfo(this.val$mLiveItemList, this.val$normalLiveList, this.val$listern);
            return;
        }
        List<AllChannelsInfo> list = ObjectUtil.newArrayList();
        AllChannelsInfo mtuijianChannelInfo = new AllChannelsInfo();
        mtuijianChannelInfo.setFragType(30);
        mtuijianChannelInfo.setGridListLiveList(this.val$mLiveItemList);
        list.add(mtuijianChannelInfo);
        // When the chain ends on a failure, the final report passes false. The success path passes
        // true.
        this.val$listern.getDataResponse(list, null, false);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo response, JSONObject jsonObject, boolean fromCache) {
        // A null response adds nothing but still advances the index below.
        if (response != null) {
            CardViewGridLiveListInfo cardViewGridLiveListInfo = new CardViewGridLiveListInfo();
            cardViewGridLiveListInfo.setC(response.getC());
            cardViewGridLiveListInfo.setD(response.getD());
            cardViewGridLiveListInfo.setE(response.getE());
            cardViewGridLiveListInfo.setT(response.getT());
            cardViewGridLiveListInfo.setN(response.getN());
            cardViewGridLiveListInfo.setS(response.getS());
            cardViewGridLiveListInfo.setInte(response.getInte());
            cardViewGridLiveListInfo.setInts(response.getInts());
            // The image comes from the captured imageUrl, not from the response.
            cardViewGridLiveListInfo.setCurrentImgUrl(this.val$imageUrl);
            this.val$mLiveItemList.add(cardViewGridLiveListInfo);
        }
        HomePageTuijianModel homePageTuijianModel = this.this$0;
        homePageTuijianModel.mLiveCurrentItemIndex++;
        // With three entries, requests run at indexes 0, 1 and 2. After the third reply the index
        // is 3, which is not less than 3, so the row is reported.
        if (this.this$0.mLiveCurrentItemIndex < this.val$normalLiveList.size()) {
            this.this$0.getLiveDataInfo(this.val$mLiveItemList, this.val$normalLiveList, this.val$listern);
            return;
        }
        List<AllChannelsInfo> list = ObjectUtil.newArrayList();
        AllChannelsInfo mtuijianChannelInfo = new AllChannelsInfo();
        mtuijianChannelInfo.setFragType(30);
        mtuijianChannelInfo.setGridListLiveList(this.val$mLiveItemList);
        list.add(mtuijianChannelInfo);
        this.val$listern.getDataResponse(list, null, true);
    }
}
