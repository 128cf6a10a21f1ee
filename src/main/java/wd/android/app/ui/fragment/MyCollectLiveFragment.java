/*
 * Shows the user's collected live items in a two-column pull-to-refresh grid, acting as the view
 * that MyCollectPresenter reports to. getPresenter must run before initData, because initData uses
 * the presenter it stores to read records from the local database; the presenter answers through
 * dispCollecData or showNoData. initView builds the grid and adapter and enables pulling only for
 * a logged-in user. A finished cloud sync arrives in onCloudSyncFinish, which reloads from the
 * database. The host drives edit mode, select-all and delete through the IMyCollectView methods,
 * and gets back selected and total counts through LiveFragmentListener.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.MyCollectPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.CollectLiveAdapter2;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IMyCollectView;
import wd.android.custom.view.MyItemDecoration;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Takes a Context in its constructor, hence the lint suppression; the no-argument form is for
 * recreation. The stored context is used to build the delete confirmation dialog.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class MyCollectLiveFragment extends MyBaseFragment implements
        View.OnClickListener, IMyCollectView {
    private FrameLayout liveLayout;
    PullToRefreshRecyclerView pullToRefresh;
    private RecyclerView recyclerView;
    private RelativeLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private TextView noDataSubText;
    private GridLayoutManager layoutManager;
    CollectLiveAdapter2 adapter;
    /**
     * Remembered edit mode that onResume reapplies; it stays false if setEditStatus ran before the
     * adapter existed.
     */
    private boolean isEditing = false;
    private boolean allSelected = false;
    /**
     * May be null; showNoData checks for that before calling it.
     */
    LiveFragmentListener listener;

    /**
     * Callback to the host: getLiveFragment receives the adapter's selected count and total item
     * count, and dismissEditTV is called once the list has become empty.
     */
    public interface LiveFragmentListener {
        void getLiveFragment(int selected, int total);

        void dismissEditTV();
    }

    MyCollectPresenter presenter;
    /**
     * Set only by the one-argument constructor; delete uses it as the dialog's context.
     */
    private Context context;
    /**
     * Told through onFinsh after a cloud sync has ended and the database reload has been
     * requested.
     */
    OnRefreshListener refreshListener;

    public MyCollectLiveFragment() {
    }

    public MyCollectLiveFragment(Context context) {
        super();
        this.context = context;
    }

    /**
     * Keeps the new presenter in a field, because initData and onCloudSyncFinish call it later.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new MyCollectPresenter(this);
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result comes back asynchronously through dispCollecData when there are records, or
        // showNoData when there are none.
        presenter.getCollectFromDB();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        liveLayout = UIUtils.findView(v, R.id.collect_live_fl);
        noDataLayout = UIUtils.findView(v, R.id.collect_nodata_rl);
        noDataImage = UIUtils.findView(v, R.id.collect_nodata_img);
        noDataText = UIUtils.findView(v, R.id.collect_nodata_tv);
        noDataSubText = UIUtils.findView(v, R.id.collect_nodata_tv2);
        pullToRefresh = (PullToRefreshRecyclerView) v
                .findViewById(R.id.collect_live_pullrecyleview);
        recyclerView = pullToRefresh.getRefreshableView();
        // Two spans; the item decoration below is given the same count of 2 so its spacing matches
        // the columns.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyItemDecoration(ScreenUtils.toPx(75), ScreenUtils.toPx(60), 2));

        adapter = new CollectLiveAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        // Pulling starts enabled only for a logged-in user; later calls re-check login together
        // with the item count.
        if (LoginHelper.getInstance().isLoginSuccess()) {
            pullToRefresh.setPullToRefreshEnabled(true);
        } else {
            pullToRefresh.setPullToRefreshEnabled(false);
        }
        // The refresh and edit listeners are each given this fragment instance.
        pullToRefresh.setOnRefreshListener(new CollectLiveRefreshListener(this));
        adapter.setOnEditListener(new CollectLiveEditListener(this));

        // Runs after every view above has been looked up, since it changes their layout params and
        // text sizes.
        adjustNoDataLayout();
    }

    @Override
    public void dispCollecData(List<Collect> cc) {
        // This path only ever enables refresh; it re-opens pulling that showNoData turned off.
        if (LoginHelper.getInstance().isLoginSuccess()) {
            pullToRefresh.setPullToRefreshEnabled(true);
        }
        noDataLayout.setVisibility(View.GONE);
        // Hides the shared empty view in the parent screen as well as this fragment's own empty
        // layout.
        MyCollectFragment.dimissNoDataView();
        adapter.setData(cc);
        adapter.notifyDataSetChanged();
    }

    /**
     * The casts assume liveLayout sits in a LinearLayout and the image and sub-text sit in a
     * RelativeLayout; a different parent in the layout file would throw ClassCastException. The
     * params are changed in place with no setLayoutParams call, so the method depends on being run
     * from initView, before the first layout.
     */
    private void adjustNoDataLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liveLayout
                .getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.toPx(100);
        layoutParams.rightMargin = ScreenUtils.toPx(100);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) noDataImage
                .getLayoutParams();
        layoutParams1.height = ScreenUtils.toPx(274);
        layoutParams1.width = ScreenUtils.toPx(260);

        // COMPLEX_UNIT_PX makes setTextSize treat the toPx result as raw pixels instead of scaled
        // sp.
        noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(48));
        noDataSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) noDataSubText.getLayoutParams();
        layoutParams3.topMargin = ScreenUtils.toPx(20);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_mycollect_live;
    }

    /**
     * Turns pulling off, empties the adapter and shows the parent's empty view, then asks the host
     * to hide its edit control.
     */
    @Override
    public void showNoData() {
        pullToRefresh.setPullToRefreshEnabled(false);
        adapter.clearData();
        MyCollectFragment.showNoDataView();
        if (listener != null)
            listener.dismissEditTV();
    }

    public void setLiveFragmentListener(LiveFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSelectedNum() {
        return adapter.getSelectedNum();
    }

    @Override
    public List<Collect> getSelectList() {
        return adapter.getSelectList();
    }

    @Override
    public void showToast(String str) {
    }

    /**
     * Pulling is allowed only when not editing, logged in, and holding at least one item. For
     * example, editing with 5 items disables it, and leaving edit mode with 0 items disables it as
     * well.
     */
    @Override
    public void setIsEditStatus(boolean b) {
        if (adapter != null) {
            if (adapter.getItemCount() > 0 && b == false
                    && LoginHelper.getInstance().isLoginSuccess()) {
                pullToRefresh.setPullToRefreshEnabled(true);
            } else {
                pullToRefresh.setPullToRefreshEnabled(false);
            }
        }
    }

    /**
     * Only ever enables; when any condition fails, the current state is left as it was.
     */
    @Override
    public void setRefreshAble() {
        if (LoginHelper.getInstance().isLoginSuccess() && adapter != null
                && adapter.getItemCount() > 0) {
            pullToRefresh.setPullToRefreshEnabled(true);
        }
    }

    /**
     * Stores the mode only when an adapter exists, so that onResume never restores edit mode for a
     * list that was not built.
     */
    @Override
    public void setEditStatus(boolean isEditing) {
        if (adapter != null) {
            this.isEditing = isEditing;
            adapter.setEditStatus(isEditing);
            adapter.notifyDataSetChanged();
        } else {
            this.isEditing = false;
        }
    }

    /**
     * After changing the selection, reports the new counts, e.g. 6 selected of 6 after selecting
     * all, or 0 of 6 after clearing.
     */
    @Override
    public void setSelectAll(boolean selectAll) {
        allSelected = selectAll;
        if (adapter != null) {
            adapter.setSelectedAll(selectAll);
            adapter.notifyDataSetChanged();
            listener.getLiveFragment(adapter.getSelectedNum(),
                    adapter.getItemCount());
        }
    }

    /**
     * Deletion waits for the user to confirm in a two-button dialog whose listener receives this
     * fragment; before initView has created the adapter, nothing is shown.
     */
    @Override
    public void delete() {
        if (adapter != null) {
            NotifyDialogTwoButtom dialog = new NotifyDialogTwoButtom(context, "确认删除所选收藏记录吗?");
            dialog.setListener(new CollectLiveConfirmListener(this));
            mFragmentHelper.showDialog(null, dialog);
        }
    }

    /**
     * Stops the pull indicator first, then reloads from the database before notifying
     * refreshListener.
     */
    @Override
    public void onCloudSyncFinish() {
        pullToRefresh.onRefreshComplete();
        presenter.getCollectFromDB();
        if (refreshListener != null)
            refreshListener.onFinsh();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Records the click for tracing only; no other action follows.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Restores the remembered edit mode; outside edit mode it re-enables pulling when allowed. It
     * then reports the counts to the host and clears any pending refresh indicator before the base
     * onResume runs.
     */
    @Override
    public void onResume() {
        if (isEditing) {
            setEditStatus(true);
        } else {
            setEditStatus(false);
            setRefreshAble();
        }
        if (adapter != null) {
            adapter.setEditStatus(isEditing);
            listener.getLiveFragment(adapter.getSelectedNum(),
                    adapter.getItemCount());
        }
        pullToRefresh.onRefreshComplete();
        super.onResume();
    }

}
