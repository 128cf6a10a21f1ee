/*
 * initData creates the finished and running child fragments and hooks their selection and has-data
 * listeners to this fragment. It places both children in their containers and registers a download
 * listener with the shared HlsOfflineHelper. Tabs only flip container visibility, and every action
 * (edit mode, select all, delete, pause or start all) goes to the child of tabType. Download
 * callbacks reach refreshOffline, deletions run in DeleteTask, and handlerHost carries the status
 * messages. The download listener is removed in onDestroy.
 */
package wd.android.app.ui.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.telbemex.downloader.HlsOfflineHelper;
import com.telbemex.downloader.OnHlsDownloadListener;
import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.presenter.HomePageOffLinePresenter;
import wd.android.app.ui.fragment.dialog.ConfirmDialog;
import wd.android.app.ui.interfaces.IHomePageOffLineView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * The "离线" tab: finished downloads (tab 0) and running ones (tab 1). Edit mode selects items to
 * delete; the downloading tab can pause or start all. noDataLayout is the bar shown over a
 * non-empty list outside edit mode (storage and pause-all); bottomBar is the edit bar.
 */
public class HomeOfflineFragment extends HomeFragment implements IHomePageOffLineView, View.OnClickListener {

    /**
     * 0 is the finished tab and 1 the running tab; the value picks the child for every action.
     */
    int tabType;
    boolean atEditStatus;
    View noDataLayout;
    View bottomBar;
    DownloadedFragment downloadedFragment;
    DownloadingFragment downloadingFragment;
    TextView deleteButton;
    TextView selectAllButton;
    TextView pauseAllButton;
    /**
     * Selection counts per tab, set outside this class; the delete button reads the count of the
     * current tab.
     */
    int downloadedSelectedNum;
    int downloadedTotalNum;
    int downloadingSelectedNum;
    int downloadingTotalNum;
    /**
     * The select-all button sends the negation of this value to the current child.
     */
    boolean isAllSelected;
    /**
     * false at start, so the first pause-all click pauses.
     */
    boolean allPaused;
    /**
     * true only while the pause-all click's calls run.
     */
    boolean suppressToggle;
    /**
     * Clicks and DeleteTask send numbered messages through it, and refreshOffline posts to its
     * handler.
     */
    final HomeOfflineHandler handlerHost = new HomeOfflineHandler(this);
    /**
     * Kept in a field so the same instance registered in initData is the one removed in onDestroy.
     */
    private final OnHlsDownloadListener downloadListener = new HomeOfflineDownloadListener(this);
    private HomePageOffLinePresenter presenter;
    private TextView downloadedTab;
    private TextView downloadingTab;
    private TextView editButton;
    private TextView memoryText;
    private View loadingView;
    private View downloadedRoot;
    private View downloadingRoot;

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new HomePageOffLinePresenter(this, getActivity());
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_offline;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        downloadedTab = (TextView) UIUtils.findView(view, R.id.tab1);
        downloadingTab = (TextView) UIUtils.findView(view, R.id.tab2);
        editButton = (TextView) UIUtils.findView(view, R.id.edit);
        noDataLayout = UIUtils.findView(view, R.id.ops_bar);
        memoryText = (TextView) UIUtils.findView(view, R.id.memory_text);
        pauseAllButton = (TextView) UIUtils.findView(view, R.id.pauseDownload);
        bottomBar = UIUtils.findView(view, R.id.bottom_bar);
        selectAllButton = (TextView) UIUtils.findView(view, R.id.tv_select);
        deleteButton = (TextView) UIUtils.findView(view, R.id.tv_delete);
        loadingView = UIUtils.findView(view, R.id.loading_view);
        downloadedRoot = UIUtils.findView(view, R.id.downloaded_container);
        downloadingRoot = UIUtils.findView(view, R.id.downloading_container);
        downloadedTab.setOnClickListener(this);
        downloadingTab.setOnClickListener(this);
        editButton.setOnClickListener(this);
        pauseAllButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        downloadedFragment = new DownloadedFragment();
        downloadedFragment.setOnDownloadedListAdapterListern(new HomeOfflineDownloadedSelectionListener(this));
        downloadedFragment.setOnIsHaveDataListener(new HomeOfflineDownloadedDataListener(this));
        downloadingFragment = new DownloadingFragment();
        downloadingFragment.setOnDownloadingListAdapterListern(new HomeOfflineDownloadingSelectionListener(this));
        downloadingFragment.setOnIsHaveDataListener(new HomeOfflineDownloadingDataListener(this));
        // Both children are added once and stay; switching tabs only changes container visibility.
        mFragmentHelper.replace(null, R.id.downloaded_container, downloadedFragment);
        mFragmentHelper.replace(null, R.id.downloading_container, downloadingFragment);
        HlsOfflineHelper.getInstance().addHlsDownloadListener(downloadListener);
        // Opens on the finished tab.
        showTab(0);
    }

    private void showTab(int type) {
        // Edit mode ends before tabType changes, so the child of the old tab is the one told to
        // leave it.
        if (atEditStatus) {
            setAtEditStatus(false);
        }
        tabType = type;
        downloadedRoot.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        downloadingRoot.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        downloadedTab.setTextColor(type == 0 ? Color.parseColor("#24658b") : Color.parseColor("#999999"));
        downloadingTab.setTextColor(type == 1 ? Color.parseColor("#24658b") : Color.parseColor("#999999"));
        // The pause-all button is shown only on the running tab.
        pauseAllButton.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        long total = presenter.getMemory(0);
        long free = presenter.getMemory(1);
        // Both presenter values are divided by 1048576 and printed with one decimal: 3145728 gives
        // "3.0".
        memoryText.setText(String.format("总空间%.1fG，剩余%.1fG", total / 1048576f, free / 1048576f));
        // The shown fragment reloads and reports whether it has data, which sets the bars.
        if (type == 0 && downloadedFragment.isAdded()) {
            downloadedFragment.setShowToUser(true);
        } else if (type == 1 && downloadingFragment.isAdded()) {
            downloadingFragment.setShowToUser(true);
        }
    }

    /**
     * Only the current tab's child is told.
     */
    private void setAtEditStatus(boolean edit) {
        atEditStatus = edit;
        if (tabType == 0) {
            downloadedFragment.setAtEditStatus(edit);
        } else {
            downloadingFragment.setAtEditStatus(edit);
        }
        editButton.setText(edit ? "取消" : "编辑");
        // The storage-and-pause bar and the edit bar swap places.
        noDataLayout.setVisibility(edit ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tab1) {
            showTab(0);
        } else if (id == R.id.tab2) {
            showTab(1);
        } else if (id == R.id.edit) {
            setAtEditStatus(!atEditStatus);
        } else if (id == R.id.tv_select) {
            if (tabType == 0) {
                downloadedFragment.setAllSelected(!isAllSelected);
            } else {
                downloadingFragment.setAllSelected(!isAllSelected);
            }
        } else if (id == R.id.tv_delete) {
            // With nothing selected in the current tab the button does nothing; otherwise a
            // confirm dialog asks first.
            int selected = tabType == 0 ? downloadedSelectedNum : downloadingSelectedNum;
            if (selected > 0) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定删除选中的视频吗？");
                dialog.setListener(new HomeOfflineConfirmListener(this));
                dialog.show();
            }
        } else if (id == R.id.pauseDownload) {
            // Held true only across the pause or resume call and its message, then reset at the
            // end of this branch.
            suppressToggle = true;
            if (allPaused) {
                downloadingFragment.resumeDownload();
                handlerHost.sendEmptyMessage(103);
            } else {
                downloadingFragment.pauseDownload();
                handlerHost.sendEmptyMessage(105);
            }
            // Flipped after the call, so the button alternates: pause, then start, then pause
            // again.
            allPaused = !allPaused;
            suppressToggle = false;
        }
    }

    /** A download changed: update its row, and the finished list when it completed. */
    void refreshOffline(final HlsOffline offline) {
        // Posted rather than run in place, so the child lists are touched on the handler's thread
        // and not the caller's.
        handlerHost.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Each child that is added gets every change, so a hidden tab's list is updated
                // too.
                if (downloadingFragment != null && downloadingFragment.isAdded()) {
                    downloadingFragment.updateItem(offline);
                }
                if (downloadedFragment != null && downloadedFragment.isAdded()) {
                    downloadedFragment.updateItem(offline);
                }
            }
        });
    }

    @Override
    public void showWaiting() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaiting() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteingDownloadFileDialog(String title) {
        // The title is ignored; the plain loading view stands in for the dialog.
        showWaiting();
    }

    @Override
    public void closeDeleteingDownloadFileDialog() {
        hideWaiting();
    }

    @Override
    public void onDestroy() {
        // Removed before super, so no download callback reaches a destroyed fragment.
        HlsOfflineHelper.getInstance().delHlsDownloadListener(downloadListener);
        super.onDestroy();
    }

    /** Deletes the selected items of the current tab; mode 0 refreshes the list when done. */
    class DeleteTask extends AsyncTask<Integer, Void, Void> {
        final HomeOfflineFragment homeFragment = HomeOfflineFragment.this;
        /**
         * Only stored here; this class does not read it.
         */
        final int mode;
        private List<HlsOffline> selected;

        DeleteTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread: it sends message 100 and takes the selected items from the
            // current child before the background work starts, so a later tab switch cannot change
            // them.
            handlerHost.sendEmptyMessage(100);
            selected = tabType == 0 ? downloadedFragment.delSelectItem() : downloadingFragment.delSelectItem();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Runs off the UI thread. Completion goes to HomeOfflineDeleteFinishListener, which is
            // given this task, since onPostExecute is not overridden.
            HlsOfflineHelper.getInstance().deleteDownloader(selected, new HomeOfflineDeleteFinishListener(this));
            return null;
        }
    }
}
