/*
 * Test screen presenter that builds a NewUnitTestActivityModel from the constructor's context. On
 * handleDispModuleTest it requests module test data with a ModuleTestDataCallback built on this
 * presenter. setParam rebinds the view and context, but the model keeps the context it was built
 * with.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.NewUnitTestActivityModel;
import wd.android.app.ui.interfaces.INewUnitTestActvityView;
import wd.android.framework.BasePresenter;

/**
 * 测试界面的响应事件处理器
 */
public class NewUnitTestActivityPresenter extends BasePresenter {

	INewUnitTestActvityView view;
	private NewUnitTestActivityModel model;
	private Context context;

	public NewUnitTestActivityPresenter(INewUnitTestActvityView view, Context c) {
		this.context = c;
		this.view = view;
		this.model = new NewUnitTestActivityModel(context);
	}

	@Override
	protected void initData() {

		
	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {

	}

	public void setParam(INewUnitTestActvityView iNewUnitTestActvityView, Context context) {
		this.context = context;
		this.view = iNewUnitTestActvityView;
	}

	public void handleDispModuleTest() {
		model.getDispModuleTestData(new ModuleTestDataCallback(this));
	}

}
