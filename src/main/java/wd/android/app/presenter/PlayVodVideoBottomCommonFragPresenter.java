/*
 * Loads the recommended list under the player on the video detail page. getData needs initData to
 * have built the model and setIPlayVodVideoBottomCommonFragView to have set the view.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.PlayVodVideoBottomCommonFragModel;
import wd.android.app.ui.interfaces.IPlayVodVideoBottomCommonFragView;
import wd.android.framework.BasePresenter;

/**
 * 播放详情页精采推荐列表
 * 
 */
public class PlayVodVideoBottomCommonFragPresenter extends BasePresenter {
	private Context context;
	PlayVodVideoBottomCommonFragModel model;
	IPlayVodVideoBottomCommonFragView view;

	public PlayVodVideoBottomCommonFragPresenter(Context context) {
		this.context = context;
	}

	@Override
	protected void initData() {
		model = new PlayVodVideoBottomCommonFragModel();
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParams(Context context) {
		this.context = context;
	}

	public void setIPlayVodVideoBottomCommonFragView(
			IPlayVodVideoBottomCommonFragView view) {
		this.view = view;
	}

	public void getData(String url) {
		// The model call takes no URL. url only travels inside the callback, which receives it
		// together with this presenter.
		model.getJingcaituijian(new PlayVodBottomJingcaiCallback(this, url));
	}
}
