/*
 * Refreshes one row of the download view on each HLS download update: the item's URL is looked up
 * in the offline database, and the stored record found goes to updateItem.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.AbstractDownloadableVideoItem;
import com.telbemex.downloader.OnHlsDownloadListener;

class PlayVideoDownloadUpdateListener implements OnHlsDownloadListener {

	PlayVideoDownloadUpdateListener(PlayVideoDownloadFragmentPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoDownloadFragmentPresenter presenter;

	@Override
	public void update(AbstractDownloadableVideoItem downloadItem) {
		//通知UI刷新
		HlsOffline telbeMexItem = presenter.hlsOfflineModel.hasUrlHlsOfflineDB(downloadItem.getUrl());
		presenter.view.updateItem(telbeMexItem);
	}
}
