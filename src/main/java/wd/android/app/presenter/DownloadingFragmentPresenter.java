/*
 * Lists and deletes unfinished offline HLS downloads for a downloading view. The model is taken
 * from the HlsOfflineHelper singleton at construction. getDownloadingVideoList reads the
 * unfinished entries and passes them to the view. delete hands the entries to cancel to the same
 * singleton together with the caller's listener.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;
import com.telbemex.downloader.HlsOfflineModel;
import com.telbemex.downloader.OnDeleteDownloaderListener;

import java.util.List;

import wd.android.app.ui.interfaces.IDownloadingFragmentView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：DownloadingFragmentPresenter.java
 * 类说明：DownloadingFragment的Presenter类
 * 类注释：
 ***********************************************/
public class DownloadingFragmentPresenter extends BasePresenter {
    /**
     * 接口变量
     */
    private IDownloadingFragmentView view;
    /**
     * model层对象
     */
    private HlsOfflineModel model;

    public DownloadingFragmentPresenter(IDownloadingFragmentView view) {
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
     * 获取未下载完成的下载列表
     */
    public void getDownloadingVideoList() {
        List<HlsOffline> listUnCompleted = model.getOfflineUnCompleted();
        // Only unfinished entries are fetched here, whereas DownloadedFragmentPresenter also reads
        // the completed ones.
        view.onDownloadingVideoList(listUnCompleted);
    }

    /**
     * 删除下载视频列表
     */
    public void delete(List<HlsOffline> mCancelList, OnDeleteDownloaderListener onDeleteDownloaderListener) {
        // The outcome reaches the caller through onDeleteDownloaderListener; this presenter does
        // not reload the list afterwards.
        HlsOfflineHelper.getInstance().deleteDownloader(mCancelList, onDeleteDownloaderListener);
    }

    @Override
    protected void releaseData() {

    }

}
