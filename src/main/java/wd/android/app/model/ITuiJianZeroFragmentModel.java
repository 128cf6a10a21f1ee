/*
 * Declares how the recommendation page requests its list data, with two callback interfaces that
 * each report success, failure or an empty result.
 */
package wd.android.app.model;

import java.util.List;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TuiJianSevenItemInfo;

/**
 * @describe 整个推荐Fragment页面的数据接口类
 */
public interface ITuiJianZeroFragmentModel{

	void requestListUrlData(String ListUrlData,ITuiJianZeroFragmentModelListener listener);

	/**
	 * 负责处理推荐页面数据的请求
	 */
	interface ITuiJianZeroFragmentModelListener{
		
		void onSuccessData(List<CategoryListInfo> categoryList);
		
		void onFail();
		
		void onEmpty();
	}
	/**
	 * Description: 负责处理推荐页面数据的请求 
	 */
	 interface ITuiJianZeroFragmentModeLanmuItemListener{
		
		/**
		 * Reports one column item together with its recommendation item and two int positions.
		 */
		void onSuccessData(LanmuItemInfo lanMuItemInfo, TuiJianSevenItemInfo tuiJianItemInfo,int index,int subItemIndex);
		
		void onFail();
		
		void onEmpty();
	}

}
