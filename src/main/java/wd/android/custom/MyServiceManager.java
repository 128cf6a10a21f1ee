/*
 * Registers the app's services on create and tears them down on destroy. onCreate adds the DAO
 * manager, runs the base setup and sets request headers. It then adds directory data and a thread
 * pool built with 5 and 5. Last it adds an APK download manager, wired into the m3u8 download tool
 * with a maximum running-download setting of 1. onDestroy cancels HTTP requests, releases the
 * thread pool and de-initializes the download and DAO managers before the base teardown.
 */
package wd.android.custom;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;
import com.mozillaonline.providers.DownloadManager;

import wd.android.app.manager.HttpManager;
import wd.android.common.db.MyDaoManager;
import wd.android.common.download.ApkDownloadManager;
import wd.android.common.download.DownloadManagerPro;
import wd.android.common.download.M3u8DownLoadTool;
import wd.android.custom.global.DirData;
import wd.android.framework.manager.CommonBaseManager;
import wd.android.util.thread.ThreadPool;

public class MyServiceManager extends CommonBaseManager {
    /**
     * 核心线程池大小
     */
    private final int CORE_POOL_SIZE = 5;
    private static ApkDownloadManager mApkDownloadManager;
    private Context mContext;
    /**
     * 最大线程池大小
     */
    private final int MAX_POOL_SIZE = 5;

    MyServiceManager() {
    }

    protected void onCreate(Context context) {
        // An IllegalStateException from the DAO manager's init is swallowed, and the DAO service
        // is then not added.
        try {
            addService(new MyDaoManager().init(context));
        } catch (IllegalStateException e) {

        }
        super.onCreate(context);
        HttpManager.initHeader();
        mContext = context;
        addService(new DirData(context));
        addService(new ThreadPool(CORE_POOL_SIZE, MAX_POOL_SIZE));

        // Any exception in this block is swallowed. If it happens before addService, the download
        // manager is not registered.
        try {
            mApkDownloadManager = new ApkDownloadManager();
            mApkDownloadManager.init(context);
            M3u8DownLoadTool.getInstance().setDebugMode(false);
            M3u8DownLoadTool.getInstance().setDownloadManager(
                    MainApp.context, mApkDownloadManager);
            mApkDownloadManager.setMaxDlRunningThread(1);
            mApkDownloadManager
                    .addOnCompleteListener(new DownloadManagerPro.OnCompleteListener() {

                        @Override
                        public void onDownloadSuccess(DownloadManager.Query query) {
                        }

                        @Override
                        public void onDownloadFailure(DownloadManager.Query query) {
                            // A failed download has its record and file deleted through the
                            // registered download manager.
                            MyManager.getDownloadManager().deleteDataAndFile(query);
                        }

                    });
            addService(mApkDownloadManager);

        } catch (Exception e) {

        }

    }

    protected void onDestroy() {
        HttpUtil.cancelAll();
        ThreadPool mPool = getService(ThreadPool.class);
        ThreadPool.release();
        try {
            ApkDownloadManager downloadManager = getService(ApkDownloadManager.class);
            downloadManager.deInit();
            MyDaoManager deInit = getService(MyDaoManager.class);
            deInit.deInit();

        } catch (IllegalStateException illegalStateException) {

        }
        super.onDestroy();
    }
}
