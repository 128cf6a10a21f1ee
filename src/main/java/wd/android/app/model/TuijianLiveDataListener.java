/*
 * Collects live channel cards for the recommendation tab's live row. Each reply is copied into a
 * CardViewGridLiveListInfo and appended to liveItemList, which the caller owns and which is passed
 * to every follow-up getLiveDataInfo call. The only cursor is model.mLiveCurrentItemIndex, which
 * is advanced once per reply here. At the end, the whole list is wrapped in one frag type 30 row.
 */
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
    final HomePageTuijianModel model;
    /**
     * This single URL is given to every card this listener adds, whatever the response holds.
     */
    final String imageUrl;
    /**
     * This accumulator is shared by the whole chain. The final row is given this same list object.
     */
    final List liveItemList;
    /**
     * Only the size of this list is read here, and it bounds the chain.
     */
    final List normalLiveList;
    final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

    TuijianLiveDataListener(HomePageTuijianModel model, String imageUrl, List liveItemList, List normalLiveList, CommonRootFragmentModel.LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
        this.model = model;
        this.imageUrl = imageUrl;
        this.liveItemList = liveItemList;
        this.normalLiveList = normalLiveList;
        this.listern = loadHomeTabChannelDataListern;
    }

    @Override
    protected void onFailure(Throwable throwable, LiveGridListInfo liveGridListInfo) {
        // A failure still advances the index, so one failed channel does not stop the chain. That
        // channel simply has no entry.
        this.model.mLiveCurrentItemIndex++;
        if (this.model.mLiveCurrentItemIndex < this.normalLiveList.size()) {
            this.model.getLiveDataInfo(this.liveItemList, this.normalLiveList, this.listern);
            return;
        }
        List<AllChannelsInfo> list = ObjectUtil.newArrayList();
        AllChannelsInfo mtuijianChannelInfo = new AllChannelsInfo();
        // Frag type 30 with setGridListLiveList is the same row the success path builds. Only the
        // final flag differs.
        mtuijianChannelInfo.setFragType(30);
        mtuijianChannelInfo.setGridListLiveList(this.liveItemList);
        list.add(mtuijianChannelInfo);
        // When the chain ends on a failure, the final report passes false. The success path passes
        // true.
        this.listern.getDataResponse(list, null, false);
    }

    /**
     * At most one card is appended per reply. The method then follows the same continue-or-report
     * rule as onFailure.
     */
    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo response, JSONObject jsonObject, boolean fromCache) {
        // A null response adds nothing but still advances the index below.
        if (response != null) {
            CardViewGridLiveListInfo cardViewGridLiveListInfo = new CardViewGridLiveListInfo();
            // Each field is copied one to one from the response into a new card, so the response
            // object itself is not kept.
            cardViewGridLiveListInfo.setC(response.getC());
            cardViewGridLiveListInfo.setD(response.getD());
            cardViewGridLiveListInfo.setE(response.getE());
            cardViewGridLiveListInfo.setT(response.getT());
            cardViewGridLiveListInfo.setN(response.getN());
            cardViewGridLiveListInfo.setS(response.getS());
            cardViewGridLiveListInfo.setInte(response.getInte());
            cardViewGridLiveListInfo.setInts(response.getInts());
            // The image comes from the captured imageUrl, not from the response.
            cardViewGridLiveListInfo.setCurrentImgUrl(this.imageUrl);
            this.liveItemList.add(cardViewGridLiveListInfo);
        }
        this.model.mLiveCurrentItemIndex++;
        // With three entries, requests run at indexes 0, 1 and 2. After the third reply the index
        // is 3, which is not less than 3, so the row is reported.
        if (this.model.mLiveCurrentItemIndex < this.normalLiveList.size()) {
            this.model.getLiveDataInfo(this.liveItemList, this.normalLiveList, this.listern);
            return;
        }
        // The finished row holds every card collected across the chain, in request order. Replies
        // that failed or were null add no entry and leave no gap.
        List<AllChannelsInfo> list = ObjectUtil.newArrayList();
        AllChannelsInfo mtuijianChannelInfo = new AllChannelsInfo();
        mtuijianChannelInfo.setFragType(30);
        mtuijianChannelInfo.setGridListLiveList(this.liveItemList);
        list.add(mtuijianChannelInfo);
        this.listern.getDataResponse(list, null, true);
    }
}
