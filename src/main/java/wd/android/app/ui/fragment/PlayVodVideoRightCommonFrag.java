/*
 * Shows a vertical pull-to-refresh list that combines a describe bean with a list of
 * VodXuanJiVideoSetZeroInfo items. Both arrive from PlayVodVideoRightCommonFragPresenter through
 * the view callbacks. onSuccessGetDescribe only stores the bean and passes it to an optional
 * listener. onSuccessGetCainixihuan ends any refresh and gives the adapter the stored bean
 * together with the new list. initView builds the list and its spacing, and initData then attaches
 * RightGlobalLayoutListener to recyclerView, so initView must run first.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.presenter.PlayVodVideoRightCommonFragPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.PlayVodVideoRightCommonFragAdapter;
import wd.android.app.ui.interfaces.IPlayVodVideoRightCommonFragView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 播放-点播-代码复用 页面 右侧 简介和选集 页面
 */
@SuppressLint("ValidFragment")
public class PlayVodVideoRightCommonFrag extends MyBaseFragment implements IPlayVodVideoRightCommonFragView{
    PullToRefreshRecyclerView pullToRefreshView;
    RecyclerView recyclerView;
    private PlayVodVideoRightCommonFragAdapter adapter;
    PlayVodVideoRightCommonFragPresenter presenter;
    private PlayVodVideoRightDescribeBean describeBean;

    String param;
    private OnPlayVodVideoRightCommonFragListener listener;

    public PlayVodVideoRightCommonFrag(String param) {
        this.param = param;
    }

    /**
     * Maps the view interface's loading calls onto the base fragment's loading view.
     */
    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        if (presenter == null) {
            this.presenter = new PlayVodVideoRightCommonFragPresenter(mActivity);
            this.presenter.setIPlayVodVideoRightCommonFragView(this);
        } else {
            // A given presenter is reused as it is, without registering this fragment as its view
            // again.
            this.presenter = (PlayVodVideoRightCommonFragPresenter) presenter;
        }
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_vod_video_right_frag_layout;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle v) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new RightGlobalLayoutListener(this));
    }

    @Override
    public void initView(View view, Bundle v) {
        // views
        // 初始化 下拉刷新 布局及其相关设置
        pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(view, R.id.subFragmentRecyclerViewPullToRefresh);
        // BOTH allows pulling from the top and from the bottom; RightRefreshListener receives the
        // pulls.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView = pullToRefreshView.getRefreshableView();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item is inset 36 on each side. The first item gets 20 above and 60 below,
                // the last gets 72 below, and the rest get 48 below. With three items the bottom
                // offsets are 60, 48 and 72. A single item gets 60, because the position 0 check
                // is made first.
                int position = parent.getChildLayoutPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                if (position == 0) {
                    outRect.top = ScreenUtils.toPx(20);
                }
                if (position == 0) {
                    outRect.bottom = ScreenUtils.toPx(60);
                } else {
                    if (position == itemCount - 1) {
                        outRect.bottom = ScreenUtils.toPx(72);
                    } else {
                        outRect.bottom = ScreenUtils.toPx(48);
                    }
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new PlayVodVideoRightCommonFragAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        pullToRefreshView.setOnRefreshListener(new RightRefreshListener(this));
    }

    @Override
    public void onSuccessGetCainixihuan(List<VodXuanJiVideoSetZeroInfo> param) {
        // Once a refresh completes, the pull gesture is switched off, so no further pulls are
        // possible afterwards.
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
            pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        // The adapter gets describeBean as stored at this moment. It is null if the describe
        // result has not arrived yet, and onSuccessGetDescribe does not refresh the adapter by
        // itself.
        adapter.setData(describeBean, param);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetDescribe(PlayVodVideoRightDescribeBean param) {
        // A null result still replaces the stored bean, but only a non-null one is forwarded, and
        // only to a listener set beforehand.
        describeBean = param;

        if (param != null && listener != null) {
            listener.onBriefData(param);
        }
    }

    public void setOnPlayVodVideoRightCommonFragListener(OnPlayVodVideoRightCommonFragListener listener) {
        this.listener = listener;
    }


    /**
     * Receives each non-null describe bean that reaches onSuccessGetDescribe after the listener is
     * set.
     */
    public interface OnPlayVodVideoRightCommonFragListener {
        void onBriefData(PlayVodVideoRightDescribeBean describeBean);
    }
}
