/*
 * Fetches the unit test item list and per-item module test data through UnitTestActivityModel.
 * Each request passes a listener that holds this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.UnitTestInfo;
import wd.android.app.model.UnitTestActivityModel;
import wd.android.app.ui.interfaces.IUnitTestActvityView;
import wd.android.framework.BasePresenter;

public class UnitTestActivityPresenter extends BasePresenter {
	IUnitTestActvityView view;
	private UnitTestActivityModel model;
	private Context context;

	public UnitTestActivityPresenter(IUnitTestActvityView view, Context context) {
		this.context=context;
		this.view = view;
		// The model is built once with the constructor context. setParam later changes context
		// but not the model.
		model = new UnitTestActivityModel(context);
	}

	@Override
	protected void initData() {

	}

	public void getUnitTestItemList() {
		// Takes no arguments: the model decides what to fetch, and the result goes to a
		// UnitTestItemListListener holding this presenter.
		model.getUnitTestItemList(new UnitTestItemListListener(this));
	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int flag) {

	}

	/**
	 * 模块测试
	 */
	public void handleDispModuleTest(UnitTestInfo bean, boolean isFirst) {
		// isFirst is carried by the listener and is not sent to the model.
		model.getDispModuleTestData(bean, new UnitTestModuleListener(this, isFirst));
	}

	public void setParam(IUnitTestActvityView view, Context context) {
		this.context=context;
		this.view = view;
	}



}
