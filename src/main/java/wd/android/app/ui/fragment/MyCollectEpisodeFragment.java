/*
 * Shows the user's collected episodes in a four-column grid inside a pull-to-refresh list, acting
 * as one IMyCollectView page of the parent collect screen. initView builds the grid and adapter.
 * initData asks the presenter made in getPresenter to load collects from the local database, and
 * the answer arrives through dispCollecData or showNoData. The parent drives edit mode, select-all
 * and delete through the interface methods, and selection counts flow back through
 * EpisodeFragmentListener. The empty-state view and edit button belong to the parent and are
 * toggled through its static methods.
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
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.MyCollectPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.CollectEpisodeAdapter2;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IMyCollectView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class MyCollectEpisodeFragment extends MyBaseFragment implements
        IMyCollectView {

    private TextView noDataText;
    private TextView noDataText2;
    PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    CollectEpisodeAdapter2 adapter;
    /**
     * Last edit mode applied; onResume re-applies it to the adapter, and it stays false while no
     * adapter exists.
     */
    private boolean editStatus = false;
    private boolean selectAllFlag = false;

    private FrameLayout episodeFrame;
    private ImageView noDataImage;
    private RelativeLayout noDataLayout;
    /**
     * Context for the delete dialog; set by the one-argument constructor, otherwise filled from
     * the host activity in initView.
     */
    private Context context;
    private GridLayoutManager layoutManager;

    MyCollectPresenter presenter;

    /**
     * Receives selected and total counts and the request to hide the parent's edit button;
     * setSelectAll and onResume call it whenever an adapter exists.
     */
    EpisodeFragmentListener listener;
    /**
     * Notified after a cloud sync finishes, once the list has been reloaded from the database.
     */
    IMyCollectView.OnRefreshListener refreshListener;

    private NotifyDialogTwoButtom deleteDialog;

    public MyCollectEpisodeFragment() {
        super();
    }

    public MyCollectEpisodeFragment(Context context) {
        super();
        this.context = context;
    }

    /**
     * Converts fixed design sizes to pixels with ScreenUtils.toPx and writes them into the
     * existing layout params; each cast assumes that parent layout type in the XML.
     */
    private void adjustLayout() {
        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) episodeFrame
                .getLayoutParams();
        frameParams.leftMargin = ScreenUtils.toPx(50);
        frameParams.rightMargin = ScreenUtils.toPx(50);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) noDataImage
                .getLayoutParams();
        imgParams.height = ScreenUtils.toPx(274);
        imgParams.width = ScreenUtils.toPx(260);

        noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(48));
        noDataText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) noDataText2
                .getLayoutParams();
        textParams.topMargin = ScreenUtils.toPx(20);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_mycollect_episode;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The no-argument constructor leaves context null, so the host activity is used instead.
        if (context == null) {
            context = getActivity();
        }
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.collect_nodata_img);
        noDataText = (TextView) UIUtils.findView(rootView, R.id.collect_nodata_tv);
        noDataText2 = (TextView) UIUtils.findView(rootView, R.id.collect_nodata_tv2);
        episodeFrame = (FrameLayout) UIUtils.findView(rootView, R.id.collect_episode_fl);
        noDataLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.collect_nodata_rl);
        refreshLayout = (PullToRefreshRecyclerView) rootView
                .findViewById(R.id.collect_live_pullrecyleview);
        recyclerView = refreshLayout.getRefreshableView();
        layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollectEpisodeAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is offered only to a logged-in user; setIsEditStatus, setRefreshAble,
        // dispCollecData and showNoData re-evaluate it later.
        if (LoginHelper.getInstance().isLoginSuccess()) {
            refreshLayout.setPullToRefreshEnabled(true);
        } else {
            refreshLayout.setPullToRefreshEnabled(false);
        }
        // 设置上下拉监听
        refreshLayout.setOnRefreshListener(new CollectEpisodeRefreshListener(this));
        // 设置编辑状态监听
        adapter.setOnEditListener(new CollectEpisodeEditListener(this));
        // Runs last because it needs every view found above.
        adjustLayout();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on presenter having been set by getPresenter; the result comes back through
        // dispCollecData or showNoData.
        presenter.getCollectEpiFromDB();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new MyCollectPresenter(this);
        return this.presenter;
    }

    @Override
    public void setEditStatus(boolean isEditStatus) {
        // Without an adapter the mode is forced off, so onResume will not re-enter edit mode.
        if (adapter != null) {
            editStatus = isEditStatus;
            adapter.setEditStatus(isEditStatus);
            // A full redraw lets every item show or hide its edit controls.
            adapter.notifyDataSetChanged();
        } else {
            editStatus = false;
        }
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        selectAllFlag = isSelectAll;
        if (adapter != null) {
            adapter.setSelectedAll(isSelectAll);
            adapter.notifyDataSetChanged();
            // Reports the new counts so the parent can update its labels, e.g. 5 of 5 after
            // selecting all, or 0 of 5 after clearing.
            listener.getEpisodeFragment(adapter.getSelectedNum(),
                    adapter.getItemCount());
        }
    }

    @Override
    public void delete() {
        if (adapter != null) {
            // Only asks for confirmation here; what happens on confirm is left to
            // CollectEpisodeConfirmListener.
            deleteDialog = new NotifyDialogTwoButtom(context,
                    "确认删除所选收藏记录吗?");
            deleteDialog
                    .setListener(new CollectEpisodeConfirmListener(this));
            mFragmentHelper.showDialog(null, deleteDialog);
        }
    }

    @Override
    public int getSelectedNum() {
        return adapter.getSelectedNum();
    }

    @Override
    public void setIsEditStatus(boolean isEditStatus) {
        if (adapter != null) {
            // Refresh is allowed only when the grid has items, edit mode is off and the user is
            // logged in; e.g. 3 items while editing gives disabled, and 0 items is disabled in
            // every mode.
            if (adapter.getItemCount() > 0 && !isEditStatus
                    && LoginHelper.getInstance().isLoginSuccess())
                this.refreshLayout.setPullToRefreshEnabled(true);
            else
                this.refreshLayout.setPullToRefreshEnabled(false);
        }
    }

    @Override
    public void setRefreshAble() {
        // Only ever turns refresh on; when any condition fails the current setting is left
        // unchanged.
        if ((LoginHelper.getInstance().isLoginSuccess()) && (adapter != null)
                && (adapter.getItemCount() > 0))
            this.refreshLayout.setPullToRefreshEnabled(true);
    }

    @Override
    public void onResume() {
        // Re-applies the saved mode so the adapter matches editStatus after returning; outside
        // edit mode refresh may also be re-enabled.
        if (editStatus) {
            setEditStatus(true);
        } else {
            setEditStatus(false);
            this.setRefreshAble();
        }
        if (adapter != null) {
            adapter.setEditStatus(editStatus);
            // Sends the counts again so the parent's select and delete labels match this page
            // after resume.
            listener.getEpisodeFragment(adapter.getSelectedNum(),
                    adapter.getItemCount());
        }
        // Stops any refresh indicator still running from before the pause.
        this.refreshLayout.onRefreshComplete();
        super.onResume();
    }

    @Override
    public void dispCollecData(List<Collect> result) {
        if (LoginHelper.getInstance().isLoginSuccess()) {
            refreshLayout.setPullToRefreshEnabled(true);
        }
        // Hides the parent's shared empty view and shows its edit button before the new list is
        // drawn.
        MyCollectFragment.dimissNoDataView();
        adapter.setData(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String text) {
    }

    @Override
    public void showNoData() {
        // An empty result disables pulling, empties the grid, shows the parent's empty view and,
        // when a listener is set, hides the edit button.
        refreshLayout.setPullToRefreshEnabled(false);
        adapter.clearData();
        MyCollectFragment.showNoDataView();
        if (listener != null)
            listener.dismissEditTV();
    }

    @Override
    public List<Collect> getSelectList() {
        return adapter.getSelectList();
    }

    public void setEpisodeFragmentListener(
            EpisodeFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the parent screen to mirror this page's selection state in its edit bar.
     */
    public interface EpisodeFragmentListener {
        void getEpisodeFragment(int selectedNum, int itemCount);

        void dismissEditTV();
    }

    @Override
    public void setOnRefreshListener(
            IMyCollectView.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onCloudSyncFinish() {
        // Ends the refresh animation, reloads from the database so synced changes appear, then
        // tells refreshListener.
        refreshLayout.onRefreshComplete();
        presenter.getCollectEpiFromDB();
        if (refreshListener != null) {
            refreshListener.onFinsh();
        }
    }

}
