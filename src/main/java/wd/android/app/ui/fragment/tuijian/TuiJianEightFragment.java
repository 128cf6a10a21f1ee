/*
 * Shows a vertical pull-to-refresh list fed by TuiJianEightPresenter, which reaches back through
 * the view interface to show data, show an error text or update single items. The adapter is built
 * once, on the first non-null result that is not a next-page load. Later results only end the
 * refresh animation or switch the footer. Item updates that arrive while the list is moving are
 * queued in pendingPositions and applied once scrolling goes idle, so rows are not rebound
 * mid-scroll.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.TuiJianEightInfo;
import wd.android.app.presenter.TuiJianEightPresenter;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.TuiJianEightFragmentAdapter;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.app.ui.interfaces.ITuiJianEightFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 频道
 */
@SuppressLint("ValidFragment")
public class TuiJianEightFragment extends TuiJianChildFragment implements ITuiJianEightFragmentView {
    PullToRefreshRecyclerView pullToRefreshView;
    private RecyclerView recyclerView;
    private TextView noResultView;
    TuiJianEightFragmentAdapter adapter;
    /**
     * Top gap between items in dp; Utility.dp2px turns it into pixels before it is given to the
     * divider decoration.
     */
    public final static int recyviewTopSpace = 20;//顶部
    TuiJianEightPresenter presenter;
    /**
     * Set by the first non-null result and never cleared, so the adapter is never rebuilt after
     * that point.
     */
    boolean isDataLoaded;
    PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.PULL_FROM_START;
    /**
     * Adapter positions whose change notices were held back while the list scrolled; the idle
     * handler applies and then clears them.
     */
    List<Integer> pendingPositions = ObjectUtil.newArrayList();

    public TuiJianEightFragment() {
    }

    /**
     * Returns an instance with an empty argument Bundle; this class reads nothing from its
     * arguments.
     */
    public static TuiJianEightFragment newInstance() {
        TuiJianEightFragment fragment = new TuiJianEightFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
       return R.layout.tuijian_eight_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        noResultView = (TextView) UIUtils.findView(rootView, R.id.myToastTextView);
        pullToRefreshView =  (PullToRefreshRecyclerView) UIUtils.findView(rootView,R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new TopDividerItemDecoration(Utility.dp2px(mActivity,recyviewTopSpace)));
        pullToRefreshView.setOnRefreshListener(new TuiJianEightRefreshListener(this));

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                    // The flush happens only when scrolling settles to idle; while dragging or
                    // settling, positions keep piling up. Example: if 2, 5 and 9 are queued during
                    // a fling and the adapter now holds 6 items, idle notifies 2 and 5, skips 9,
                    // and empties the queue. A position queued twice is notified twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // apply the item updates deferred while scrolling
                        for(int i = 0; i < pendingPositions.size(); i ++){
                            MyLog.e("xsri = "+i);
                            int position = pendingPositions.get(i);
                            MyLog.e("xsrposition = "+position);
                            if(isPositionValid(position)){
                                adapter.notifyItemChanged(position);
                            }
                        }
                        pendingPositions.clear();
                    }
            }
        });
    }

    /**
     * Accepts 0 through itemCount - 1. With 6 items, 5 passes and 6 fails; with no adapter yet,
     * every position fails.
     */
    final boolean isPositionValid(int position){
        return adapter != null && position >= 0 && position <= adapter.getItemCount() - 1;
    }

    /**
     * When given a presenter, casts it and rebinds it to this view and the current activity
     * through setParam; otherwise creates a new one. Either way the field holds the instance that
     * the adapter built later receives.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        if (presenter == null) {
            this.presenter = new TuiJianEightPresenter(this, getActivity());
        } else {
            this.presenter = (TuiJianEightPresenter) presenter;
            this.presenter.setParam(this, getActivity());
        }
        return this.presenter;
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void dispChannelDataByRecyleView(TuiJianEightInfo tuiJianEightInfo,boolean isRefreshed,boolean isLoadNextPage) {
        noResultView.setVisibility(View.GONE);
        if(isRefreshed || isLoadNextPage){
            pullToRefreshView.onRefreshComplete();
        }
        pullToRefreshView.setVisibility(View.VISIBLE);
        if (tuiJianEightInfo != null) {
            MyLog.e("getTuiJianEightHeadInfo11111111111"+tuiJianEightInfo.getTuiJianEightHeadInfo());
            MyLog.e("getTuiJianEightItemInfoses222222222"+tuiJianEightInfo.getTuiJianEightItemInfoses());
            // The flag is set by the first non-null result even when it is a next-page load, and
            // in that case the adapter is not built and attached here.
            if (!isDataLoaded) {
                isDataLoaded = true;
                if (!isLoadNextPage) {
                    adapter = new TuiJianEightFragmentAdapter(getContext(), getActivity(), tuiJianEightInfo, "", presenter);
                    adapter.setIsEnableAddFoot(true);
                    recyclerView.setAdapter(adapter);
                }
            }
        } else {
            adapter.setIsEnableAddFoot(false);
        }
    }

    /**
     * Swaps the list for the error message; the next call to dispChannelDataByRecyleView hides the
     * message again.
     */
    @Override
    public void dispNoResult(String errorMsg) {
        noResultView.setVisibility(View.VISIBLE);
        noResultView.setText(errorMsg);
        pullToRefreshView.setVisibility(View.GONE);
    }

    /**
     * Positions outside the adapter's range are dropped. A valid position is applied at once only
     * when the list exists and is idle; otherwise it is queued for the scroll listener's idle
     * flush.
     */
    @Override
    public void notifyItemChanged(int position) {
        if (isPositionValid(position)) {
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyItemChanged(position);
            } else {
                pendingPositions.add(position);
            }
        }
    }
}
