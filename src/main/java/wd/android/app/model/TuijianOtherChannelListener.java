/*
 * Turns the first recommendation tab response into display rows and then starts whichever
 * follow-up walk the response calls for. Rows go into the caller's list in a fixed order: a
 * big-image or keyword row, then a logo row moved to the front, then a grid row and a live row.
 * The model's buffers and cursors are then reset from the response, and either the column walk or
 * the item walk runs. Each walk merges its rows into the same list through its own callback. Once
 * haveGetTuijianOhterChannelInfo is set, later successes leave the list untouched and report
 * nothing.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.LeftGalleryRightKeyWordsList;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.util.util.ObjectUtil;

/**
 * Handles the recommendation tab response. It adds rows to the captured list and reports through
 * the captured listener, either right away or through a follow-up column or item request whose
 * nested listener does the reporting.
 */
class TuijianOtherChannelListener extends JsonHttpListener<TuiJianResponseInfoData> {
    final HomePageTuijianModel model;
    /**
     * adid, category and cid are the request's ids. Here they are used only to fill blank ids in
     * the rows and entries built from the response.
     */
    final String adid;
    final String category;
    final String cid;
    /**
     * This is the caller's list, filled in place. The same object is later reported through
     * listern and the two nested callbacks.
     */
    final List list;
    /**
     * The tab supplies the channel name for the keyword row and the category passed into the item
     * walk.
     */
    final TabChannels tabInfo;
    final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

    TuijianOtherChannelListener(HomePageTuijianModel model, String adid, String category, String cid, TabChannels tabChannels, List list, CommonRootFragmentModel.LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
        this.model = model;
        this.adid = adid;
        this.category = category;
        this.cid = cid;
        this.tabInfo = tabChannels;
        this.list = list;
        this.listern = loadHomeTabChannelDataListern;
    }

