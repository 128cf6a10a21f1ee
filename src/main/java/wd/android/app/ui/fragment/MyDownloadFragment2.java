/*
 * Lists m3u8 downloads in a four-column grid and passes edit, select, pause, resume and cancel
 * actions on to a MyDownloadPresenter2. Loading begins in initData, which reads the all-paused
 * preference, takes the download manager from the presenter and calls refreshData; refreshData
 * shows the waiting view and posts a DownloadListRetryTask on the handler. loadDownloadList clears
 * the list and asks the presenter for entries through an M3u8DownloadListCallback. The allPause
 * flag and downloadList go back to the adapter together whenever they change. Progress updates
 * reach the fragment through progressListener, which setShowToUser registers on the download
 * manager while the fragment is shown.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import cn.solnemex.R;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.app.bean.DownloadSelectedInfo;
import wd.android.app.presenter.MyDownloadPresenter2;
import wd.android.app.ui.adapter.MyDownloadGridListAdapter;
import wd.android.app.ui.interfaces.IMyDownoadView2;
import wd.android.common.download.DownloadManagerPro;
import wd.android.custom.MyManager;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class MyDownloadFragment2 extends MyBaseFragment implements
        OnClickListener, IMyDownoadView2 {

    /**
     * Taken from the presenter in initData and null until then, which is why each use checks it.
     */
    DownloadManagerPro downloadManager = null;
    MyDownloadPresenter2 presenter = null;
    RecyclerView recyclerView;
    MyDownloadGridListAdapter adapter = null;
    LinearLayout noDataLayout;//无任务缓存
    MyDownloadFragmentListern fragmentListener = null;
    private boolean atEditStatus = false;
    /**
     * Entries currently shown; each load clears it and refreshAfterDelete trims it in place.
     */
    List<M3U8FileDownloadListInfo> downloadList = ObjectUtil.newArrayList();
    private FragmentHelper fragmentHelper = null;
    /**
     * Mirrors the stored isDownloadAllPause preference and is passed to the adapter along with the
     * list.
     */
    boolean allPause = false;
    /**
     * In this class the progress listener is registered only through setShowToUser, not by this
     * starting value.
     */
    private boolean showToUser = true;
    private Context context;



    public MyDownloadFragment2() {
        super();
    }

    /**
     * Stores the helper, the list type and the context; startType picks which download list is
     * requested and is also given to the download manager.
     */
    public MyDownloadFragment2(Context context,int startType,
                                 FragmentHelper fragmentHelper) {
        super();
        this.fragmentHelper = fragmentHelper;
        this.startType = startType;
        this.context = context;
    }





    @Override
    public int getRootViewId() {
        return R.layout.my_download_fragment2;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        recyclerView = (RecyclerView) UIUtils.findView(rootView,
                R.id.downloadRecylerViewList);
        noDataLayout = (LinearLayout) UIUtils.findView(rootView,R.id.ll_no_data);

        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The empty-state view stays hidden until a load result decides what to show.
        noDataLayout.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * List type used by loadDownloadList and refreshData; it is 0 unless set by the constructor or
     * setStartType.
     */
    int startType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getPresenter must have run before this, because presenter is used here without a null
        // check.
        allPause = MyManager.getMyPreference().read("isDownloadAllPause", false);
        downloadManager = presenter.getmDownloadManager();
        refreshData(startType);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Reuses a presenter that is passed in, or builds one if none is; in both cases this
        // fragment is registered as its view.
        if(presenter == null){
            this.presenter = new MyDownloadPresenter2(getActivity());
            this.presenter.setmIMyDownoadView(this);
        }else{
            this.presenter =(MyDownloadPresenter2) presenter;
            this.presenter.setmIMyDownoadView(this);
        }


        return this.presenter;
    }

    /**
     * Static, so every instance of this fragment shares one flag; refreshData clears it before
     * each load.
     */
    private static boolean lockDownloadList = false;

    /**
     * Hides both the list and the empty message while the request runs, and sets the presenter's
     * exit flag back to false after onDestroyView set it to true.
     */
    final void loadDownloadList(int startType) {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        this.startType = startType;
        allPause = MyManager.getMyPreference().read("isDownloadAllPause", false);
        presenter.setFragExit(false);
        downloadList.clear();


        if (downloadManager != null) {
            downloadManager.setStartType(startType);
        }

        presenter.getM3U8DowloadList(startType, new M3u8DownloadListCallback(this, startType));

    }

    public static boolean isLockDownloadList() {
        return lockDownloadList;
    }

    public static void setLockDownloadList(boolean lockDownloadList) {
        MyDownloadFragment2.lockDownloadList = lockDownloadList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the presenter as exited and removes the progress listener, so the manager stops
        // calling into this destroyed view.
        presenter.setFragExit(true);
        if (downloadManager != null) {
            downloadManager.setDownloadProgressListener(null);
        }
        MyLog.d("== jdoe 20161011 MyDownloadFragment2 onDestroyView!!");
    }


    public void setAtEditStatus(boolean atEditStatus) {

        this.atEditStatus = atEditStatus;

        if (adapter != null) {
            adapter.setAtEditStatus(this.atEditStatus);
        }
    }

    public List<DownloadSelectedInfo> getmDownloadSelectedInfoList() {
        if (adapter != null)
            return adapter.getmDownloadSelectedInfoList();

        // Returns null while no adapter exists; cancelDownload passes the value to the presenter
        // unchanged.
        return null;
    }


    /**
     * For each selected entry, removes the first download whose m3u8 local URL equals that entry's
     * URL, then sends the list back to the adapter. For example, with selected entries for a and c
     * and a list [a, b, c], the list becomes [b]; unselected entries and entries with null URLs
     * are skipped.
     */
    public void refreshAfterDelete() {
        if (adapter != null) {
            List<DownloadSelectedInfo> selectedList = adapter
                    .getmDownloadSelectedInfoList();

            if (selectedList != null && selectedList.size() > 0) {

                for (int i = 0; i < selectedList.size(); i++) {
                    DownloadSelectedInfo info = selectedList.get(i);
                    if (info != null && info.isSelected()) {
                        if (downloadList != null && downloadList.size() > 0) {
                            for (int m = 0; m < downloadList.size(); m++) {
                                M3U8FileDownloadListInfo ii = downloadList.get(m);
                                if (ii != null
                                        && ii.getM3u8LocalUrl() != null
                                        && info.getmM3U8FileDownloadListInfo() != null
                                        && ii.getM3u8LocalUrl().equals(
                                        info
                                                .getmM3U8FileDownloadListInfo()
                                                .getM3u8LocalUrl())) {
                                    downloadList.remove(ii);
                                    // Stops at the first match, which also keeps the index loop
                                    // from running on past a removal.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            adapter.setListData(allPause, downloadList);
            adapter.notifyDataSetChanged();
        }
    }

    public void handleAllSelected() {

        if (adapter != null) {
            adapter.handleAllSelected();
        }
    }

    public void handleAllUnSelected() {
        if (adapter != null) {
            adapter.handleAllUnSelected();
        }

    }

    /**
     * Built with the fragment; setShowToUser attaches and detaches it, and
     * removeDownloadProgressListener and onDestroyView detach it.
     */
    DownloadManagerPro.OnDownloadProgressListener progressListener = new DownloadProgressListener(this);

    public void cancelDownload() {
        presenter.cancelDownload(getmDownloadSelectedInfoList());
    }

    /**
     * Reads the adapter's displayed list, so the adapter must exist before this is called.
     */
    public void pauseDownload() {
        presenter.pauseDownload(adapter.getmDispDownloadList());
    }

    public void resumeDownload() {
        presenter.resumeDownload(adapter.getmDispDownloadList());
    }

    public boolean isShowToUser() {
        return showToUser;
    }

    /**
     * Registers progress updates only while the fragment is shown; before initData supplies the
     * manager, only the flag changes.
     */
    public void setShowToUser(boolean showToUser) {
        this.showToUser = showToUser;

        if (downloadManager != null) {
            if (this.showToUser) {
                downloadManager.setDownloadProgressListener(progressListener);
            } else {
                downloadManager.setDownloadProgressListener(null);
            }
        }
    }


    public void removeDownloadProgressListener() {
        if (downloadManager != null) {
            downloadManager.setDownloadProgressListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    MyDownloadGridListAdapter.DownloadListAdapterListern downloadListAdapterListener = null;

    /**
     * Stored for an adapter built later and also applied at once to an existing adapter.
     */
    public void setmDownloadListAdapterListern(
            MyDownloadGridListAdapter.DownloadListAdapterListern downloadListAdapterListener) {
        this.downloadListAdapterListener = downloadListAdapterListener;
        if (adapter != null) {
            adapter.setmDownloadListAdapterListern(downloadListAdapterListener);
        }
    }

    public void setmMyDownloadFragmentListern(
            MyDownloadFragmentListern fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    MyDownloadGridListAdapter.DownloadListAdapterControlListern controlListener = new DownloadTsControlListener(
            this);
    MyHandler handler = new DownloadHandler(this);

    public void notifyAdapterDownloadAllStart() {

        // Updates the local flag as well as the adapter, so later setListData calls such as the
        // one in refreshAfterDelete keep the started state.
        allPause = false;

        if (adapter != null) {
            adapter.setDownloadIfAllPause(false);
            adapter.notifyDataSetChanged();
        }
    }

    public void notifyAdapterDownloadAllPause() {

        allPause = true;

        if (adapter != null) {
            adapter.setDownloadIfAllPause(true);
            adapter.notifyDataSetChanged();
        }
    }


    public interface MyDownloadFragmentListern {
        public void notifyAllPauseStatus(boolean isDownloadAllPause);
    }

    @Override
    public void showWaiting() {
        dispLoadingView();
    }


    @Override
    public void hideWaiting() {
        hideLoadingView();
    }

    public void setStartType(int startType) {
        this.startType = startType;
        if (adapter != null) {
            adapter.setStartType(startType);
        }
    }

    /**
     * Clears the shared lock, shows the waiting view and defers the rest by 5 ms through the
     * handler instead of doing it within this call.
     */
    public void refreshData(int startType) {
        setLockDownloadList(false);
        showWaiting();
        handler.getHandler().postDelayed(new DownloadListRetryTask(this, startType), 5);
    }


}
