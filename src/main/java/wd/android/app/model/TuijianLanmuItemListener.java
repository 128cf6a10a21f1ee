/*
 * Walks a group of columns one request at a time. model.mLanmuCurrentIndex is the cursor into
 * itemList, and the first parsed LanmuItemInfo of each reply is added to the shared
 * mLanmuItemInfos. When the group ends, finishGroup stores the collected infos on
 * model.mAllChannelsInfo, appends a title row and that row to mItemList, and returns to the outer
 * item walk by advancing mItemIndex. Failures, empty bodies and empty parses only move the cursor,
 * so a bad column is skipped instead of ending the group.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.LanmuItemInfo;

/**getLanmuItemListData接口返回处理，逐个获取栏目信息，取完后加入列表并继续请求下一条
 *
 */

class TuijianLanmuItemListener extends JsonHttpListener<java.lang.String> {
    /**
     * itemList holds the columns to walk, and model.mLanmuCurrentIndex points into it.
     * mLanmuItemInfos collects one result per column that returns data.
     */
    final HomePageTuijianModel model;
    /**
     * Only the size of this list is read here. It decides when the cursor has run past the group's
     * columns.
     */
    final java.util.List itemList;
    final java.lang.String category;
    final java.lang.String title;
    /**
     * The same list is passed to every follow-up request, so all replies in the group add to one
     * collection.
     */
    final List mLanmuItemInfos;
    final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;
    TuijianLanmuItemListener(HomePageTuijianModel model, java.util.List itemList, java.lang.String category, java.lang.String title, List mLanmuItemInfos, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern)
    {
        super();
        this.model = model;
        this.itemList = itemList;
        this.category = category;
        this.title=title;
        this.mLanmuItemInfos=mLanmuItemInfos;
        this.listern=listern;
    }


    /**
     * A failed column is skipped, and the next one is requested while any remain.
     */
    @Override
    protected void onFailure(java.lang.Throwable throwable, java.lang.String s) {
        // The cursor moves before the bounds check. For example, with 3 columns and the cursor at
        // 2, it becomes 3 and the group finishes.
        model.mLanmuCurrentIndex = 1 + model.mLanmuCurrentIndex;
        if(model.mLanmuCurrentIndex < this.itemList.size()) {
            model.getLanmuItemListData(category,title,mLanmuItemInfos, itemList,listern);
        } else {
            finishGroup();
        }
    }

    /**
     * This is the shared ending for every path that runs out of columns: a failure, an empty body,
     * an empty parse, or a stored result.
     */
    private void finishGroup() {
        if(model.mAllChannelsInfo != null)
            model.mAllChannelsInfo.setLanmuItemInfos(this.mLanmuItemInfos);
        if(model.mItemList != null) {
            // The title uses the entry at mItemIndex before mItemIndex is advanced below.
            model.mItemList.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(this.title, null, model.tuijianItemList.get(model.mItemIndex), null, false));
            model.mItemList.add(model.mAllChannelsInfo);
        }
        // Advancing mItemIndex hands control back to the outer walk. That walk then uses the same
        // continue-or-report rule as the item listener.
        model.mItemIndex = 1 + model.mItemIndex;
        if(model.mItemIndex < model.tuijianItemList.size())
            model.getItemListData(this.category, listern);
        else
            listern.getDataResponse(model.mItemList, null, true);
    }

    /**
     * Every outcome advances mLanmuCurrentIndex exactly once before deciding whether to request
     * the next column or finish the group.
     */
    @Override
    protected void onSuccess(int i, Map<String, String> map, java.lang.String s, JSONObject jsonObject, boolean flag) {
        // An empty body is treated like a failed column: skip it and move on.
        if(TextUtils.isEmpty(s)) {
            model.mLanmuCurrentIndex = 1 + model.mLanmuCurrentIndex;
            if (model.mLanmuCurrentIndex >= this.itemList.size()) {
                finishGroup();
                return;
            }
            model.getLanmuItemListData(this.category, this.title, this.mLanmuItemInfos, this.itemList, this.listern);
            return;
        }

        // The body is parsed as a list, and the LanmuItemInfoListType object built with this
        // listener supplies the target type.
        java.util.List itemListInfos1 = JSON.parseObject(s, new LanmuItemInfoListType(this));
        // A null or empty parse counts as a skipped column, with the same cursor move and end
        // check as an empty body.
        if(itemListInfos1 == null || itemListInfos1.size() < 1) {
            model.mLanmuCurrentIndex = 1 + model.mLanmuCurrentIndex;
            if (model.mLanmuCurrentIndex >= this.itemList.size()) {
                finishGroup();
                return;
            }
            model.getLanmuItemListData(this.category, this.title, this.mLanmuItemInfos, this.itemList, this.listern);
            return;
        }
        // Only the first parsed entry of each response is kept.
        LanmuItemInfo lanmuLisInfo = (LanmuItemInfo)itemListInfos1.get(0);
        this.mLanmuItemInfos.add(lanmuLisInfo);
        model.mLanmuCurrentIndex = 1 + model.mLanmuCurrentIndex;
        // The group finishes once the index has passed the end of itemList and has reached at
        // least 4. The collected infos then go into mAllChannelsInfo, and the main entry walk
        // resumes.
        if(model.mLanmuCurrentIndex >= this.itemList.size() && model.mLanmuCurrentIndex >= 4) {
            finishGroup();
        } else
        {
            model.getLanmuItemListData(this.category,this.title,this.mLanmuItemInfos, this.itemList,listern);
        }



    }
}