    @Override
    protected void onFailure(Throwable throwable, TuiJianResponseInfoData response) {
        // A failed request reports null with false. The list is not touched, and
        // haveGetTuijianOhterChannelInfo is not set, so a later success on this model can still
        // build the rows.
        this.listern.getDataResponse(null, null, false);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianResponseInfoData response, JSONObject jsonObject, boolean fromCache) {
        int i;
        // This local shadows the field. Inside onSuccess, this.list is the row list and the bare
        // name list is the key type list.
        List<String> list;
        AllChannelsInfo mtuijianChannelInfo;
        // Only the first response builds the channel list
        if (!this.model.haveGetTuijianOhterChannelInfo) {
            // The flag is set before any parsing. If a later step throws, later successes on this
            // model still skip the build.
            this.model.haveGetTuijianOhterChannelInfo = true;
            // The keyword layout is used only when keyType1 and filterType are both non-empty and
            // filterType is not "0". In every other case, including a null response, the big-image
            // layout is tried instead.
            if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getKeyType1()) || TextUtils.isEmpty(response.getData().getFilterType()) || "0".equals(response.getData().getFilterType())) {
                // The big-image layout needs at least one bigImg entry. With none, this branch
                // adds no row.
                if (response != null && response.getData() != null && response.getData().getBigImg() != null && response.getData().getBigImg().size() > 0) {
                    // Null entries are skipped. Only empty category fields are filled from the
                    // request's adid, category and cid, so values sent by the server are kept.
                    for (i = 0; i < response.getData().getBigImg().size(); i++) {
                        BigImgInfo bigImgInfo = response.getData().getBigImg().get(i);
                        if (bigImgInfo != null) {
                            if (TextUtils.isEmpty(bigImgInfo.getCategoryAid())) {
                                response.getData().getBigImg().get(i).setCategoryAid(this.adid);
                            }
                            if (TextUtils.isEmpty(bigImgInfo.getCategoryId())) {
                                response.getData().getBigImg().get(i).setCategoryId(this.category);
                            }
                            if (TextUtils.isEmpty(bigImgInfo.getCategoryCid())) {
                                response.getData().getBigImg().get(i).setCategoryCid(this.cid);
                            }
                        }
                    }
                    AllChannelsInfo itemone2 = new AllChannelsInfo();
                    // The four-image variant needs category "8" and at least four rightList
                    // entries. For example, category "8" with three entries still gets frag type
                    // 3.
                    if (TextUtils.isEmpty(this.category) || !"8".equals(this.category) || response.getData().getRightList() == null || response.getData().getRightList().size() < 4) {
                        // Frag type 3 uses the model's two-image builder on the whole response.
                        itemone2.setFragType(3);
                        itemone2.setLeftGalleryRight2BigImage(this.model.getLeftGalleryRight2BigImage(response));
                    } else {
                        // Frag type 19 uses the model's four-image builder instead.
                        itemone2.setFragType(19);
                        itemone2.setLeftGalleryRight4ImageList(this.model.getLeftGalleryRight4BigImage(response));
                    }
                    // The row is appended, so it goes after any rows the caller already put into
                    // list.
                    this.list.add(itemone2);
                }
            } else {
                // This keyword branch is reached only when response and data are both non-null,
                // because the condition above sends null cases to the other branch. The getters
                // below therefore need no null check.
                AllChannelsInfo itemone3 = new AllChannelsInfo();
                itemone3.setFragType(5);
                LeftGalleryRightKeyWordsList leftGalleryRightKeyWordsList = new LeftGalleryRightKeyWordsList();
                leftGalleryRightKeyWordsList.setFilterType(response.getData().getFilterType());
                leftGalleryRightKeyWordsList.setFilterUrl(response.getData().getFilterUrl());
                // All twelve keyword slots are added even when empty, so positions stay fixed. The
                // list always holds 12 entries, and the key type list always holds 3.
                List<String> keywordList = ObjectUtil.newArrayList();
                keywordList.add(response.getData().getKeyword1());
                keywordList.add(response.getData().getKeyword2());
                keywordList.add(response.getData().getKeyword3());
                keywordList.add(response.getData().getKeyword4());
                keywordList.add(response.getData().getKeyword5());
                keywordList.add(response.getData().getKeyword6());
                keywordList.add(response.getData().getKeyword7());
                keywordList.add(response.getData().getKeyword8());
                keywordList.add(response.getData().getKeyword9());
                keywordList.add(response.getData().getKeyword10());
                keywordList.add(response.getData().getKeyword11());
                keywordList.add(response.getData().getKeyword12());
                // The local list is reassigned to hold the three key types. It is not the row
                // list.
                list = ObjectUtil.newArrayList();
                list.add(response.getData().getKeyType1());
                list.add(response.getData().getKeyType2());
                list.add(response.getData().getKeyType3());
                leftGalleryRightKeyWordsList.setKeywordList(keywordList);
                leftGalleryRightKeyWordsList.setKeyTypeList(list);
                // Request ids are set only when non-empty, so an empty request value never
                // overwrites the object's own field.
                if (!TextUtils.isEmpty(this.adid)) {
                    leftGalleryRightKeyWordsList.setCategoryAid(this.adid);
                }
                if (!TextUtils.isEmpty(this.category)) {
                    leftGalleryRightKeyWordsList.setCategoryId(this.category);
                }
                if (!TextUtils.isEmpty(this.cid)) {
                    leftGalleryRightKeyWordsList.setCategoryCid(this.cid);
                }
                // The keyword row is added only when there is at least one big image. Keywords
                // with no images add no row from this branch.
                if (!(response == null || response.getData() == null || response.getData().getBigImg() == null || response.getData().getBigImg().size() <= 0)) {
                    // This is the same blank-id fill as in the big-image branch: null entries are
                    // skipped and non-empty ids are kept.
                    for (int j = 0; j < response.getData().getBigImg().size(); j++) {
                        BigImgInfo bigImgInfo2 = response.getData().getBigImg().get(j);
                        if (bigImgInfo2 != null) {
                            if (TextUtils.isEmpty(bigImgInfo2.getCategoryAid())) {
                                response.getData().getBigImg().get(j).setCategoryAid(this.adid);
                            }
                            if (TextUtils.isEmpty(bigImgInfo2.getCategoryId())) {
                                response.getData().getBigImg().get(j).setCategoryId(this.category);
                            }
                            if (TextUtils.isEmpty(bigImgInfo2.getCategoryCid())) {
                                response.getData().getBigImg().get(j).setCategoryCid(this.cid);
                            }
                        }
                    }
                    // The gallery takes the response's own bigImg list, with its ids already
                    // filled in place.
                    leftGalleryRightKeyWordsList.setLeftGalleryImageList(response.getData().getBigImg());
                    // The channel name comes from the tab, not the response.
                    leftGalleryRightKeyWordsList.setChannelName(this.tabInfo.getName());
                    itemone3.setLeftGalleryRightKeyWordsList(leftGalleryRightKeyWordsList);
                    this.list.add(itemone3);
                }
            }
            // The logo row is built after the rows above but is inserted at index 0, so it always
            // comes first in the list.
            if (!(response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getLogoBigImg()))) {
                AllChannelsInfo mtuijianChannelInfo2 = new AllChannelsInfo();
                // Frag type 21 holds one image item, and the only field set on it here is the
                // image URL.
                mtuijianChannelInfo2.setFragType(21);
                CommonColumnGridListItemInfo mCommonColumnGridListItemInfo = new CommonColumnGridListItemInfo();
                mCommonColumnGridListItemInfo.setImageURL(response.getData().getLogoBigImg());
                mtuijianChannelInfo2.setOneBigImageOfOneColumn(mCommonColumnGridListItemInfo);
                // add(0, ...) shifts every row already in the list, including any rows the caller
                // put in before this request.
                this.list.add(0, mtuijianChannelInfo2);
            }
            if (!(response == null || response.getData() == null || response.getData().getGridList() == null || response.getData().getGridList().size() <= 0)) {
                // Frag type 29 goes with the list stored through setCommonFourButtonGridList.
                mtuijianChannelInfo = new AllChannelsInfo();
                mtuijianChannelInfo.setFragType(29);
                List<CommonColumnGridListItemInfo> mGridList = ObjectUtil.newArrayList();
                // Each grid entry is copied into a new item rather than reused, and each copy is
                // marked as a recommendation pick.
                for (i = 0; i < response.getData().getGridList().size(); i++) {
                    CommonColumnGridListItemInfo mCommonColumnGridListItemInfo2 = new CommonColumnGridListItemInfo();
                    mCommonColumnGridListItemInfo2.setTitle(response.getData().getGridList().get(i).getTitle());
                    mCommonColumnGridListItemInfo2.setBrief(response.getData().getGridList().get(i).getBrief());
                    mCommonColumnGridListItemInfo2.setImgUrl(response.getData().getGridList().get(i).getImgUrl());
                    mCommonColumnGridListItemInfo2.setBigImgUrl(response.getData().getGridList().get(i).getBigImgUrl());
                    mCommonColumnGridListItemInfo2.setVsetType(response.getData().getGridList().get(i).getVsetType());
                    mCommonColumnGridListItemInfo2.setVtype(response.getData().getGridList().get(i).getVtype());
                    mCommonColumnGridListItemInfo2.setListUrl(response.getData().getGridList().get(i).getListUrl());
                    mCommonColumnGridListItemInfo2.setVid(response.getData().getGridList().get(i).getVid());
                    mCommonColumnGridListItemInfo2.setChannelId(response.getData().getGridList().get(i).getChannelId());
                    mCommonColumnGridListItemInfo2.setVsetId(response.getData().getGridList().get(i).getVsetId());
                    mCommonColumnGridListItemInfo2.setShareUrl(response.getData().getGridList().get(i).getShareUrl());
                    mCommonColumnGridListItemInfo2.setPcUrl(response.getData().getGridList().get(i).getPcUrl());
                    mCommonColumnGridListItemInfo2.setCategoryId(response.getData().getGridList().get(i).getCategoryId());
                    mCommonColumnGridListItemInfo2.setCategoryUrl(response.getData().getGridList().get(i).getCategoryUrl());
                    mCommonColumnGridListItemInfo2.setCategoryAid(response.getData().getGridList().get(i).getCategoryAid());
                    mCommonColumnGridListItemInfo2.setHomePageTuiJianJingXuan(true);
                    // For category id, aid and cid, a non-empty server value wins; otherwise the
                    // request value is used. This overrides the plain copy made a few lines above.
                    if (!TextUtils.isEmpty(response.getData().getGridList().get(i).getCategoryId())) {
                        mCommonColumnGridListItemInfo2.setCategoryId(response.getData().getGridList().get(i).getCategoryId());
                    } else {
                        mCommonColumnGridListItemInfo2.setCategoryId(this.category);
                    }
                    if (!TextUtils.isEmpty(response.getData().getGridList().get(i).getCategoryAid())) {
                        mCommonColumnGridListItemInfo2.setCategoryAid(response.getData().getGridList().get(i).getCategoryAid());
                    } else {
                        mCommonColumnGridListItemInfo2.setCategoryAid(this.adid);
                    }
                    if (!TextUtils.isEmpty(response.getData().getGridList().get(i).getCategoryCid())) {
                        mCommonColumnGridListItemInfo2.setCategoryCid(response.getData().getGridList().get(i).getCategoryCid());
                    } else {
                        mCommonColumnGridListItemInfo2.setCategoryCid(this.cid);
                    }
                    mCommonColumnGridListItemInfo2.setChannelId(response.getData().getGridList().get(i).getChannelId());
                    mCommonColumnGridListItemInfo2.setVsetId(response.getData().getGridList().get(i).getVsetId());
                    mCommonColumnGridListItemInfo2.setName(response.getData().getGridList().get(i).getTitle());
                    // The image prefers imgUrl and falls back to bigImgUrl only when imgUrl is
                    // empty.
                    if (TextUtils.isEmpty(response.getData().getGridList().get(i).getImgUrl())) {
                        mCommonColumnGridListItemInfo2.setImageURL(response.getData().getGridList().get(i).getBigImgUrl());
                    } else {
                        mCommonColumnGridListItemInfo2.setImageURL(response.getData().getGridList().get(i).getImgUrl());
                    }
                    mCommonColumnGridListItemInfo2.setRequestURL(response.getData().getGridList().get(i).getListUrl());
                    mGridList.add(mCommonColumnGridListItemInfo2);
                }
                mtuijianChannelInfo.setCommonFourButtonGridList(mGridList);
                this.list.add(mtuijianChannelInfo);
            }
            if (!(response == null || response.getData() == null)) {
                // The live row is added when either live list has entries, but it always carries
                // normalLiveList.
                if ((response.getData().getLiveCategoryList() != null && response.getData().getLiveCategoryList().size() > 0) || (response.getData().getNormalLiveList() != null && response.getData().getNormalLiveList().size() > 0)) {
                    mtuijianChannelInfo = new AllChannelsInfo();
                    // Frag type 30 carries the normal live list as the response gives it. The
                    // individual live entries are not requested here.
                    mtuijianChannelInfo.setFragType(30);
                    mtuijianChannelInfo.setGridListLiveListchannelListItemInfo(response.getData().getNormalLiveList());
                    this.list.add(mtuijianChannelInfo);
                }
            }
            // With no response data there are no column or item lists to follow up on. The rows
            // built so far are reported now, or null if there are none.
            if (response == null || response.getData() == null) {
                // Only the field list is reported here. With no response data, nothing has been
                // added by this call, so only rows the caller put in beforehand can be reported.
                if (this.list == null || this.list.size() <= 0) {
                    this.listern.getDataResponse(null, null, false);
                    return;
                } else {
                    this.listern.getDataResponse(this.list, null, false);
                    return;
                }
            }
            // Shared buffers and cursors are cleared here, before either follow-up request starts,
            // so nothing from an earlier load on this model carries over.
            this.model.mItemList.clear();
            this.model.mColumnlist.clear();
            // The model keeps the response's own lists, so the id fills below change those objects
            // in place.
            this.model.tuijianJingXuanColumnList = response.getData().getColumnList();
            this.model.tuijianItemList = response.getData().getItemList();
            // Both cursors start at 0, so whichever walk runs next begins with the first entry.
            this.model.mItemIndex = 0;
            this.model.mColumnIndex = 0;
            // The column list takes precedence, and the item list is used only when it is empty.
            // When both are empty, the rows built so far are reported directly, or null if there
            // are none.
            if (this.model.tuijianJingXuanColumnList == null || this.model.tuijianJingXuanColumnList.size() <= 0) {
                if (this.model.tuijianItemList == null || this.model.tuijianItemList.size() <= 0) {
                    if (this.list == null || this.list.size() <= 0) {
                        this.listern.getDataResponse(null, null, false);
                    } else {
                        this.listern.getDataResponse(this.list, null, false);
                    }
                } else {
                    // Missing category fields are filled in place on the model's own item list
                    // before it is fetched. Null entries are left as they are.
                    for (i = 0; i < this.model.tuijianItemList.size(); i++) {
                        if (this.model.tuijianItemList.get(i) != null) {
                            if (!TextUtils.isEmpty(this.model.tuijianItemList.get(i).getCategoryId())) {
                                // Writing a non-empty id back onto itself leaves it unchanged.
                                // Only the else branches actually change a value.
                                this.model.tuijianItemList.get(i).setCategoryId(this.model.tuijianItemList.get(i).getCategoryId());
                            } else {
                                this.model.tuijianItemList.get(i).setCategoryId(this.category);
                            }
                            if (!TextUtils.isEmpty(this.model.tuijianItemList.get(i).getCategoryAid())) {
                                this.model.tuijianItemList.get(i).setCategoryAid(this.model.tuijianItemList.get(i).getCategoryAid());
                            } else {
                                this.model.tuijianItemList.get(i).setCategoryAid(this.adid);
                            }
                            if (!TextUtils.isEmpty(this.model.tuijianItemList.get(i).getCategoryCid())) {
                                this.model.tuijianItemList.get(i).setCategoryCid(this.model.tuijianItemList.get(i).getCategoryCid());
                            } else {
                                this.model.tuijianItemList.get(i).setCategoryCid(this.cid);
                            }
                        }
                    }
                    // Reporting for this path is done by the nested listener, not here.
                    this.model.getItemListData(this.tabInfo.getCategory(), new TuijianOtherChannelItemCallback(this));
                }
            } else {
                // Column entries use the Adid accessors where grid and item entries use Aid. Both
                // are filled from the request's adid.
                for (i = 0; i < this.model.tuijianJingXuanColumnList.size(); i++) {
                    if (this.model.tuijianJingXuanColumnList.get(i) != null) {
                        if (!TextUtils.isEmpty(this.model.tuijianJingXuanColumnList.get(i).getCategoryId())) {
                            this.model.tuijianJingXuanColumnList.get(i).setCategoryId(this.model.tuijianJingXuanColumnList.get(i).getCategoryId());
                        } else {
                            this.model.tuijianJingXuanColumnList.get(i).setCategoryId(this.category);
                        }
                        if (!TextUtils.isEmpty(this.model.tuijianJingXuanColumnList.get(i).getCategoryAdid())) {
                            this.model.tuijianJingXuanColumnList.get(i).setCategoryAdid(this.model.tuijianJingXuanColumnList.get(i).getCategoryAdid());
                        } else {
                            this.model.tuijianJingXuanColumnList.get(i).setCategoryAdid(this.adid);
                        }
                        if (!TextUtils.isEmpty(this.model.tuijianJingXuanColumnList.get(i).getCategoryCid())) {
                            this.model.tuijianJingXuanColumnList.get(i).setCategoryCid(this.model.tuijianJingXuanColumnList.get(i).getCategoryCid());
                        } else {
                            this.model.tuijianJingXuanColumnList.get(i).setCategoryCid(this.cid);
                        }
                    }
                }
                // Unlike the item walk, the column walk is started with only the callback. The
                // column entries already carry their filled ids.
                this.model.getColumnListData(new TuijianOtherChannelColumnCallback(this));
            }
        }
    }
}
