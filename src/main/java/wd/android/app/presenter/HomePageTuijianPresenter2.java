/*
 * Loads the recommendation tab's sub-tab data, first from data cached in MyManager and otherwise
 * from the network. When a cached JingXuanInfo exists, it is consumed once, its display fields are
 * copied into a TuiJianJingXuanInfo, and the category tabs are sorted by JingXuanCategoryModel,
 * with the result going to TuiJianSortListener. When nothing is cached, requestSubTabData1 shows a
 * loading hint and asks TuiJianRootFragmentModel for data.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.util.Log;

import java.util.List;

import wd.android.app.bean.JingXuanInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.JingXuanCategoryModel;
import wd.android.app.model.TuiJianRootFragmentModel;
import wd.android.app.ui.interfaces.ITuiJianRootFragmentView;
import wd.android.custom.MyManager;
import wd.android.framework.BasePresenter;

/**
 * 推荐：包括精选和鸡蛋
 */

public class HomePageTuijianPresenter2 extends BasePresenter {
	private Context context;
	
	/** 推荐tabbtn数据实体 */
	ITuiJianRootFragmentView view;
	
	/** MVP中的model层 */
	private TuiJianRootFragmentModel model;
	JingXuanCategoryModel categoryModel;
	
	
	public  HomePageTuijianPresenter2(ITuiJianRootFragmentView view,Context context) {
		this.context = context;
		this.view = view;
		model = new TuiJianRootFragmentModel(context);
		categoryModel = new JingXuanCategoryModel(context);
	}
	
	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(ITuiJianRootFragmentView view,Context context) {
		// Both models keep the context they were created with.
		this.context = context;
		this.view = view;
	}

	
	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void notifyNetworkAvailable(boolean available,int type) {
	}
	
	/**
	 * 释放资源
	 */
	@Override
	protected void releaseData() {
		
	}
	
	
	public void requestSubTabData(){
		// Reads the cached value under key "1"; the cast assumes whatever is stored there is a
		// JingXuanInfo.
		JingXuanInfo jingXuanInfo = (JingXuanInfo) MyManager.getData("1");
		if(jingXuanInfo != null){
			// The slot is cleared before use, so a second call finds nothing and falls back to the
			// network request.
			MyManager.putData("1", null);
			Log.e("dev", "GlobalDataTag.PRE_TUIJIAN");
			List<TuiJianTabInfo> tabs = jingXuanInfo.getCategoryList();
			final TuiJianJingXuanInfo tuiJianJingXuanInfo = new TuiJianJingXuanInfo();
			tuiJianJingXuanInfo.setBigImg(jingXuanInfo.getBigImg());
			tuiJianJingXuanInfo.setColumnList(jingXuanInfo.getColumnList());
			tuiJianJingXuanInfo.setPadRightList(jingXuanInfo.getPadRightList());
			tuiJianJingXuanInfo.setInteractliveControl(jingXuanInfo.getInteractliveControl());
			tuiJianJingXuanInfo.setInteractlive1(jingXuanInfo.getInteractlive1());
			tuiJianJingXuanInfo.setLiveCategoryControl(jingXuanInfo.getLiveCategoryControl());
			tuiJianJingXuanInfo.setLiveCategoryList(jingXuanInfo.getLiveCategoryList());
			tuiJianJingXuanInfo.setNormalLiveListControl(jingXuanInfo.getNormalLiveListControl());
			tuiJianJingXuanInfo.setNormalLiveList(jingXuanInfo.getNormalLiveList());
			tuiJianJingXuanInfo.setPadShowType(jingXuanInfo.getPadShowType());
			// The copied info object travels with the listener, so the sorted tabs and this data
			// reach the listener together.
			categoryModel.sortTab(tabs,new TuiJianSortListener(this, tuiJianJingXuanInfo));
		}else{
			requestSubTabData1();
		}
		
	}
	
	/**
	 * 从网络请求推荐子tab数据
	 */
	public void requestSubTabData1() {
		// Unlike the cached path, this path shows the loading hint before the request.
		view.dispLoadingHint();
		model.requestSubTabData(new TuiJianRootListener(this));
	}
}
