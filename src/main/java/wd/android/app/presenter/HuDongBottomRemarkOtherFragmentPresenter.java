/*
 * Presenter for a lower panel of the interactive video screen. It requests ranking data from
 * VideoHuDongBottomRemarkOtherFragmentModel and passes the result to a HuDongPaiHangListener
 * holding this presenter. The context and view can be swapped, but the model is final and is
 * created once.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import wd.android.app.model.VideoHuDongBottomRemarkOtherFragmentModel;
import wd.android.app.model.interfaces.IVideoHuDongBottomRemarkOtherFragmentModel;
import wd.android.app.ui.fragment.VideoHuDongBottomRemarkOtherFragment;
import wd.android.app.ui.interfaces.IVideoHuDongBottomRemarkOtherFragmentView;
import wd.android.framework.BasePresenter;

public class HuDongBottomRemarkOtherFragmentPresenter extends BasePresenter {
	private Context context;

	/** 互动中心的视频点播界面的入口 */
	IVideoHuDongBottomRemarkOtherFragmentView view;

	private final IVideoHuDongBottomRemarkOtherFragmentModel model;

	public HuDongBottomRemarkOtherFragmentPresenter(
			IVideoHuDongBottomRemarkOtherFragmentView view,
			Context context) {
		this.context = context;
		this.view = view;
		model = new VideoHuDongBottomRemarkOtherFragmentModel();
	}

	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(VideoHuDongBottomRemarkOtherFragment view,
			FragmentActivity context) {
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
	protected void notifyNetworkAvailable(boolean available, int type) {
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void releaseData() {
	}

	/**
	 * 请求排行数据
	 */
	public void requestListUrlData() {
		// No loading hint is shown before this request, unlike the home-tab presenters.
		model.requestPaiHangData(new HuDongPaiHangListener(this));
	}
}
