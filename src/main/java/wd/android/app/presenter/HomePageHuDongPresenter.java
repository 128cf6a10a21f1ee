/*
 * Presenter for the interactive home tab. It holds the view and context and builds a
 * HomePageHuDongModel in the constructor. Its lifecycle hooks are empty.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.HomePageHuDongModel;
import wd.android.app.ui.interfaces.IHomePageHuDongView;
import wd.android.framework.BasePresenter;

public class HomePageHuDongPresenter extends BasePresenter {
	private Context context;
	
	/** 互动tabbtn数据实体 */
	private IHomePageHuDongView view;
	
	/** MVP中的model层 */
	private HomePageHuDongModel model;
	
	
	
	public  HomePageHuDongPresenter(IHomePageHuDongView view,Context context) {
		this.context = context;
		this.view = view;
		model = new HomePageHuDongModel(context);
	}
	
	
	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(IHomePageHuDongView view,Context context) {
		// Replaces only the context and view; the model keeps the context it was created with in
		// the constructor.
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
