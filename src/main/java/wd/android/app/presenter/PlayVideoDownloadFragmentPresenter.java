/*
 * Feeds the download tab of the video detail page from the HLS offline downloader. initData takes
 * the shared HlsOfflineModel from the HlsOfflineHelper singleton. getDownloadingVideoList hands
 * the unfinished downloads to the view and then registers downloadListener, and releaseData
 * removes that same listener instance.
 */
package wd.android.app.presenter;

import android.content.Context;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;
import com.telbemex.downloader.HlsOfflineModel;
import com.telbemex.downloader.OnHlsDownloadListener;

import java.util.List;

import wd.android.app.model.HomePageOffLineModel;
import wd.android.app.ui.interfaces.IPlayVideoDownloadFragmentView;
import wd.android.framework.BasePresenter;

/**
 * 播放详情页——下载
 * 
 */
public class PlayVideoDownloadFragmentPresenter extends BasePresenter {
	private Context context;
	IPlayVideoDownloadFragmentView view;
	private HomePageOffLineModel offlineModel;
	HlsOfflineModel hlsOfflineModel;

	/**
	 * One listener instance is kept for the presenter's lifetime, so the removal in releaseData
	 * refers to the object that was added.
	 */
	OnHlsDownloadListener downloadListener = new PlayVideoDownloadUpdateListener(
			this);

	public PlayVideoDownloadFragmentPresenter(Context context,
			IPlayVideoDownloadFragmentView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	protected void initData() {
		offlineModel = new HomePageOffLineModel(context);
		hlsOfflineModel = HlsOfflineHelper.getInstance().getHlsOfflineModel();
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {
		HlsOfflineHelper.getInstance().delHlsDownloadListener(downloadListener);
	}

	/**
	 * Needs initData to have run, because offlineModel is null until then; flag is passed through
	 * unchanged.
	 */
	public long getMemory(int flag) {
		return offlineModel.getMemory(flag);
	}

	/**
	 * 获取未成功下载的视频列表
	 */
	 public void getDownloadingVideoList(){
		 List<HlsOffline>unCompletedOfflines =hlsOfflineModel.getOfflineUnCompleted();
		 view.onDownloadingVideoList(unCompletedOfflines);
		 // The listener is added after the list is handed to the view, and this happens on every
		 // call.
		 HlsOfflineHelper.getInstance().addHlsDownloadListener(downloadListener);
	 }
}
