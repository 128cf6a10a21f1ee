/*
 * Loads the lists under the player on the video detail page. Each getter asks
 * VideoVodPlayActivityModel for one kind of list, with its own callback built on this presenter,
 * and most of them show the view's loading hint first. The model is built only in initData, and
 * the view is set only through setIPlayVideoBottomCommonFragView, so both must happen before any
 * getter is called.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.VideoVodPlayActivityModel;
import wd.android.app.ui.interfaces.IPlayVideoBottomCommonFragView;
import wd.android.framework.BasePresenter;

/**
 * 播放详情页——底部精选推荐
 * 
 */
public class PlayVideoBottomCommonFragPresenter extends BasePresenter {
	private Context context;
	IPlayVideoBottomCommonFragView view;
	private VideoVodPlayActivityModel videoModel;

	public PlayVideoBottomCommonFragPresenter(Context context) {
		this.context = context;
	}

	@Override
	protected void initData() {
		videoModel = new VideoVodPlayActivityModel(context);

	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParam(Context context) {
		this.context = context;
	}

	public void setIPlayVideoBottomCommonFragView(
			IPlayVideoBottomCommonFragView view) {
		this.view = view;
	}

	/**
	 * @param url       目录 url
	 * @param videoType 为1时按选集列表取数据，否则按精选列表取数据
	 */
	public void getData(String url, int videoType) {
		// Only videoType 1 picks the episode list by vlist URL. Any other value, such as
		// getData(url, 2), calls getNewVodJxuaninByVListUrl for the highlights list.
		view.dispLoadingHint();
		if (1 == videoType)
			videoModel.getNewVodXuanjiByVlistUrl(url,
					new PlayVideoBottomVlistCallback(this));
		else
			videoModel.getNewVodJxuaninByVListUrl(url,
					new PlayVideoBottomVsetCallback(this));
	}

	/**
	 * @param url 取数据的url
	 */
	public void getDataByDate(String url) {
		view.dispLoadingHint();
		// Uses the same highlights request as getData, but with a date-specific callback.
		videoModel
				.getNewVodJxuaninByVListUrl(url, new PlayVideoBottomDateCallback(this));
	}

	/**
	 * 取Aixiyou数据
	 * 
	 * @param url 取数据的url
	 */
	public void getAixiyouData(String url) {
		view.dispLoadingHint();
		videoModel.getAixiyouVideos(url, new PlayVideoBottomAixiyouCallback(this));
	}

	/**
	 * Aixiyou精选数据
	 * 
	 * @param url 取数据的url
	 */
	public void getAixiyouJingxuanData(String url) {
		// Unlike the other getters, this one shows no loading hint.
		videoModel.getAixiyouJingxuanVideos(url,
				new PlayVideoBottomJingxuanCallback(this));
	}
	
	/**
	 * 取特辑选集数据
	 * 
	 * @param url 取数据的url
	 */
	public void getTejiXuanjiData(String url) {
		view.dispLoadingHint();
		videoModel
				.getTejiXuanjiVideos(url, new PlayVideoBottomTejiCallback(this));
	}

}
