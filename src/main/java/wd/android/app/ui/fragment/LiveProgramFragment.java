/*
 * Shows a pull-to-refresh, load-more list of program items for one channel. newInstance stores the
 * channel tab info in the arguments, and initData reads it back and asks the presenter to load
 * that channel. The presenter answers through the view callbacks:
 * dispVideoPlayOtherCommonListCardViewEx replaces the list, onLoadMoreSuccess adds a further page,
 * onLoadMoreFail flags the footer, and dispNoResult swaps the list for a message. Several of these
 * callbacks also close a running pull-to-refresh so the header does not stay open.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.VideoLiveRightTabInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.presenter.LiveProgramFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.LiveProgramFragmentAdapter;
import wd.android.app.ui.interfaces.ILiveProgramFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class LiveProgramFragment extends MyBaseFragment implements
        ILiveProgramFragmentView {

    private PullToRefreshXRecyclerView refreshView;
    private XRecyclerView recyclerView;
    private View noDataView, noDataRootView;
    /**
     * Has to be set through setOnLiveProgramFragmentAdapterListener before initView, because
     * initView hands the current value to the adapter once and later changes are not passed on.
     */
    private LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener adapterListener;
    LiveProgramFragmentPresenter presenter;
    private LiveProgramFragmentAdapter adapter;
    String channelId;
    private TextView toastTextView;

    @Override
    public BasePresenter getPresenter(BasePresenter oldPresenter) {
        // A new presenter is built on every call; any old one passed in is ignored.
        presenter = new LiveProgramFragmentPresenter(getContext(), this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_live_progrom;
    }

    /**
     * 从bundle中获得频道信息，请求相应的数据
     */
    @Override
    public void initData(Bundle args) {

        // Expects the arguments written by newInstance; without them, getArguments() or tabInfo is
        // null and a NullPointerException is thrown here or on the next line.
        VideoLiveRightTabInfo tabInfo = (VideoLiveRightTabInfo) getArguments()
                .getSerializable("accountData");
        channelId = tabInfo.getChannelId();
        presenter.loadData(tabInfo.getChannelId());

    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(View rootView, Bundle args) {

        refreshView = (PullToRefreshXRecyclerView) UIUtils.findView(rootView,
                R.id.view_program);
        // Only a pull from the top triggers a refresh; further pages come from the recycler's own
        // load-more listener set below.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveProgramFragmentAdapter(mActivity);
        recyclerView.addItemDecoration(new ProgramItemDecoration(this));
        adapter.setOnLiveProgramFragmentAdapterListener(adapterListener);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new ProgramPullRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new ProgramLoadMoreListener(this));

        toastTextView = UIUtils.findView(rootView, R.id.myToastTextView);
        noDataView = UIUtils.findView(rootView, R.id.nodata);
        noDataRootView = UIUtils.findView(rootView, R.id.nodataRoot);

        // Runs after the lookups above because it resizes toastTextView, noDataView and
        // noDataRootView.
        adjustLayout();
    }

    /**
     * adjust layout view sizes
     */
    private void adjustLayout() {

        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(60));

        // The casts assume noDataView sits in a LinearLayout and noDataRootView in a FrameLayout;
        // any other parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noDataView.getLayoutParams();
        layoutParams.width = ScreenUtils.toPx(72);
        layoutParams.height = ScreenUtils.toPx(72);
        layoutParams.rightMargin = ScreenUtils.toPx(30);

        FrameLayout.LayoutParams nodataLayoutP = (FrameLayout.LayoutParams) noDataRootView
                .getLayoutParams();
        nodataLayoutP.topMargin = ScreenUtils.toPx(200);
    }

    @Override
    public void dispLoadingHint() {
        // The empty-state view is made invisible rather than gone, so it keeps its space while the
        // loading view shows.
        noDataRootView.setVisibility(View.INVISIBLE);
        dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        hideLoadingView();
        // Closes the pull-to-refresh header only when a refresh is actually running.
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
    }

    public void setOnLiveProgramFragmentAdapterListener(LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener onLiveProgramFragmentAdapterListener) {
        adapterListener = onLiveProgramFragmentAdapterListener;

    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(mActivity, toast, Toast.LENGTH_SHORT).show();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }

    }

    @Override
    public void dispVideoPlayOtherCommonListCardViewEx(WangPaiLanMuData list,
                                                       boolean hasMore) {
        // list must be non-null; its items replace what the adapter held, and hasMore tells the
        // recycler whether to offer another page.
        List<VodXuanJiVideoSetZeroInfo> mList = list.getList();

        recyclerView.setHasMore(hasMore);


        adapter.setData(mList);
        adapter.notifyDataSetChanged();
        // Undoes an earlier dispNoResult by hiding the message and showing the list again.
        noDataRootView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMoreSuccess(WangPaiLanMuData list, boolean hasMore) {

        // Clears the loading and failure flags before the page is added, so the footer can request
        // another page when hasMore is true.
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        recyclerView.setHasMore(hasMore);
        List<VodXuanJiVideoSetZeroInfo> mList = list.getList();
        adapter.setMoreData(mList);
        adapter.notifyDataSetChanged();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMoreFail() {
        recyclerView.setLoadingMore(false);
        // Flags the failure for the footer; the items already shown stay as they are.
        recyclerView.setLoadMoreFail(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispNoResult(String contentDesc) {
        // Hides the whole refresh view, so the list cannot be pulled to refresh until a later data
        // callback shows it again.
        noDataRootView.setVisibility(View.VISIBLE);
        toastTextView.setText(contentDesc);
        refreshView.setVisibility(View.GONE);
    }

    /**
     * create LiveProgramFragment instance with bundle
     * param
     *
     * @return LiveProgramFragment
     */
    public static LiveProgramFragment newInstance(VideoLiveRightTabInfo bundle) {
        // Stores the tab info in the arguments under "accountData", the key initData reads, so it
        // is still there when the fragment is recreated from its saved arguments.
        LiveProgramFragment fragment = new LiveProgramFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", bundle);
        fragment.setArguments(args);
        return fragment;
    }
}
