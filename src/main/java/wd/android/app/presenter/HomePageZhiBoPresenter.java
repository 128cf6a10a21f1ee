/*
 * Presenter for the live home tab. It shows a loading hint, then requests sub-tab data from
 * HomePageZhiBoModel through a ZhiBoSubTabListener holding this presenter. It also passes a
 * refresh-flag reset to the model.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.HomePageZhiBoModel;
import wd.android.app.ui.interfaces.IHomePageZhiBoView;
import wd.android.framework.BasePresenter;

public class HomePageZhiBoPresenter extends BasePresenter {
	private Context context;
	
	/** 直播tabbtn数据实体 */
	IHomePageZhiBoView view;
	
	/** MVP中的model层 */
	private HomePageZhiBoModel model;
	
	
	public  HomePageZhiBoPresenter(IHomePageZhiBoView view,Context context) {
		this.context = context;
		this.view = view;
		model = new HomePageZhiBoModel(context);
	}
	
	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(IHomePageZhiBoView view,Context context) {
		// Only the references change here; the model built in the constructor keeps its original
		// context.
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
	 * 请求直播子tab数据
	 */
	public void requesSubTabData() {
		// The loading hint is shown before the request, so the listener is expected to replace it
		// when the result arrives.
		view.dispLoadingHint();
		model.requesSubTabData(new ZhiBoSubTabListener(this));
	}
	
	/**
	 * 重置标志
	 */
	public void resetFreshFlag(){
		this.model.resetFreshFlag();
	}
}
