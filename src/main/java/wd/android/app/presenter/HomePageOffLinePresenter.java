/*
 * Presenter for the offline home tab. It holds the view and a HomePageOffLineModel built from the
 * constructor's context. Its only working method, getMemory, passes the storage-type argument
 * straight to the model.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.HomePageOffLineModel;
import wd.android.app.ui.interfaces.IHomePageOffLineView;
import wd.android.framework.BasePresenter;

public class HomePageOffLinePresenter extends BasePresenter {
	private Context context;
	
	/** 离线tabbtn数据实体 */
	private IHomePageOffLineView view;
	
	/** MVP中的model层 */
	private HomePageOffLineModel model;
	
	
	
	public  HomePageOffLinePresenter(IHomePageOffLineView view,Context context) {
		this.context = context;
		this.view = view;
		model = new HomePageOffLineModel(context);
	}
	
	
	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(IHomePageOffLineView view,Context context) {
		// The model is not recreated here, so it keeps the constructor's context.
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
	 * 获取指定类型存储的内存余量
	 */
	public long getMemory(int type) {
		
		// Returns the model's value unchanged; the meaning of type values is decided by the model.
		return model.getMemory(type);
		
	}

	
	
	
	
	
}
