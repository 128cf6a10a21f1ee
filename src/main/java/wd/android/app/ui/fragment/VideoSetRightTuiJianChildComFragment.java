/*
 * Shows a vertical pull-to-refresh list for one video set, built from a VideoSetDetailInfo and an
 * item id taken from the fragment arguments. initView wires the XRecyclerView, its adapter, item
 * spacing and the refresh and load-more listeners, and initData passes the arguments to the
 * presenter. The view callbacks refreshAdapter, onLoadMoreSuccess, onLoadMoreFail and dispNoResult
 * update the screen, switch between the list and a no-data panel, and end any pull-to-refresh in
 * progress. initData uses both adapter and presenter, so it must run after initView and
 * getPresenter.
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

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.presenter.VideoSetRightTuiJianChildComFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetRightTuiJianChildComFragmentAdapter;
import wd.android.app.ui.interfaces.IVideoSetRightTuiJianChildComFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoSetRightTuiJianChildComFragment extends VideoSetRightTuiJianChildFragment implements IVideoSetRightTuiJianChildComFragmentView {
    VideoSetDetailInfo videoSetDetailInfo;
    private PullToRefreshXRecyclerView refreshLayout;
    private XRecyclerView recyclerView;
    private VideoSetRightTuiJianChildComFragmentAdapter adapter;
    VideoSetRightTuiJianChildComFragmentPresenter presenter;
    String itemId;
    private View noDataRootView;
    private View noDataView;
    private TextView toastTextView;

    /**
     * The casts require noDataView's parent to be a LinearLayout and noDataRootView's parent to be
     * a RelativeLayout, or a ClassCastException is thrown. The views must already be found, which
     * is why initView calls this last.
     */
    private void layoutViews() {
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(60));
        LinearLayout.LayoutParams gp = (LinearLayout.LayoutParams) noDataView.getLayoutParams();
        gp.width = ScreenUtils.toPx(70);
        gp.height = ScreenUtils.toPx(70);
        gp.rightMargin = ScreenUtils.toPx(30);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) noDataRootView                                         .getLayoutParams();
        rlp.topMargin = ScreenUtils.toPx(200);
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
            this.presenter = new VideoSetRightTuiJianChildComFragmentPresenter(mActivity, this);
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
        if (getArguments() != null) {
            videoSetDetailInfo = (VideoSetDetailInfo) getArguments().getSerializable("VideoSetDetailInfo");
            itemId = getArguments().getString("itemID");
            presenter.loadData(videoSetDetailInfo, itemId);
            adapter.setVideoSetDetailInfo(videoSetDetailInfo);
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

        refreshLayout.setOnRefreshListener(new VideoSetRightTuiJianRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new VideoSetRightLoadMoreListener(this));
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
