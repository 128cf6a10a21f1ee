/*
 * Presenter for the "mine" home tab. It stores the view and context and creates a
 * HomePageMineModel from that context. Every lifecycle hook is empty.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.HomePageMineModel;
import wd.android.app.ui.interfaces.IHomePageMineView;
import wd.android.framework.BasePresenter;

public class HomePageMinePresenter extends BasePresenter {
	
	private Context context;
	

	/** 我的tabbtn数据实体 */
	private IHomePageMineView view;
	
	/** MVP中的model层 */
	private HomePageMineModel model;
	
	
	
	public  HomePageMinePresenter(IHomePageMineView view,Context context) {
		this.context = context;
		this.view = view;
		model = new HomePageMineModel(context);
	}
	
	
	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(IHomePageMineView view,Context context) {
		// Swaps the context and view in place; the model built in the constructor is kept and is
		// not rebuilt with the new context.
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

	
	
	
	
	
}
