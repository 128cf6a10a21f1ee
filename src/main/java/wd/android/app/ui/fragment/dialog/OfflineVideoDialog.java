/*
 * Shows one video set's downloaded episodes in a three-column grid. setData may arrive before or
 * after the views exist: it stores the info and redraws only once the adapter is built, and
 * otherwise setupData draws it. The adapter holds each episode's selection; selectedCount and
 * allSelected are never assigned in this class. A delete runs through ConfirmDialog and then
 * DeleteVideoTask.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.ui.adapter.DownloadedDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * The downloaded episodes of one video set, opened from the offline tab: tap plays the file,
 * edit mode selects episodes to delete.
 */
@SuppressLint("ValidFragment")
public class OfflineVideoDialog extends MyBaseDialog implements View.OnClickListener {

    public interface OnDeleteListener {
        void del();
    }

    /**
     * The delete button acts only while this is above zero.
     */
    int selectedCount;
    int totalCount;
    /**
     * Picks the direction of the next select-all tap: while true, the tap clears every episode.
     */
    boolean allSelected;
    TextView deleteButton;
    TextView selectAllButton;
    /** Handler that shows the loading view (10000) and resets the labels after a delete (10001). */
    final OfflineVideoHandler loadingView = new OfflineVideoHandler(this);
    /** Told after a delete so the owner reloads its list. */
    OnDeleteListener downloadManager;
    private DownloadedInfo info;
    private DownloadedDialogAdapter adapter;
    private TextView titleView;
    private TextView editButton;
    private View bottomBar;
    private boolean atEditStatus;

    public OfflineVideoDialog(Context context) {
        // The context goes into nContext, which is inherited from MyBaseDialog.
        nContext = context;
    }

    public void setData(DownloadedInfo info) {
        this.info = info;
        // Before setupView the adapter is null, so the info is only stored here and setupData
        // shows it later.
        if (adapter != null) {
            showInfo();
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        downloadManager = listener;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_offline_video;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new DownloadedDialogAdapter(mActivity);
        adapter.setOnDownloadedListAdapterListern(new DownloadedSelectionListener(this));
        recyclerView.setAdapter(adapter);
        titleView = (TextView) UIUtils.findView(view, R.id.title);
        editButton = (TextView) UIUtils.findView(view, R.id.edit);
        deleteButton = (TextView) UIUtils.findView(view, R.id.tv_delete);
        selectAllButton = (TextView) UIUtils.findView(view, R.id.tv_select);
        bottomBar = UIUtils.findView(view, R.id.bottom_bar);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        UIUtils.findView(view, R.id.closeImg).setOnClickListener(this);
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        showInfo();
    }

    private void showInfo() {
        // A null info or list gives the adapter a null list. The title changes only when there is
        // at least one episode, and it is taken from the first one.
        List<HlsOffline> list = info == null ? null : info.getList();
        if (list != null && !list.isEmpty()) {
            titleView.setText(list.get(0).getSetTitle());
        }
        adapter.setData(list);
        // Edit mode survives a refresh only while episodes remain: for example, after the last
        // episode is deleted the count is 0 and editing turns off.
        setAtEditStatus(atEditStatus && adapter.getItemCount() > 0);
    }

    private void setAtEditStatus(boolean edit) {
        atEditStatus = edit;
        adapter.setEnableEdit(edit);
        // The adapter is redrawn so each cell shows or hides its selection mark.
        adapter.notifyDataSetChanged();
        editButton.setText(edit ? "取消" : "编辑");
        // The select-all and delete bar is visible only in edit mode.
        bottomBar.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeImg) {
            dismiss();
        } else if (id == R.id.edit) {
            setAtEditStatus(!atEditStatus);
        } else if (id == R.id.tv_select) {
            // Inverting allSelected makes the button act as a toggle; the adapter holds the
            // per-episode state.
            adapter.setSelectAll(!allSelected);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_delete && selectedCount > 0) {
            ConfirmDialog dialog = new ConfirmDialog(mActivity, "确定删除选中的视频吗？");
            dialog.setListener(new OfflineDeleteConfirmListener(this));
            dialog.show();
        }
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    @Override
    public void dispLoadingView() {
        super.dispLoadingView();
    }

    /** Deletes the selected episodes off the main thread; DeleteFinishListener reports back. */
    public class DeleteVideoTask extends AsyncTask<Integer, Void, Void> {
        final OfflineVideoDialog dialog = OfflineVideoDialog.this;
        final int code;
        private List<HlsOffline> selected;

        DeleteVideoTask(int code) {
            this.code = code;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background step: the adapter drops the checked
            // episodes and returns them, so the grid redraws before any file is deleted.
            selected = adapter.delSelectItem();
            adapter.notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // No listener is passed to the helper; completion is reported from onPostExecute
            // instead.
            HlsOfflineHelper.getInstance().deleteDownloader(selected, null);
            return null;
        }

        /** The finish listener touches views, so it runs here on the main thread. */
        @Override
        protected void onPostExecute(Void result) {
            new DeleteFinishListener(this).onDeleteFinish();
        }
    }
}
