/*
 * Shows the user's collected programs in a three-column pull-to-refresh grid, acting as the view
 * that MyCollectPresenter reports to. getPresenter must run before initData, which asks the stored
 * presenter for program records from the local database; results come back through dispCollecData
 * or showNoData. Pulling is enabled only for a logged-in user, and in the edit and resume paths
 * only while the adapter holds items. onCloudSyncFinish reloads from the database after a sync.
 * Edit mode, select-all and delete are driven by the host, and selected and total counts go back
 * through ProgramFragmentListener.
 */
package wd.android.app.ui.fragment;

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

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.MyCollectPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.CollectPlaydapter2;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IMyCollectView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class MyCollectProgramFragment extends MyBaseFragment implements
        IMyCollectView {
    private FrameLayout columnLayout;
    PullToRefreshRecyclerView pullToRefresh;
    private RelativeLayout noDataLayout;
    private RecyclerView recyclerView;
    private ImageView noDataImage;
    private TextView noDataText;
    private TextView noDataSubText;
    private GridLayoutManager layoutManager;
    CollectPlaydapter2 adapter;
    private boolean isEditing = false;
    private boolean allSelected = false;
    private Context context;
    MyCollectPresenter presenter;
    ProgramFragmentListener listener;
    /**
     * Told through onFinsh after a cloud sync has ended and the reload has been requested.
     */
    IMyCollectView.OnRefreshListener refreshListener;

    /**
     * Host callback: getProgramFragment receives the selected and total item counts, and
     * dismissEditTV is called once the list is empty.
     */
    public interface ProgramFragmentListener {
        void getProgramFragment(int selectdNum, int allNum);

        void dismissEditTV();
    }


    /**
     * Stops the pull indicator, asks the presenter for program records again, then notifies
     * refreshListener if one is set.
     */
    @Override
    public void onCloudSyncFinish() {
        pullToRefresh.onRefreshComplete();
        presenter.getCollectProgramFromDB();
        if (refreshListener != null)
            refreshListener.onFinsh();
    }

    @Override
    public void setOnRefreshListener(IMyCollectView.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public MyCollectProgramFragment() {
    }

    /**
     * The context kept here is the one delete passes to the confirmation dialog; the no-argument
     * constructor leaves it unset.
     */
    public MyCollectProgramFragment(Context context) {
        super();
        this.context = context;
    }

    /**
     * Stores the presenter, because initData and onCloudSyncFinish both call it later.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new MyCollectPresenter(this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_mycollect_column;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter answers through dispCollecData, or through showNoData when there are no
        // records.
        presenter.getCollectProgramFromDB();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        columnLayout = UIUtils.findView(v, R.id.colum_collect_fl);
        noDataImage = UIUtils.findView(v, R.id.collect_nodata_img);
        noDataText = UIUtils.findView(v, R.id.collect_nodata_tv);
        noDataSubText = UIUtils.findView(v, R.id.collect_nodata_tv2);
        noDataLayout = UIUtils.findView(v, R.id.collect_nodata_rl);
        pullToRefresh = (PullToRefreshRecyclerView) v
                .findViewById(R.id.collect_live_pullrecyleview);
        recyclerView = pullToRefresh.getRefreshableView();
        // Three spans, with no item decoration added.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CollectPlaydapter2(getActivity());
        recyclerView.setAdapter(adapter);
        // Pulling starts enabled only for a logged-in user.
        if (LoginHelper.getInstance().isLoginSuccess()) {
            pullToRefresh.setPullToRefreshEnabled(true);
        } else {
            pullToRefresh.setPullToRefreshEnabled(false);
        }
        // The refresh and edit listeners are each given this fragment instance.
        pullToRefresh.setOnRefreshListener(new CollectProgramRefreshListener(this));

        adapter.setOnEditListener(new CollectProgramEditListener(this));

        // Runs after every view above has been found, since it changes their layout params and
        // text sizes.
        onMeasureView();
    }

    @Override
    public void dispCollecData(List<Collect> cc) {
        // Only enables refresh, re-opening pulling that showNoData disabled; the parent's empty
        // view is hidden before the adapter gets the new list.
        if (LoginHelper.getInstance().isLoginSuccess()) {
            pullToRefresh.setPullToRefreshEnabled(true);
        }
        MyCollectFragment.dimissNoDataView();
        adapter.setData(cc);
        adapter.notifyDataSetChanged();
    }

    /**
     * The casts assume columnLayout sits in a LinearLayout and the image and sub-text sit in a
     * RelativeLayout. The params are edited in place without setLayoutParams, so this relies on
     * being called from initView, before the first layout.
     */
    public void onMeasureView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) columnLayout
                .getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.toPx(70);
        layoutParams.rightMargin = ScreenUtils.toPx(70);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) noDataImage
                .getLayoutParams();
        layoutParams1.height = ScreenUtils.toPx(274);
        layoutParams1.width = ScreenUtils.toPx(260);

        // COMPLEX_UNIT_PX makes the toPx result act as raw pixels, not scaled sp.
        noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(48));
        noDataSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) noDataSubText
                .getLayoutParams();
        layoutParams3.topMargin = ScreenUtils.toPx(20);
    }

    /**
     * Disables pulling, empties the adapter, shows the parent's empty view and asks the host to
     * hide its edit control.
     */
    @Override
    public void showNoData() {
        pullToRefresh.setPullToRefreshEnabled(false);
        adapter.clearData();
        MyCollectFragment.showNoDataView();
        if (listener != null)
            listener.dismissEditTV();
    }

    @Override
    public void showToast(String str) {
    }

    public void setProgramFragmentListener(ProgramFragmentListener listener) {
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

    /**
     * Pulling is allowed only when not editing, logged in and holding items; e.g. leaving edit
     * mode with 3 items enables it, and with 0 items disables it.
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
     * Never disables; when a condition fails, the current state stays.
     */
    @Override
    public void setRefreshAble() {
        if (LoginHelper.getInstance().isLoginSuccess() && adapter != null
                && adapter.getItemCount() > 0) {
            pullToRefresh.setPullToRefreshEnabled(true);
        }
    }

    /**
     * The mode is kept only when an adapter exists, so onResume restores edit mode only for a
     * built list.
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
     * Reports counts after changing the selection, e.g. 9 of 9 after selecting all.
     */
    @Override
    public void setSelectAll(boolean selectAll) {
        allSelected = selectAll;
        if (adapter != null) {
            adapter.setSelectedAll(selectAll);
            adapter.notifyDataSetChanged();
            listener.getProgramFragment(adapter.getSelectedNum(),
                    adapter.getItemCount());
        }
    }

    /**
     * Removal waits for confirmation in a two-button dialog whose listener receives this fragment;
     * without an adapter, nothing happens.
     */
    @Override
    public void delete() {
        if (adapter != null) {
            NotifyDialogTwoButtom dialog = new NotifyDialogTwoButtom(context, "确认删除所选收藏记录吗?");
            dialog.setListener(new CollectProgramConfirmListener(this));
            mFragmentHelper.showDialog(null, dialog);
        }
    }

    /**
     * Reapplies the stored edit mode (re-enabling pulling outside it), reports the counts, then
     * clears any refresh indicator before the base onResume.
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
            listener.getProgramFragment(adapter.getSelectedNum(),
                    adapter.getItemCount());
        }
        pullToRefresh.onRefreshComplete();
        super.onResume();
    }
}
