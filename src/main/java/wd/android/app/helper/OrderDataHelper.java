/*
 * Turns one page's data into the ordered list of section objects that a multi-type list displays:
 * a logo header, a gallery of big images and right-hand images, a grid, a live list, then each
 * column entry. Three private filters build new lists that drop hidden items and those with vtype
 * 15 or 18, leaving the input lists unchanged. Each section is added only when its source data is
 * present. The grid and live sections also need their control flag to be "1" or "2".
 */
package wd.android.app.helper;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.GridListItemInfo;
import wd.android.app.bean.HolderGalleryInfo;
import wd.android.app.bean.HolderGridListInfo;
import wd.android.app.bean.HolderLogoBigImgInfo;
import wd.android.app.bean.HolderNormalLiveListInfo;
import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.TuiJianLiYueAoYunDataInfo;
import wd.android.app.global.VType;
import wd.android.util.util.ObjectUtil;

public class OrderDataHelper {
	/**
	 * Keeps an item unless its isShow is exactly "0" or its vtype is "15" or "18"; a null isShow
	 * counts as shown. Example: items (isShow "1", vtype "5"), (isShow "0", vtype "6") and (isShow
	 * null, vtype "15") leave only the first. A null or empty input gives an empty list, not null.
	 */
	private static List<GridListItemInfo> filterGridList(List<GridListItemInfo> lstGridListItemInfos) {
		
		List<GridListItemInfo> temp = ObjectUtil.newArrayList();
		
		if (lstGridListItemInfos != null) {
			
			if (lstGridListItemInfos.size() < 1) {
				return temp;
			}
			
			for (int i=0; i<lstGridListItemInfos.size(); i++) {
				GridListItemInfo gridListItemInfo = lstGridListItemInfos.get(i);
				if (!TextUtils.equals("0", gridListItemInfo.getIsShow())) {
					if (!TextUtils.equals(gridListItemInfo.getVtype(), VType.vtype15) 
							&& !TextUtils.equals(gridListItemInfo.getVtype(), VType.vtype18)) {
						temp.add(gridListItemInfo);
					}
				}
			}
		}
		
		return temp;
	}
	
	/**
	 * Applies the same rule as filterGridList, to the right-hand gallery column.
	 */
	private static List<JingXuanRightListInfo> filterRightList(List<JingXuanRightListInfo> lstRightListItemInfos) {
		
		List<JingXuanRightListInfo> temp = ObjectUtil.newArrayList();
		
		if (lstRightListItemInfos != null) {
			
			if (lstRightListItemInfos.size() < 1) {
				return temp;
			}
			
			for (int i=0; i<lstRightListItemInfos.size(); i++) {
				JingXuanRightListInfo rightListItemInfo = lstRightListItemInfos.get(i);
				if (!TextUtils.equals("0", rightListItemInfo.getIsShow())) {
					if (!TextUtils.equals(rightListItemInfo.getVtype(), VType.vtype15) 
							&& !TextUtils.equals(rightListItemInfo.getVtype(), VType.vtype18)) {
						temp.add(rightListItemInfo);
					}
				}
			}
		}
		
		return temp;
	}
	
	/**
	 * Applies the same rule as filterGridList, to the gallery's big images.
	 */
	private static List<JingXuanBigImg> filterBigImgList(List<JingXuanBigImg> lstBigImgItemInfos) {
		
		List<JingXuanBigImg> temp = ObjectUtil.newArrayList();
		
		if (lstBigImgItemInfos != null) {
			
			if (lstBigImgItemInfos.size() < 1) {
				return temp;
			}
			
			for (int i=0; i<lstBigImgItemInfos.size(); i++) {
				JingXuanBigImg jingXuanBigImg = lstBigImgItemInfos.get(i);
				if (!TextUtils.equals("0", jingXuanBigImg.getIsShow())) {
					if (!TextUtils.equals(jingXuanBigImg.getVtype(), VType.vtype15) 
							&& !TextUtils.equals(jingXuanBigImg.getVtype(), VType.vtype18)) {
						temp.add(jingXuanBigImg);
					}
				}
			}
		}
		
		return temp;
	}
	
	
	
	/**
	 * 将页面数据按模块整理成加载列表
	 */

	public static List<Object> getDataAfterHandle(TuiJianLiYueAoYunDataInfo data) {
		// The order of the adds below fixes the display order; a null data gives an empty list.
		List<Object> list = ObjectUtil.newArrayList();
		if (data != null) {

			if (!TextUtils.isEmpty(data.getLogoBigImg()) || !TextUtils.isEmpty(data.getLogoImg())) {
				// 将无菜单模式 添加进 加载列表中
				HolderLogoBigImgInfo holderLogoBigImgInfo = new HolderLogoBigImgInfo();
				holderLogoBigImgInfo.setLogoBigImg(data.getLogoBigImg());
				holderLogoBigImgInfo.setLogoImg(data.getLogoImg());
				list.add(holderLogoBigImgInfo);
			}

			// 无菜单模式下
			if (data.getBigImg() != null && data.getBigImg().size() > 0 ||
					data.getPadRightImg() != null && data.getPadRightImg().size() > 0 ) {
				// The gallery is added when either source list is non-empty, even if filtering
				// then leaves both lists empty.
				HolderGalleryInfo root = new HolderGalleryInfo();
				root.setBigImg(filterBigImgList(data.getBigImg()));
				root.setPadRightImg(filterRightList(data.getPadRightImg()));
				list.add(root);
			}

			// 无菜单模式下 gridlist
			if (data.getGridList() != null && data.getGridList().size() > 0 ) {
				String control = data.getGridListControl();
				// Any other control value, including null, omits the grid even when it has items.
				if (TextUtils.equals(control, "1") || TextUtils.equals(control, "2")) {
					HolderGridListInfo holderGridListInfo = new HolderGridListInfo();
					holderGridListInfo.setGridList(filterGridList(data.getGridList()));
					holderGridListInfo.setGridListControl(control);
					list.add(holderGridListInfo);
				}
			}

			// 直播 无菜单模式下
			if (data.getNormalLiveList() != null && data.getNormalLiveList().size() > 0) {
				// 将无菜单模式 添加进 加载列表中

				String control = data.getLiveListControl();
				if (TextUtils.equals(control, "1") || TextUtils.equals(control, "2")) {
					HolderNormalLiveListInfo holderNormalLiveListInfo = new HolderNormalLiveListInfo();

					// Unlike the gallery and grid, the live list is passed through unfiltered,
					// together with its category list.
					holderNormalLiveListInfo.setNormalLiveList(data.getNormalLiveList());
					holderNormalLiveListInfo.setLiveCategoryList(data
							.getLiveCategoryList());
					holderNormalLiveListInfo.setLiveListControl(control);
					list.add(holderNormalLiveListInfo);
				}
			}

			if (data.getColumnList() != null
					&& data.getColumnList().size() > 0) {
				// Column entries are appended as they are, one list row each, after all the fixed
				// sections.
				for (int i = 0; i < data.getColumnList().size(); i++) {
					list.add(data.getColumnList().get(i));
				}
			}
		}
		return list;
	}
}
