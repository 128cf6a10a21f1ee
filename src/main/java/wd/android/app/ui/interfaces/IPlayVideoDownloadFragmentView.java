/*
 * Declares one call that takes the full HlsOffline list and another that takes single HlsOffline
 * updates. This matches the shape of IDownloadingFragmentView without its loading hints.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

public interface IPlayVideoDownloadFragmentView {
    public void onDownloadingVideoList(List<HlsOffline> listDataHlsOffline);

    //固定位置，更新对应itemView
    public void updateItem(HlsOffline item);
}
