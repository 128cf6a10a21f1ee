/*
 * Turns one recommended column's response into display rows for the home page and drives the
 * loading of the next column. Each instance is built for a single column and holds its template
 * type, fallback category ids and title. On success, the template type picks one of five layouts,
 * and the items are copied into an AllChannelsInfo row that goes into the model's shared
 * mColumnlist. Most layouts also add a title row before it. On success or failure, the handler
 * then increments model.mColumnIndex. It either requests the next column through
 * model.getColumnListData or, once the index reaches the size of tuijianJingXuanColumnList, passes
 * the accumulated list to the listener. Columns are therefore fetched one after another, and their
 * rows are appended in column order.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.CommonVideoInfo;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.util.util.ObjectUtil;

/**
 * Handles the JSON response for one column. It reads and advances the loading state held in
 * HomePageTuijianModel instead of keeping its own.
 */
class HomePageTuijianColumnListener extends JsonHttpListener<TuiJianResponseInfoData> {
	/**
	 * Compared against the strings "6", "8", "1", "2" and "5" in onSuccess. Any other value, or
	 * null or empty, adds no rows, but the chain still moves on to the next column.
	 */
	final String templateType;
	/**
	 * Used as the column-level fallback whenever an item's own category id is null or empty.
	 */
	final String categoryId;
	/**
	 * Fallback for an item's category aid when the item leaves it null or empty.
	 */
	final String categoryAdid;
	/**
	 * Fallback for an item's category cid when the item leaves it null or empty.
	 */
	final String categoryCid;
	/**
	 * Used as the header text for most templates, and as the row name for template "8".
	 */
	final String title;
	/**
	 * Receives the full column list once, after the last column has succeeded or failed.
	 */
	final CommonRootFragmentModel.LoadHomeTabChannelDataListern listener;
	/**
	 * Owns the shared index, the column list being built and the list of columns to load, all of
	 * which this listener reads and mutates.
	 */
	final HomePageTuijianModel model;
	
	/**
	 * Stores the values without checking them. A null template type is tolerated because every
	 * branch tests it with TextUtils.isEmpty first.
	 */
	HomePageTuijianColumnListener(HomePageTuijianModel model, String templateType, String categoryId, String categoryAdid, String categoryCid, String title, CommonRootFragmentModel.LoadHomeTabChannelDataListern listener) {
		this.model = model;
		this.templateType = templateType;
		this.categoryId = categoryId;
		this.categoryAdid = categoryAdid;
		this.categoryCid = categoryCid;
		this.title = title;
		this.listener = listener;
	}

	/**
	 * A failed column contributes no rows, but the index still advances so that one bad request
	 * does not stall the chain.
	 */
	@Override
	protected void onFailure(Throwable error, TuiJianResponseInfoData data) {
		// 跳过当前栏目，继续加载下一个栏目，全部加载完后回调
		model.mColumnIndex++;
		// The comparison happens after the increment. For example, with three columns, a failure
		// at index 2 raises the index to 3, which is not less than 3, so loading ends.
		if (model.mColumnIndex < model.tuijianJingXuanColumnList.size()) {
			model.getColumnListData(listener);
		} else {
			// The accumulated list is delivered even if it is empty, for example when every column
			// failed.
			listener.getDataResponse(model.mColumnlist, null, true);
		}
	}

