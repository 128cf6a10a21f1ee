/*
 * Handles the recommendation reply for a given video. The presenter's model derives a bean from
 * the reply and the stored video id, and only a non-null result reaches the view.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PlayVodVideoCainixihuanDataBean;
import wd.android.app.model.interfaces.IPlayVodVideoBottomCommonFragModel;

class PlayVodBottomJingcaiCallback implements IPlayVodVideoBottomCommonFragModel.onGetJingcaituijianListener {

	PlayVodBottomJingcaiCallback(PlayVodVideoBottomCommonFragPresenter presenter,String videoId){
		this.presenter = presenter;
		this.videoId = videoId;
	}
	
	final String videoId;
	final PlayVodVideoBottomCommonFragPresenter presenter;
	
	@Override
	public void onSuccess(PlayVodVideoCainixihuanDataBean res) {
		PlayVodVideoCainixihuanDataBean model = presenter.model.getPlayVodVideoCainixihuanDataBean(videoId,res);
		// A null model routes to onFail, which does nothing; a null view also skips the update
		// without notice.
		if(model == null){
			onFail();
		}else{
			if( presenter.view != null)  presenter.view.onSuccess(model);
		}
	}
	
	@Override
	public void onFail() {
	}
}
