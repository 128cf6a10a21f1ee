/*
 * Presenter for the column home tab. requesSubTabData shows a loading hint and then asks
 * HomePageLanMuModel for sub-tab data. getAd asks AdModel for an advert and passes the sub-tab
 * list to the listener. resetFreshFlag hands the reset on to the model.
 */
package wd.android.app.presenter;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.model.AdModel;
import wd.android.app.model.HomePageLanMuModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.IHomePageLanMuView;
import wd.android.framework.BasePresenter;

public class HomePageLanMuPresenter extends BasePresenter {
	
	private Context context;
	
	/** 栏目tabbtn数据实体 */
	IHomePageLanMuView view;
	
	/** MVP中的model层 */
	private HomePageLanMuModel model;
	private final AdModel adModel;
	
	public HomePageLanMuPresenter(IHomePageLanMuView view,Context context) {
		this.context = context;
		this.view = view;
		model = new HomePageLanMuModel(context);
		adModel = new AdModel();
	}
	
	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(IHomePageLanMuView view,Context context) {
		// Only the context and view change; both models stay as they were built in the
		// constructor.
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

	/**
	 * 请求子tab数据
	 */
	public void requesSubTabData() {
		view.dispLoadingHint();
		model.requesSubTabData(new LanMuSubTabListener(this));
	}
	
	public void getAd(List<ItemListInfo> subTabInfos) {
		// Both advert dimensions go through ScreenUtils.toPx, and the sub-tab list travels with
		// the listener so the advert result can be matched to it.
		adModel.initdianboerjiye_icon_heng(ScreenUtils.toPx(320), ScreenUtils.toPx(240),
				new LanMuAdListener(this, subTabInfos));

	}
	
	/**
	 * 重置标志
	 */
	public void resetFreshFlag(){
		this.model.resetFreshFlag();
	}
}
