/*
 * Reacts to each HLS download update by looking up the stored offline record for the item's URL
 * and passing that record to the offline fragment to refresh its rows.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.AbstractDownloadableVideoItem;
import com.telbemex.downloader.HlsOfflineHelper;
import com.telbemex.downloader.OnHlsDownloadListener;

class HomeOfflineDownloadListener implements OnHlsDownloadListener {
    final HomeOfflineFragment homeFragment;

    HomeOfflineDownloadListener(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void update(AbstractDownloadableVideoItem abstractDownloadableVideoItem) {
        // The fragment receives the database row found by URL, not the in-memory download item.
        HlsOffline hasUrlHlsOfflineDB = HlsOfflineHelper.getInstance().getHlsOfflineModel().hasUrlHlsOfflineDB(abstractDownloadableVideoItem.getUrl());
        homeFragment.refreshOffline(hasUrlHlsOfflineDB);
    }
}
