/*
 * Lists the downloads still in progress and lets the user pause, resume, select and delete them.
 * The presenter fills the list once in initData and later pushes single rows through updateItem.
 * The adapter owns the rows and their selection. selectedCount, totalCount and allSelected are
 * never assigned in this class. Edit mode swaps the bottom bar between pause/start all and the
 * select all plus delete pair. A delete runs through a confirm dialog and then DeleteTask, with
 * onDeleteStarted and onDeleteFinished around it.
 */
package wd.android.app.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.telbemex.downloader.AbstractDownloadableVideoItem;
import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.presenter.PlayVideoDownloadFragmentPresenter;
import wd.android.app.ui.adapter.MyDownloadLinearnListAdapter;
import wd.android.app.ui.fragment.dialog.ConfirmDialog;
import wd.android.app.ui.interfaces.IPlayVideoDownloadFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * "缓存中" tab of the play page's download dialog: the unfinished downloads, each tapped to pause
 * or resume (or to select while editing), with select all, delete and pause/start all.
 */
public class PlayVideoDownloadingFragment extends MyBaseFragment implements IPlayVideoDownloadFragmentView, View.OnClickListener {

    /**
     * Number of checked rows; the delete button opens its confirm dialog only while this is above
     * zero.
     */
    int selectedCount;
    int totalCount;
    /**
     * Picks the direction of the next select-all tap: while true, the tap clears every row.
     */
    boolean allSelected;
    /**
     * True when every row is PAUSED or ERROR, and also for an empty or null list; it chooses
     * whether pause/start all starts or pauses, and it flips after each press.
     */
    boolean allPaused;
    TextView deleteText;
    TextView selectAllText;
    TextView startAllText;
    PlayVideoDownloadFragmentPresenter presenter;
    final DownloadingHandler downloadingHandler = new DownloadingHandler(this);
    private MyDownloadLinearnListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView editText;
    private boolean atEditStatus;

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new PlayVideoDownloadFragmentPresenter(getActivity(), this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_play_video_downloading;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(rootView, R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyDownloadLinearnListAdapter(getActivity());
        adapter.setOnDownloadListAdapterListern(new DownloadListListener(this));
        recyclerView.setAdapter(adapter);
        editText = (TextView) UIUtils.findView(rootView, R.id.edit);
        deleteText = (TextView) UIUtils.findView(rootView, R.id.tv_delete);
        selectAllText = (TextView) UIUtils.findView(rootView, R.id.tv_select);
        startAllText = (TextView) UIUtils.findView(rootView, R.id.pauseDownload);
        editText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        startAllText.setOnClickListener(this);
        // Runs after every view is found, because setAtEditStatus touches the adapter and all four
        // labels.
        setAtEditStatus(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.getDownloadingVideoList();
    }

    @Override
    public void onDownloadingVideoList(List<HlsOffline> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        // Starts true, and any row in another status clears it; for example PAUSED, ERROR and one
        // other status give false, while a null list leaves it true.
        allPaused = true;
        if (list != null) {
            for (HlsOffline offline : list) {
                if (offline.getStatus() != AbstractDownloadableVideoItem.DownloadStatus.PAUSED.getCode()
                        && offline.getStatus() != AbstractDownloadableVideoItem.DownloadStatus.ERROR.getCode()) {
                    allPaused = false;
                }
            }
        }
        // Posted only after allPaused is final for this list.
        downloadingHandler.sendEmptyMessage(106);
    }

    @Override
    public void updateItem(HlsOffline item) {
        // The adapter returns the row index, or a negative value when the item is not in its list;
        // only a found row is redrawn.
        int pos = adapter.updateItem(item);
        if (pos >= 0) {
            adapter.notifyItemChanged(pos);
        }
    }

    private void setAtEditStatus(boolean edit) {
        atEditStatus = edit;
        adapter.setAtEditStatus(edit);
        // The adapter is switched and redrawn first, so rows show or hide their selection state
        // along with the labels.
        adapter.notifyDataSetChanged();
        editText.setText(edit ? "取消" : "编辑");
        int v = edit ? View.VISIBLE : View.GONE;
        deleteText.setVisibility(v);
        selectAllText.setVisibility(v);
        // Pause/start all is shown exactly when the edit pair is hidden, so the two never appear
        // together.
        startAllText.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Read before branching: edit toggles even on an empty list, while every other button does
        // nothing when there are no rows.
        List<HlsOffline> list = adapter.getOfflineList();
        int id = v.getId();
        if (id == R.id.edit) {
            setAtEditStatus(!atEditStatus);
        } else if (list == null || list.isEmpty()) {
            return;
        } else if (id == R.id.tv_select) {
            // Inverting allSelected makes the label act as a toggle; the adapter holds the real
            // per-row state.
            adapter.setAllSelected(!allSelected);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_delete) {
            if (selectedCount > 0) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定删除选中的视频吗？");
                dialog.setListener(new DownloadingConfirmListener(this));
                dialog.show();
            }
        } else if (id == R.id.pauseDownload) {
            // Every row gets the same call, in the direction chosen by allPaused before the loop,
            // including rows already in that state.
            for (HlsOffline offline : list) {
                if (allPaused) {
                    HlsOfflineHelper.getInstance().startOrResumeDownloader(offline);
                } else {
                    HlsOfflineHelper.getInstance().pauseDownloader(offline);
                }
            }
            // The flag flips after the loop, then 105 is posted when everything is now paused and
            // 103 when everything was started.
            allPaused = !allPaused;
            downloadingHandler.sendEmptyMessage(allPaused ? 105 : 103);
        }
    }

    /** Delete is starting: no second delete until it finishes. */
    void onDeleteStarted() {
        deleteText.setEnabled(false);
    }

    void onDeleteFinished() {
        // Posted to the label's queue so that re-enabling delete and leaving edit mode run on the
        // main thread, whichever thread reports the finish.
        deleteText.post(new Runnable() {
            @Override
            public void run() {
                deleteText.setEnabled(true);
                setAtEditStatus(false);
            }
        });
    }

    /** Deletes the selected downloads (files and rows) off the main thread. */
    class DeleteTask extends AsyncTask<Integer, Void, Void> {
        final PlayVideoDownloadingFragment fragment = PlayVideoDownloadingFragment.this;
        final int mode;
        private List<HlsOffline> selected;

        DeleteTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background step: the adapter drops the checked
            // rows and returns them, so the list redraws before the slow delete begins.
            selected = adapter.delSelectItem();
            adapter.notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // DeleteFinishListener receives this task, whose fragment field points back to this
            // fragment.
            HlsOfflineHelper.getInstance().deleteDownloader(selected, new DeleteFinishListener(this));
            return null;
        }
    }
}
