/*
 * Handles the reply to one request in a chain that walks the model's tuijianItemList one entry at
 * a time. A reply with items becomes two rows appended to the shared mItemList: a title row built
 * from the current entry, and a grid row whose frag type and list slot depend on isLanmu and
 * category. A failed or empty reply adds nothing. Either way mItemIndex then advances, and the
 * listener asks the model for the next entry through getItemListData or, past the last entry,
 * hands mItemList to the screen's listener with true.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.util.util.ObjectUtil;

/**推荐条目列表接口返回处理，按样式组装数据后继续请求下一条
 *
 */

class TuijianItemListListener extends JsonHttpListener<TuiJianResponseInfoData> {
    /**
     * model holds the shared walk state: mItemIndex points into tuijianItemList, and each
     * finished entry adds its rows to mItemList.
     */
    final HomePageTuijianModel model;
    /**
     * Layout key: "8" selects frag type 32 unless isLanmu is "1". It is also written onto the
     * current entry with setCategoryId and passed to getItemListData when the next entry is
     * requested.
     */
    final java.lang.String category;
    /**
     * Fallback for an item's categoryAid when the item's own value is null or empty.
     */
    final java.lang.String categoryAdid;
    /**
     * Fallback for an item's categoryCid, under the same null-or-empty rule.
     */
    final java.lang.String categoryCid;
    /**
     * Fallback for an item's categoryId. It is not written onto the entry; the entry's categoryId
     * gets category instead.
     */
    final String categoryId;
    /**
     * Called from this listener only by the callback that moves the index past the last entry;
     * earlier callbacks just start the next request.
     */
    final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;
    /**
     * Text for the title row in all three layouts; the current entry is passed beside it to
     * getDispRightAndLeftTitleData.
     */
    final String title;
    /**
     * Only the exact string "1" selects the frag type 33 layout; null, empty or any other value
     * falls through to the category test.
     */
    final java.lang.String isLanmu;
    /**
     * One listener per entry request. category picks the layout and is passed to the next
     * request. categoryId, categoryAdid and categoryCid fill in ids that items leave
     * empty.
     */
    TuijianItemListListener(HomePageTuijianModel model, java.lang.String isLanmu, java.lang.String category, java.lang.String categoryId, java.lang.String categoryAdId, java.lang.String categoryCid, java.lang.String title, CommonRootFragmentModel.LoadHomeTabChannelDataListern loadHomeTabChannelDataListern)
    {
        super();
        // Stored by reference, so the callbacks see mItemIndex, tuijianItemList and mItemList as
        // they stand when the reply arrives, including rows added by earlier listeners in the
        // chain.
        this.model = model;
        this.isLanmu = isLanmu;
        this.category = category;
        this.categoryId=categoryId;
        this.categoryAdid=categoryAdId;
        this.categoryCid=categoryCid;
        this.title=title;
        this.listern=loadHomeTabChannelDataListern;
    }


    /**
     * A failed request skips this entry and does not stop the chain. The index still moves on, and
     * after the last entry the listener gets whatever mItemList holds so far, with true.
     */
    @Override
    protected void onFailure(java.lang.Throwable throwable, TuiJianResponseInfoData tuiJianResponseInfoData) {
        // The index moves on before the bounds check so the next call reads the following entry.
        // For example, with 3 entries and the index at 2, it becomes 3 and the chain ends.
        model.mItemIndex = 1 + model.mItemIndex;
        // With an empty tuijianItemList the index is already past the end, so the listener gets
        // mItemList unchanged instead of a new request being started.
        if(model.mItemIndex < model.tuijianItemList.size())
            model.getItemListData(category, listern);
        else
            listern.getDataResponse(model.mItemList, null, true);
    }

