/*
 * Shows a vertical pull-to-refresh list built from a VideoSetRightInfo that newInstance stores in
 * the arguments. initView wires the XRecyclerView, its adapter, item spacing and the listeners,
 * and initData hands the info to the presenter. The callbacks refreshAdapter, onLoadMoreSuccess,
 * onLoadMoreFail and dispNoResult switch between the list and a no-data panel and end any
 * pull-to-refresh in progress. initData uses the presenter, so getPresenter must have run first.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.VideoSetRightInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.presenter.VideoSetTuiJianFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetRightTuiJianChildComFragmentAdapter;
import wd.android.app.ui.interfaces.IVideoSetRightTuiJianChildComFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoSetTuiJianFragment extends VideoSetRightTuiJianChildFragment implements IVideoSetRightTuiJianChildComFragmentView {
    VideoSetRightInfo rightInfo;
    private PullToRefreshXRecyclerView refreshLayout;
    private XRecyclerView recyclerView;
    private VideoSetRightTuiJianChildComFragmentAdapter adapter;
    VideoSetTuiJianFragmentPresenter presenter;
    private View noDataRootView;
    private View noDataView;
    private TextView toastTextView;

    /**
     * The casts require noDataView's parent to be a LinearLayout and noDataRootView's parent to be
     * a RelativeLayout, or a ClassCastException is thrown. The views must already be found, so
     * initView calls this only after its lookups.
     */
    private void layoutViews() {
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(60));
        LinearLayout.LayoutParams gp = (LinearLayout.LayoutParams) noDataView.getLayoutParams();
        gp.width = ScreenUtils.toPx(70);
        gp.height = ScreenUtils.toPx(70);
        gp.rightMargin = ScreenUtils.toPx(30);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) noDataRootView
                .getLayoutParams();
        rlp.topMargin = ScreenUtils.toPx(200);
    }

    /**
     * The key "accountData" is what initData reads back, so both must change together.
     */
    public static VideoSetTuiJianFragment newInstance(VideoSetRightInfo rightInfo) {
        VideoSetTuiJianFragment fragment = new VideoSetTuiJianFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", rightInfo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void dispNoResult(String s) {
        noDataRootView.setVisibility(View.VISIBLE);
        toastTextView.setText(s);
        refreshLayout.setVisibility(View.GONE);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        if (this.presenter == null) {
            this.presenter = new VideoSetTuiJianFragmentPresenter(mActivity, this);
        } else {
            this.presenter.setParam(mActivity, this);
        }
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_set_right_com;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments nothing is loaded. Only the presenter receives rightInfo; the adapter
        // is given no detail info here.
        if (getArguments() != null) {
            rightInfo = (VideoSetRightInfo) getArguments().getSerializable("accountData");
            presenter.loadData(rightInfo);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        refreshLayout = UIUtils.findView(contentView, R.id.pullToRefreshRecyclerView);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshLayout.getRefreshableView();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Example with itemCount 5: every item gets 36 left and right, and position 0 also
                // gets top 38. Positions 0 to 2 get bottom 48, while positions 3 and 4 get bottom
                // 0. With itemCount 1 the only item is the last one and gets 0.
                int pos = parent.getChildLayoutPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                if (pos == 0)
                    outRect.top = ScreenUtils.toPx(38);
                if (pos == itemCount - 1 || pos == itemCount - 2) {
                    outRect.bottom = ScreenUtils.toPx(0);
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VideoSetRightTuiJianChildComFragmentAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new VideoSetTuiJianRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new VideoSetTuiJianLoadMoreListener(this));
        toastTextView = UIUtils.findView(contentView, R.id.myToastTextView);
        noDataView = UIUtils.findView(contentView, R.id.nodata);
        noDataRootView = UIUtils.findView(contentView, R.id.nodataRoot);
        layoutViews();
    }

    @Override
    public void onLoadMoreFail() {
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(List<VodXuanJiVideoSetZeroInfo> infos, boolean canLoadMore) {
        adapter.setMoreData(infos);
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        recyclerView.setHasMore(canLoadMore);
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    public void refreshAdapter(List<VodXuanJiVideoSetZeroInfo> infos, boolean canLoadMore) {
        adapter.setData(infos);
        recyclerView.setHasMore(canLoadMore);
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        noDataRootView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }
}
