/*
 * Lists and deletes offline HLS downloads for a downloaded-videos view. The model comes from the
 * HlsOfflineHelper singleton at construction. getDownloadedVideoList reads both finished and
 * unfinished entries from it and passes them to the view together. delete hands the chosen entries
 * to the same singleton along with the caller's listener.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;
import com.telbemex.downloader.HlsOfflineModel;
import com.telbemex.downloader.OnDeleteDownloaderListener;

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.ui.interfaces.IDownloadedFragmentView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：DownloadedFragmentPresenter.java
 * 类说明：DownloadedFragment的Presenter类
 * 类注释：
 ***********************************************/
public class DownloadedFragmentPresenter extends BasePresenter {
    /**
     * 接口变量
     */
    private IDownloadedFragmentView view;

    /**
     * model层对象
     */
    private HlsOfflineModel model;

    public DownloadedFragmentPresenter(IDownloadedFragmentView view) {
        this.view = view;
        model = HlsOfflineHelper.getInstance().getHlsOfflineModel();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 获取下载视频列表
     */
    public void getDownloadedVideoList() {
        List<DownloadedInfo> listCompleted = model.getOfflineCompleted();
        List<HlsOffline> listUnCompleted = model.getOfflineUnCompleted();
        // Finished entries come back as DownloadedInfo and unfinished ones as HlsOffline, and the
        // view receives both lists in a single call.
        view.onDownloadedVideoList(listCompleted, listUnCompleted);
    }

    /**
     * 删除已经下载列表
     * @param tempOfflines  传入的是已经下载集合
     * @param listener      删除监听事件
     */
    public void delete(List<HlsOffline> tempOfflines, OnDeleteDownloaderListener listener) {
        // Deletion goes through the helper instance directly rather than through the stored model,
        // and the result reaches the caller only through listener.
        HlsOfflineHelper.getInstance().deleteDownloader(tempOfflines, listener);
    }

    @Override
    protected void releaseData() {

    }


}