    /**
     * Builds a title row and one grid row from the returned items, adds both to mItemList, then
     * moves to the next entry. Branch order matters: isLanmu "1" wins over category "8", and
     * anything else uses the default layout.
     */
    @Override
    protected void onSuccess(int i, Map<String, String> map, TuiJianResponseInfoData tuiJianResponseInfoData, JSONObject jsonObject, boolean flag) {
        // Only a response with data and a non-empty item list is turned into rows.
        if(tuiJianResponseInfoData != null && tuiJianResponseInfoData.getData() != null && tuiJianResponseInfoData.getData().getItemList() != null && tuiJianResponseInfoData.getData().getItemList().size() > 0) {
            // isLanmu equal to "1" selects frag type 33 and fills the commonLanmuFour4Compare3
            // grid list.
            if(!TextUtils.isEmpty(isLanmu) && "1".equals(isLanmu)) {
                // Built fresh for each reply, so each entry's grid row is a separate object in
                // mItemList.
                AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
                // Tags the current entry with category. The same entry object goes into the
                // title row built below, so this must run first.
                if(model.tuijianItemList.get(model.mItemIndex) != null)
                    model.tuijianItemList.get(model.mItemIndex).setCategoryId(category);
                allChannelsInfo.setFragType(33);
                // Filled in reply order, one cell per item, so the grid shows items in the order
                // the reply lists them.
                List<CommonColumnGridListItemInfo> cauAreaFour31GridItemInfoList = ObjectUtil.newArrayList();
                // The outer check guarantees a non-empty item list, so this loop runs at least
                // once and the grid row never has zero cells.
                int i2 = 0;
                for(; i2 < tuiJianResponseInfoData.getData().getItemList().size(); i2++){
                    CommonColumnGridListItemInfo cauAreaFour31GridItemInfo = new CommonColumnGridListItemInfo();
                    // Raw fields are copied as they come, nulls included; imgUrl and bigImgUrl are
                    // kept separately as well as merged into imageURL further down.
                    cauAreaFour31GridItemInfo.setBrief(tuiJianResponseInfoData.getData().getItemList().get(i2).getBrief());
                    cauAreaFour31GridItemInfo.setImgUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl());
                    cauAreaFour31GridItemInfo.setBigImgUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getBigImgUrl());
                    cauAreaFour31GridItemInfo.setVsetType(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetType());
                    cauAreaFour31GridItemInfo.setVtype(tuiJianResponseInfoData.getData().getItemList().get(i2).getVtype());
                    cauAreaFour31GridItemInfo.setListUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getListUrl());
                    cauAreaFour31GridItemInfo.setVid(tuiJianResponseInfoData.getData().getItemList().get(i2).getVid());
                    // channelId and vsetId are set again further down from the same getters; the
                    // later call is the one that sticks.
                    cauAreaFour31GridItemInfo.setChannelId(tuiJianResponseInfoData.getData().getItemList().get(i2).getChannelId());
                    cauAreaFour31GridItemInfo.setVsetId(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetId());
                    cauAreaFour31GridItemInfo.setShareUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getShareUrl());
                    cauAreaFour31GridItemInfo.setPcUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getPcUrl());
                    cauAreaFour31GridItemInfo.setCategoryUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryUrl());
                    cauAreaFour31GridItemInfo.setInteractid(tuiJianResponseInfoData.getData().getItemList().get(i2).getInteractid());
                    // An item's own ids take priority. Null or empty ids (TextUtils.isEmpty treats
                    // both alike) fall back to the ids this request was made with.
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryId())) {
                        cauAreaFour31GridItemInfo.setCategoryId(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryId());
                    } else {
                        // Example: an item whose getCategoryId() returns null gets the categoryId
                        // this listener was built with.
                        cauAreaFour31GridItemInfo.setCategoryId(categoryId);
                    }
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryAid())) {
                        cauAreaFour31GridItemInfo.setCategoryAid(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryAid());
                    } else {
                        // The fallback comes from the constructor's categoryAdId argument, kept in
                        // the categoryAdid field.
                        cauAreaFour31GridItemInfo.setCategoryAid(categoryAdid);
                    }
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryCid())) {
                        cauAreaFour31GridItemInfo.setCategoryCid(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryCid());
                    } else {
                        cauAreaFour31GridItemInfo.setCategoryCid(categoryCid);
                    }

                    cauAreaFour31GridItemInfo.setChannelId(tuiJianResponseInfoData.getData().getItemList().get(i2).getChannelId());
                    cauAreaFour31GridItemInfo.setVsetId(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetId());
                    cauAreaFour31GridItemInfo.setName(tuiJianResponseInfoData.getData().getItemList().get(i2).getTitle());
                    // The image URL uses imgUrl and falls back to bigImgUrl when imgUrl is null or
                    // empty.
                    if(!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl()))
                        cauAreaFour31GridItemInfo.setImageURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl());
                    else
                        cauAreaFour31GridItemInfo.setImageURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getBigImgUrl());

                    // requestURL gets the same listUrl value already stored with setListUrl above.
                    cauAreaFour31GridItemInfo.setRequestURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getListUrl());
                    cauAreaFour31GridItemInfoList.add(cauAreaFour31GridItemInfo);
                }
                allChannelsInfo.setCommonLanmuFour4Compare3GridList(cauAreaFour31GridItemInfoList);

                // The title row is added before its grid so the two stay next to each other, in
                // this order, in mItemList.
                model.mItemList.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(title, null, model.tuijianItemList.get(model.mItemIndex), null, false));
                // Both rows go to the end of mItemList, after the rows that earlier entries of the
                // chain added.
                model.mItemList.add(allChannelsInfo);

            } else if(!TextUtils.isEmpty(category) && category.equals("8")) {
                // Reached only when isLanmu is not "1" and category is exactly "8"; the isEmpty
                // test keeps category.equals from running on null.
                AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
                // A null entry is not tagged, but it is still passed, as null, to the title row
                // builder below.
                if(model.tuijianItemList.get(model.mItemIndex) != null)
                    model.tuijianItemList.get(model.mItemIndex).setCategoryId(category);
                // Frag type 32 pairs with the commonSix1RowGridList slot filled at the end of this
                // branch.
                allChannelsInfo.setFragType(32);
                List<CommonColumnGridListItemInfo> cauAreaFour31GridItemInfoList = ObjectUtil.newArrayList();
                int i2 = 0;
                // Same loop as the frag type 33 branch: one cell per item, in reply order.
                for(; i2 < tuiJianResponseInfoData.getData().getItemList().size(); i2++)
                {
                    // Each branch has its own copy of the cell mapping, so a change made to one
                    // branch's mapping does not reach the other two.
                    CommonColumnGridListItemInfo cauAreaFour31GridItemInfo = new CommonColumnGridListItemInfo();
                    cauAreaFour31GridItemInfo.setBrief(tuiJianResponseInfoData.getData().getItemList().get(i2).getBrief());
                    cauAreaFour31GridItemInfo.setImgUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl());
                    cauAreaFour31GridItemInfo.setBigImgUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getBigImgUrl());
                    cauAreaFour31GridItemInfo.setVsetType(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetType());
                    cauAreaFour31GridItemInfo.setVtype(tuiJianResponseInfoData.getData().getItemList().get(i2).getVtype());
                    cauAreaFour31GridItemInfo.setListUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getListUrl());
                    cauAreaFour31GridItemInfo.setVid(tuiJianResponseInfoData.getData().getItemList().get(i2).getVid());
                    cauAreaFour31GridItemInfo.setChannelId(tuiJianResponseInfoData.getData().getItemList().get(i2).getChannelId());
                    cauAreaFour31GridItemInfo.setVsetId(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetId());
                    cauAreaFour31GridItemInfo.setShareUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getShareUrl());
                    cauAreaFour31GridItemInfo.setPcUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getPcUrl());
                    cauAreaFour31GridItemInfo.setCategoryUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryUrl());
                    cauAreaFour31GridItemInfo.setInteractid(tuiJianResponseInfoData.getData().getItemList().get(i2).getInteractid());
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryId())) {
                        cauAreaFour31GridItemInfo.setCategoryId(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryId());
                    } else {
                        // Same fallback rule as in the first branch: null or empty item ids take
                        // this listener's ids.
                        cauAreaFour31GridItemInfo.setCategoryId(categoryId);
                    }
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryAid())) {
                        cauAreaFour31GridItemInfo.setCategoryAid(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryAid());
                    } else {
                        cauAreaFour31GridItemInfo.setCategoryAid(categoryAdid);
                    }
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryCid())) {
                        cauAreaFour31GridItemInfo.setCategoryCid(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryCid());
                    } else {
                        cauAreaFour31GridItemInfo.setCategoryCid(categoryCid);

                    }

                    cauAreaFour31GridItemInfo.setChannelId(tuiJianResponseInfoData.getData().getItemList().get(i2).getChannelId());
                    // vsetCid is copied only here. The other branches set vsetId again at this
                    // point.
                    cauAreaFour31GridItemInfo.setVsetCid(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetCid());
                    cauAreaFour31GridItemInfo.setName(tuiJianResponseInfoData.getData().getItemList().get(i2).getTitle());
                    if(!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl()))
                        cauAreaFour31GridItemInfo.setImageURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl());
                    else
                        cauAreaFour31GridItemInfo.setImageURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getBigImgUrl());

                    cauAreaFour31GridItemInfo.setRequestURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getListUrl());
                    cauAreaFour31GridItemInfoList.add(cauAreaFour31GridItemInfo);
                }
                allChannelsInfo.setCommonSix1RowGridList(cauAreaFour31GridItemInfoList);

                // Same title row as the other branches, built from the entry at the current index,
                // which this branch tagged with category above.
                model.mItemList.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(title, null, model.tuijianItemList.get(model.mItemIndex), null, false));
                model.mItemList.add(allChannelsInfo);

            }
            else {
                // Default layout: frag type 31. Only this branch sets the title field and marks
                // items with setHomePageTuiJianJingXuan(true).
                AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
                // Runs for any isLanmu other than "1" together with any category other than "8",
                // including a null or empty category.
                if(model.tuijianItemList.get(model.mItemIndex) != null)
                    model.tuijianItemList.get(model.mItemIndex).setCategoryId(category);
                // Frag type 31 pairs with the commonFour4Compare3 slot filled at the end of this
                // branch.
                allChannelsInfo.setFragType(31);
                List<CommonColumnGridListItemInfo> cauAreaFour31GridItemInfoList = ObjectUtil.newArrayList();
                int i2 = 0;
                for(; i2 < tuiJianResponseInfoData.getData().getItemList().size(); i2++)
                {
                    // Compared with the "8" branch, this mapping adds title and the
                    // HomePageTuiJianJingXuan flag and sets vsetId twice, but never copies
                    // vsetCid.
                    CommonColumnGridListItemInfo cauAreaFour31GridItemInfo = new CommonColumnGridListItemInfo();
                    cauAreaFour31GridItemInfo.setTitle(tuiJianResponseInfoData.getData().getItemList().get(i2).getTitle());
                    cauAreaFour31GridItemInfo.setBrief(tuiJianResponseInfoData.getData().getItemList().get(i2).getBrief());
                    cauAreaFour31GridItemInfo.setImgUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl());
                    cauAreaFour31GridItemInfo.setBigImgUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getBigImgUrl());
                    cauAreaFour31GridItemInfo.setVsetType(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetType());
                    cauAreaFour31GridItemInfo.setVtype(tuiJianResponseInfoData.getData().getItemList().get(i2).getVtype());
                    cauAreaFour31GridItemInfo.setListUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getListUrl());
                    cauAreaFour31GridItemInfo.setVid(tuiJianResponseInfoData.getData().getItemList().get(i2).getVid());
                    cauAreaFour31GridItemInfo.setChannelId(tuiJianResponseInfoData.getData().getItemList().get(i2).getChannelId());
                    cauAreaFour31GridItemInfo.setVsetId(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetId());
                    cauAreaFour31GridItemInfo.setShareUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getShareUrl());
                    cauAreaFour31GridItemInfo.setPcUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getPcUrl());
                    cauAreaFour31GridItemInfo.setCategoryUrl(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryUrl());
                    cauAreaFour31GridItemInfo.setInteractid(tuiJianResponseInfoData.getData().getItemList().get(i2).getInteractid());
                    cauAreaFour31GridItemInfo.setHomePageTuiJianJingXuan(true);
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryId())) {
                        cauAreaFour31GridItemInfo.setCategoryId(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryId());
                    } else {
                        cauAreaFour31GridItemInfo.setCategoryId(categoryId);
                    }
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryAid())) {
                        cauAreaFour31GridItemInfo.setCategoryAid(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryAid());
                    } else {
                        cauAreaFour31GridItemInfo.setCategoryAid(categoryAdid);
                    }
                    if (!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryCid())) {
                        cauAreaFour31GridItemInfo.setCategoryCid(tuiJianResponseInfoData.getData().getItemList().get(i2).getCategoryCid());
                    } else {
                        cauAreaFour31GridItemInfo.setCategoryCid(categoryCid);
                    }
                    cauAreaFour31GridItemInfo.setChannelId(tuiJianResponseInfoData.getData().getItemList().get(i2).getChannelId());
                    cauAreaFour31GridItemInfo.setVsetId(tuiJianResponseInfoData.getData().getItemList().get(i2).getVsetId());
                    // In this layout the item title is stored both as title and as name.
                    cauAreaFour31GridItemInfo.setName(tuiJianResponseInfoData.getData().getItemList().get(i2).getTitle());
                    if(!TextUtils.isEmpty(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl()))
                        cauAreaFour31GridItemInfo.setImageURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getImgUrl());
                    else
                        cauAreaFour31GridItemInfo.setImageURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getBigImgUrl());

                    cauAreaFour31GridItemInfo.setRequestURL(tuiJianResponseInfoData.getData().getItemList().get(i2).getListUrl());
                    cauAreaFour31GridItemInfoList.add(cauAreaFour31GridItemInfo);
                }
                allChannelsInfo.setCommonFour4Compare3GridList(cauAreaFour31GridItemInfoList);

                // This reads tuijianItemList at mItemIndex before the index moves, so the title
                // belongs to the entry this response answers.
                model.mItemList.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(title, null, model.tuijianItemList.get(model.mItemIndex), null, false));
                model.mItemList.add(allChannelsInfo);

            }
            // The index moves only after the rows are added, because the lookups above must still
            // see the current entry.
            model.mItemIndex++;
            // Same continuation as onFailure: request the next entry, or hand the whole mItemList
            // to the listener with true.
            if(model.mItemIndex < model.tuijianItemList.size())
                model.getItemListData(category, listern);
            else
                listern.getDataResponse(model.mItemList, null, true);
        } else {
            // No data or no items: skip this entry the same way a failed request does.
            onFailure(null, tuiJianResponseInfoData);
        }
    }
}
