/*
 * Requests a viewer count from a given URL through VideoHuDongTabFragmentModel. The result goes to
 * a PeopleCountListener holding this presenter; no other data is loaded here.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.VideoHuDongTabFragmentModel;
import wd.android.app.ui.interfaces.IVideoHuDongTabFragmentView;
import wd.android.framework.BasePresenter;

public class VideoHuDongTabFragmentPresenter extends BasePresenter {
	IVideoHuDongTabFragmentView view;
	private final VideoHuDongTabFragmentModel model;
	private Context context;

	public VideoHuDongTabFragmentPresenter(Context context, IVideoHuDongTabFragmentView view) {
		this.context = context;
		this.view = view;
		model = new VideoHuDongTabFragmentModel();
	}

	@Override
	protected void initData() {
	}

	public void loadPeopleNum(String url) {
		// The URL is passed to the model unchanged.
		model.getPeopleCount(url, new PeopleCountListener(this));
	}

	@Override
	protected void releaseData() {
	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int flag) {

	}


}