	/**
	 * Builds at most two rows from this column's data, then runs the same advance-or-finish step
	 * as onFailure at the end of the method.
	 */
	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianResponseInfoData data, JSONObject jsonObject, boolean flag) {
		//处理封面
		if (!TextUtils.isEmpty(templateType) && templateType.equals("6")) {
			// A null response, missing data or empty item list adds neither the title row nor the
			// content row for this template.
			if (data != null && data.getData() != null && data.getData().getItemList() != null&& data.getData().getItemList().size() > 0) {
				AllChannelsInfo allChannelsInfo6 = new AllChannelsInfo();
				// Frag type 25 goes with the list stored through setGalleryFourGridList below.
				allChannelsInfo6.setFragType(25);
				
				// Holds one entry per item, in response order.
				List<CommonColumnGridListItemInfo> gridList6 = ObjectUtil.newArrayList();
				for(int k = 0;k < data.getData().getItemList().size();k++){
					CommonColumnGridListItemInfo commonColumnGridListItemInfo6 = new CommonColumnGridListItemInfo();
					commonColumnGridListItemInfo6.setBrief(data.getData().getItemList().get(k).getBrief());
					commonColumnGridListItemInfo6.setImgUrl(data.getData().getItemList().get(k).getImgUrl());
					commonColumnGridListItemInfo6.setBigImgUrl(data.getData().getItemList().get(k).getBigImgUrl());
					commonColumnGridListItemInfo6.setVsetType(data.getData().getItemList().get(k).getVsetType());
					commonColumnGridListItemInfo6.setVtype(data.getData().getItemList().get(k).getVtype());
					commonColumnGridListItemInfo6.setListUrl(data.getData().getItemList().get(k).getListUrl());
					commonColumnGridListItemInfo6.setVid(data.getData().getItemList().get(k).getVid());
					commonColumnGridListItemInfo6.setChannelId(data.getData().getItemList().get(k).getChannelId());
					commonColumnGridListItemInfo6.setVsetId(data.getData().getItemList().get(k).getVsetId());
					commonColumnGridListItemInfo6.setShareUrl(data.getData().getItemList().get(k).getShareUrl());
					commonColumnGridListItemInfo6.setPcUrl(data.getData().getItemList().get(k).getPcUrl());
					commonColumnGridListItemInfo6.setCategoryUrl(data.getData().getItemList().get(k).getCategoryUrl());
					// TextUtils.isEmpty is true for both null and "", so in either case the item
					// takes the id of the column it came from.
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryId())) {
						commonColumnGridListItemInfo6.setCategoryId(data.getData().getItemList().get(k).getCategoryId());
					} else {
						commonColumnGridListItemInfo6.setCategoryId(categoryId);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryAid())) {
						commonColumnGridListItemInfo6.setCategoryAid(data.getData().getItemList().get(k).getCategoryAid());
					} else {
						commonColumnGridListItemInfo6.setCategoryAid(categoryAdid);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryCid())) {
						commonColumnGridListItemInfo6.setCategoryCid(data.getData().getItemList().get(k).getCategoryCid());
					} else {
						commonColumnGridListItemInfo6.setCategoryCid(categoryCid);
					}
					//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
					commonColumnGridListItemInfo6.setName(data.getData().getItemList().get(k).getTitle());
					// This template uses the small imgUrl as the display image, even though
					// bigImgUrl is also copied above.
					commonColumnGridListItemInfo6.setImageURL(data.getData().getItemList().get(k).getImgUrl());
					commonColumnGridListItemInfo6.setRequestURL(data.getData().getItemList().get(k).getListUrl());

					gridList6.add(commonColumnGridListItemInfo6);
				}
				allChannelsInfo6.setGalleryFourGridList(gridList6);
				
				//add data
				model.mColumnlist.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(
						title,
						model.tuijianJingXuanColumnList.get(model.mColumnIndex),
						null,
						null,
						model.isHomePageTuiJianJingXuan));
				// Each column adds a title row and then its content row. The title row reads
				// tuijianJingXuanColumnList at the current mColumnIndex, so the increment at the
				// end of onSuccess must stay after every branch.
				model.mColumnlist.add(allChannelsInfo6);
			}
		} else if (!TextUtils.isEmpty(templateType) && templateType.equals("8")) {
			// Template "8" adds only one row and no separate title row. The column title is set as
			// the row's own name instead.
			if (data != null && data.getData() != null && data.getData().getItemList() != null&& data.getData().getItemList().size() > 0) {
				AllChannelsInfo allChannelsInfo8 = new AllChannelsInfo();
				allChannelsInfo8.setName(title);
				// Frag type 7 goes with the list set through
				// setLeftBigImageRight4ImageListCanChange.
				allChannelsInfo8.setFragType(7);
				
				List<CommonVideoInfo> gridList = ObjectUtil.newArrayList();
				// Items here carry duration, corner text and colour, and vset ids, but not brief
				// or interactid.
				for(int k = 0;k < data.getData().getItemList().size();k++){
					CommonVideoInfo commonVideoInfo = new CommonVideoInfo();
					//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
					commonVideoInfo.setName(data.getData().getItemList().get(k).getTitle());
					commonVideoInfo.setImageURL(data.getData().getItemList().get(k).getImgUrl());
					commonVideoInfo.setRequestURL(data.getData().getItemList().get(k).getListUrl());
					
					
					commonVideoInfo.setVtype(data.getData().getItemList().get(k).getVtype());
					commonVideoInfo.setVid(data.getData().getItemList().get(k).getVid());
					commonVideoInfo.setVideo_length(data.getData().getItemList().get(k).getVideo_length());
					commonVideoInfo.setCornerStr(data.getData().getItemList().get(k).getCornerStr());
					commonVideoInfo.setCornerColour(data.getData().getItemList().get(k).getCornerColour());
					commonVideoInfo.setListUrl(data.getData().getItemList().get(k).getListUrl());
					commonVideoInfo.setPcUrl(data.getData().getItemList().get(k).getPcUrl());
					commonVideoInfo.setCategoryUrl(data.getData().getItemList().get(k).getCategoryUrl());
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryId())) {
						commonVideoInfo.setCategoryId(data.getData().getItemList().get(k).getCategoryId());
					} else {
						commonVideoInfo.setCategoryId(categoryId);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryAid())) {
						commonVideoInfo.setCategoryAid(data.getData().getItemList().get(k).getCategoryAid());
					} else {
						commonVideoInfo.setCategoryAid(categoryAdid);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryCid())) {
						commonVideoInfo.setCategoryCid(data.getData().getItemList().get(k).getCategoryCid());
					} else {
						commonVideoInfo.setCategoryCid(categoryCid);
					}
					commonVideoInfo.setVsetId(data.getData().getItemList().get(k).getVsetId());
					commonVideoInfo.setVsetCid(data.getData().getItemList().get(k).getVsetCid());
					
					gridList.add(commonVideoInfo);
				}
				// Only this one row is appended for the template, so the column appears without a
				// header entry.
				allChannelsInfo8.setLeftBigImageRight4ImageListCanChange(gridList);
				
				//add data
				model.mColumnlist.add(allChannelsInfo8);
			}
		} else if (!TextUtils.isEmpty(templateType) && templateType.equals("1")) {
			// Stays null unless bigImg has at least one entry. Only the first bigImg element is
			// ever used.
			CommonVideoInfo commonVideoInfo1 = null;
			if (data != null && data.getData() != null && data.getData().getBigImg() != null && data.getData().getBigImg().size() > 0) {
				commonVideoInfo1 = new CommonVideoInfo();
				//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
				commonVideoInfo1.setName(data.getData().getBigImg().get(0).getTitle());
				// Prefers the large image and falls back to the small imgUrl when bigImgUrl is
				// null or empty.
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getBigImgUrl())) {
					commonVideoInfo1.setImageURL(data.getData().getBigImg().get(0).getBigImgUrl());
				} else {
					commonVideoInfo1.setImageURL(data.getData().getBigImg().get(0).getImgUrl());
				}
				commonVideoInfo1.setRequestURL(data.getData().getBigImg().get(0).getListUrl());
				
				commonVideoInfo1.setVtype(data.getData().getBigImg().get(0).getVtype());
				commonVideoInfo1.setVid(data.getData().getBigImg().get(0).getVid());
				commonVideoInfo1.setVideo_length(data.getData().getBigImg().get(0).getVideo_length());
				commonVideoInfo1.setCornerStr(data.getData().getBigImg().get(0).getCornerStr());
				commonVideoInfo1.setCornerColour(data.getData().getBigImg().get(0).getCornerColour());
				commonVideoInfo1.setListUrl(data.getData().getBigImg().get(0).getListUrl());
				commonVideoInfo1.setPcUrl(data.getData().getBigImg().get(0).getPcUrl());
				commonVideoInfo1.setCategoryUrl(data.getData().getBigImg().get(0).getCategoryUrl());
				commonVideoInfo1.setInteractid(data.getData().getBigImg().get(0).getInteractid());
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getCategoryId())) {
					commonVideoInfo1.setCategoryId(data.getData().getBigImg().get(0).getCategoryId());
				} else {
					commonVideoInfo1.setCategoryId(categoryId);
				}
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getCategoryAid())) {
					commonVideoInfo1.setCategoryAid(data.getData().getBigImg().get(0).getCategoryAid());
				} else {
					commonVideoInfo1.setCategoryAid(categoryAdid);
				}
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getCategoryCid())) {
					commonVideoInfo1.setCategoryCid(data.getData().getBigImg().get(0).getCategoryCid());
				} else {
					commonVideoInfo1.setCategoryCid(categoryCid);
				}
			}
			// If the item list is empty, the big-image entry built above is dropped and no rows
			// are added for this column.
			if (data != null && data.getData() != null && data.getData().getItemList() != null&& data.getData().getItemList().size() > 0) {
				AllChannelsInfo allChannelsInfo1 = new AllChannelsInfo();
				
				// 8条及以上使用带底部图片的布局
				if (data.getData().getItemList().size() >= 8) {
					// The count of 8 is measured on the item list alone, before the big image is
					// prepended. For example, 7 items plus a big image gives 8 list entries but
					// still selects frag type 4.
					allChannelsInfo1.setFragType(26);
				} else {
					allChannelsInfo1.setFragType(4);
				}
				
				
				List<CommonVideoInfo> gridList = ObjectUtil.newArrayList();
				// When present, the big image goes first, so the list has one entry more than
				// itemList.
				if (commonVideoInfo1 != null) {
					//将第一个大图作为列表的第一项
					gridList.add(commonVideoInfo1);
				}
				// Each item is copied in order after the optional big image, with the column ids
				// as fallbacks.
				for(int k = 0;k < data.getData().getItemList().size();k++){
					CommonVideoInfo commonVideoInfo = new CommonVideoInfo();
					//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
					commonVideoInfo.setName(data.getData().getItemList().get(k).getTitle());
					commonVideoInfo.setImageURL(data.getData().getItemList().get(k).getImgUrl());
					commonVideoInfo.setRequestURL(data.getData().getItemList().get(k).getListUrl());
					
					
					commonVideoInfo.setVtype(data.getData().getItemList().get(k).getVtype());
					commonVideoInfo.setVid(data.getData().getItemList().get(k).getVid());
					commonVideoInfo.setVideo_length(data.getData().getItemList().get(k).getVideo_length());
					commonVideoInfo.setCornerStr(data.getData().getItemList().get(k).getCornerStr());
					commonVideoInfo.setCornerColour(data.getData().getItemList().get(k).getCornerColour());
					commonVideoInfo.setListUrl(data.getData().getItemList().get(k).getListUrl());
					commonVideoInfo.setPcUrl(data.getData().getItemList().get(k).getPcUrl());
					commonVideoInfo.setCategoryUrl(data.getData().getItemList().get(k).getCategoryUrl());
					commonVideoInfo.setInteractid(data.getData().getItemList().get(k).getInteractid());
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryId())) {
						commonVideoInfo.setCategoryId(data.getData().getItemList().get(k).getCategoryId());
					} else {
						commonVideoInfo.setCategoryId(categoryId);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryAid())) {
						commonVideoInfo.setCategoryAid(data.getData().getItemList().get(k).getCategoryAid());
					} else {
						commonVideoInfo.setCategoryAid(categoryAdid);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryCid())) {
						commonVideoInfo.setCategoryCid(data.getData().getItemList().get(k).getCategoryCid());
					} else {
						commonVideoInfo.setCategoryCid(categoryCid);
					}
					commonVideoInfo.setVsetId(data.getData().getItemList().get(k).getVsetId());
					commonVideoInfo.setVsetCid(data.getData().getItemList().get(k).getVsetCid());
					
					// Only this template copies the brief onto the CommonVideoInfo items.
					commonVideoInfo.setBrief(data.getData().getItemList().get(k).getBrief());
					
					gridList.add(commonVideoInfo);
				}
				// Must use the same threshold as the frag type choice above, so that the frag type
				// and the list that is filled stay paired.
				if (data.getData().getItemList().size() >= 8) {
					allChannelsInfo1.setLeftBigImageRight4ImageBottomImageList(gridList);
				} else {
					allChannelsInfo1.setLeftBigImageRight4ImageList(gridList);
				}
				
				//add data
				model.mColumnlist.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(
						title,
						model.tuijianJingXuanColumnList.get(model.mColumnIndex),
						null,
						null,
						model.isHomePageTuiJianJingXuan));
				// Appended directly after its title row, keeping the two adjacent in mColumnlist.
				model.mColumnlist.add(allChannelsInfo1);
			}
		} else if (!TextUtils.isEmpty(templateType) && templateType.equals("2")) {
			// Template "2" builds grid items rather than video items and has no big-image entry.
			if (data != null && data.getData() != null && data.getData().getItemList() != null&& data.getData().getItemList().size() > 0) {
				AllChannelsInfo allChannelsInfo2 = new AllChannelsInfo();
				
				// 8条及以上使用两行布局
				if (data.getData().getItemList().size() >= 8) {
					// Frag type 28 goes with setCommonFour16Compare9TwoGridList, and 27 with
					// setCommonFour16Compare9GridList. The split must match the check further
					// down.
					allChannelsInfo2.setFragType(28);
				} else {
					allChannelsInfo2.setFragType(27);
				}
				
				
				List<CommonColumnGridListItemInfo> gridList2 = ObjectUtil.newArrayList();
				// Each grid item copies both the raw imgUrl and bigImgUrl and the display fields
				// set at the end of the loop.
				for(int k = 0;k < data.getData().getItemList().size();k++){
					CommonColumnGridListItemInfo commonColumnGridListItemInfo2 = new CommonColumnGridListItemInfo();
					commonColumnGridListItemInfo2.setBrief(data.getData().getItemList().get(k).getBrief());
					commonColumnGridListItemInfo2.setImgUrl(data.getData().getItemList().get(k).getImgUrl());
					commonColumnGridListItemInfo2.setBigImgUrl(data.getData().getItemList().get(k).getBigImgUrl());
					commonColumnGridListItemInfo2.setVsetType(data.getData().getItemList().get(k).getVsetType());
					commonColumnGridListItemInfo2.setVtype(data.getData().getItemList().get(k).getVtype());
					commonColumnGridListItemInfo2.setListUrl(data.getData().getItemList().get(k).getListUrl());
					commonColumnGridListItemInfo2.setVid(data.getData().getItemList().get(k).getVid());
					commonColumnGridListItemInfo2.setChannelId(data.getData().getItemList().get(k).getChannelId());
					commonColumnGridListItemInfo2.setVsetId(data.getData().getItemList().get(k).getVsetId());
					commonColumnGridListItemInfo2.setShareUrl(data.getData().getItemList().get(k).getShareUrl());
					commonColumnGridListItemInfo2.setPcUrl(data.getData().getItemList().get(k).getPcUrl());
					commonColumnGridListItemInfo2.setCategoryUrl(data.getData().getItemList().get(k).getCategoryUrl());
					commonColumnGridListItemInfo2.setInteractid(data.getData().getItemList().get(k).getInteractid());
					// Only this template flags its items this way. The flag is constant for every
					// item, whatever the response says.
					commonColumnGridListItemInfo2.setHomePageTuiJianJingXuan(true);
					// The title is stored twice here: as the title and, further down, as the
					// display name.
					commonColumnGridListItemInfo2.setTitle(data.getData().getItemList().get(k).getTitle());
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryId())) {
						commonColumnGridListItemInfo2.setCategoryId(data.getData().getItemList().get(k).getCategoryId());
					} else {
						commonColumnGridListItemInfo2.setCategoryId(categoryId);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryAid())) {
						commonColumnGridListItemInfo2.setCategoryAid(data.getData().getItemList().get(k).getCategoryAid());
					} else {
						commonColumnGridListItemInfo2.setCategoryAid(categoryAdid);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryCid())) {
						commonColumnGridListItemInfo2.setCategoryCid(data.getData().getItemList().get(k).getCategoryCid());
					} else {
						commonColumnGridListItemInfo2.setCategoryCid(categoryCid);
					}
					//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
					commonColumnGridListItemInfo2.setName(data.getData().getItemList().get(k).getTitle());
					commonColumnGridListItemInfo2.setImageURL(data.getData().getItemList().get(k).getImgUrl());
					commonColumnGridListItemInfo2.setRequestURL(data.getData().getItemList().get(k).getListUrl());

					gridList2.add(commonColumnGridListItemInfo2);
				}
				// Same cutoff of 8 items as the frag type choice above, counted on itemList.
				if (data.getData().getItemList().size() >= 8) {
					allChannelsInfo2.setCommonFour16Compare9TwoGridList(gridList2);
				} else {
					allChannelsInfo2.setCommonFour16Compare9GridList(gridList2);
				}
				
				//add data
				model.mColumnlist.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(
						title,
						model.tuijianJingXuanColumnList.get(model.mColumnIndex),
						null,
						null,
						model.isHomePageTuiJianJingXuan));
				// This content row directly follows its title row, as in the other titled
				// templates.
				model.mColumnlist.add(allChannelsInfo2);
			}
		} else if (!TextUtils.isEmpty(templateType) && templateType.equals("5")) {
			// Null unless bigImg is non-empty. When set, it becomes the first entry of the list
			// below.
			CommonVideoInfo commonVideoInfo5 = null;
			if (data != null && data.getData() != null && data.getData().getBigImg() != null && data.getData().getBigImg().size() > 0) {
				commonVideoInfo5 = new CommonVideoInfo();
				//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
				commonVideoInfo5.setName(data.getData().getBigImg().get(0).getTitle());
				// Unlike template "1", there is no fallback to imgUrl here, so the image URL is
				// whatever bigImgUrl holds.
				commonVideoInfo5.setImageURL(data.getData().getBigImg().get(0).getBigImgUrl());
				commonVideoInfo5.setRequestURL(data.getData().getBigImg().get(0).getListUrl());
				
				commonVideoInfo5.setVtype(data.getData().getBigImg().get(0).getVtype());
				commonVideoInfo5.setVsetId(data.getData().getBigImg().get(0).getVsetId());
				commonVideoInfo5.setVid(data.getData().getBigImg().get(0).getVid());
				commonVideoInfo5.setVideo_length(data.getData().getBigImg().get(0).getVideo_length());
				commonVideoInfo5.setCornerStr(data.getData().getBigImg().get(0).getCornerStr());
				commonVideoInfo5.setCornerColour(data.getData().getBigImg().get(0).getCornerColour());
				commonVideoInfo5.setListUrl(data.getData().getBigImg().get(0).getListUrl());
				commonVideoInfo5.setPcUrl(data.getData().getBigImg().get(0).getPcUrl());
				commonVideoInfo5.setCategoryUrl(data.getData().getBigImg().get(0).getCategoryUrl());
				// This template also copies vset type and vset cid for the big image, which
				// template "1" does not.
				commonVideoInfo5.setVsetType(data.getData().getBigImg().get(0).getVsetType());
				commonVideoInfo5.setVsetCid(data.getData().getBigImg().get(0).getVsetCid());
				commonVideoInfo5.setInteractid(data.getData().getBigImg().get(0).getInteractid());
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getCategoryId())) {
					commonVideoInfo5.setCategoryId(data.getData().getBigImg().get(0).getCategoryId());
				} else {
					commonVideoInfo5.setCategoryId(categoryId);
				}
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getCategoryAid())) {
					commonVideoInfo5.setCategoryAid(data.getData().getBigImg().get(0).getCategoryAid());
				} else {
					commonVideoInfo5.setCategoryAid(categoryAdid);
				}
				if (!TextUtils.isEmpty(data.getData().getBigImg().get(0).getCategoryCid())) {
					commonVideoInfo5.setCategoryCid(data.getData().getBigImg().get(0).getCategoryCid());
				} else {
					commonVideoInfo5.setCategoryCid(categoryCid);
				}
			}
			// As in template "1", an empty item list discards the big image, and nothing is added.
			if (data != null && data.getData() != null && data.getData().getItemList() != null&& data.getData().getItemList().size() > 0) {
				AllChannelsInfo allChannelsInfo5 = new AllChannelsInfo();
				// Frag type 2 is used regardless of how many items arrive. It goes with
				// setLeftBigImageRight8ImageList.
				allChannelsInfo5.setFragType(2);
				
				List<CommonVideoInfo> gridList = ObjectUtil.newArrayList();
				if (commonVideoInfo5 != null) {
					//将第一个大图作为列表的第一项
					gridList.add(commonVideoInfo5);
				}
				// Every item is appended after the optional big image. For example, 8 items plus a
				// big image gives 9 entries.
				for(int k = 0;k < data.getData().getItemList().size();k++){
					CommonVideoInfo commonVideoInfo = new CommonVideoInfo();
					//使用这三个字段作为封面名称、封面图片和视频相关信息的请求URL
					commonVideoInfo.setName(data.getData().getItemList().get(k).getTitle());
					commonVideoInfo.setImageURL(data.getData().getItemList().get(k).getImgUrl());
					commonVideoInfo.setRequestURL(data.getData().getItemList().get(k).getListUrl());
					
					
					commonVideoInfo.setVtype(data.getData().getItemList().get(k).getVtype());
					commonVideoInfo.setVid(data.getData().getItemList().get(k).getVid());
					commonVideoInfo.setVideo_length(data.getData().getItemList().get(k).getVideo_length());
					commonVideoInfo.setCornerStr(data.getData().getItemList().get(k).getCornerStr());
					commonVideoInfo.setCornerColour(data.getData().getItemList().get(k).getCornerColour());
					commonVideoInfo.setListUrl(data.getData().getItemList().get(k).getListUrl());
					commonVideoInfo.setPcUrl(data.getData().getItemList().get(k).getPcUrl());
					commonVideoInfo.setCategoryUrl(data.getData().getItemList().get(k).getCategoryUrl());
					commonVideoInfo.setInteractid(data.getData().getItemList().get(k).getInteractid());
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryId())) {
						commonVideoInfo.setCategoryId(data.getData().getItemList().get(k).getCategoryId());
					} else {
						commonVideoInfo.setCategoryId(categoryId);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryAid())) {
						commonVideoInfo.setCategoryAid(data.getData().getItemList().get(k).getCategoryAid());
					} else {
						commonVideoInfo.setCategoryAid(categoryAdid);
					}
					if (!TextUtils.isEmpty(data.getData().getItemList().get(k).getCategoryCid())) {
						commonVideoInfo.setCategoryCid(data.getData().getItemList().get(k).getCategoryCid());
					} else {
						commonVideoInfo.setCategoryCid(categoryCid);
					}
					commonVideoInfo.setVsetId(data.getData().getItemList().get(k).getVsetId());
					commonVideoInfo.setVsetCid(data.getData().getItemList().get(k).getVsetCid());
					// Vset type is copied per item only in this template's video list.
					commonVideoInfo.setVsetType(data.getData().getItemList().get(k).getVsetType());
					
					gridList.add(commonVideoInfo);
				}
				allChannelsInfo5.setLeftBigImageRight8ImageList(gridList);
				
				//add data
				model.mColumnlist.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(
						title,
						model.tuijianJingXuanColumnList.get(model.mColumnIndex),
						null,
						null,
						model.isHomePageTuiJianJingXuan));
				// Placed after the title row added just above it.
				model.mColumnlist.add(allChannelsInfo5);
			}
		}
		
		
		
		// 继续加载下一个栏目，全部加载完后回调
		model.mColumnIndex++;
		// Runs after every branch, including unmatched template types, so each response moves the
		// chain forward exactly once.
		if (model.mColumnIndex < model.tuijianJingXuanColumnList.size()) {
			model.getColumnListData(listener);
		} else {
			// The last column, whether or not it produced rows, triggers the single final callback
			// with all rows gathered so far.
			listener.getDataResponse(model.mColumnlist, null, true);
		}
	}

}
