/*
 * Declares one callback that receives two lists at once, the DownloadedInfo entries and the
 * HlsOffline records.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.bean.DownloadedInfo;

public interface IDownloadedFragmentView {
    void onDownloadedVideoList(List<DownloadedInfo> downloadInfoList,List<HlsOffline> downloadItemsOffline);
}
