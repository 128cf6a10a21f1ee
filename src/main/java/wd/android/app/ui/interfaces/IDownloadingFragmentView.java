/*
 * Declares calls that receive the full HlsOffline list, update a single HlsOffline item and toggle
 * a loading hint.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

public interface IDownloadingFragmentView {
    void onDownloadingVideoList(List<HlsOffline> downloadingItems);
    void dispLoadingHint();
    void hideLoadingHint();
    void updateItem(HlsOffline HlsOffline);
}
