/*
 * Shows a tab's live channels in a two-column grid with pull-to-refresh and paged loading, backed
 * by YiDongZhiBoPresenter. getPresenter creates or rebinds the presenter, initView builds the
 * list, the empty-state views and the listeners, and initData shows the loading view and either
 * restores saved channel data or asks the presenter for the tab's channel list. The presenter
 * answers through the view callbacks: dispChannelDataByRecyleView replaces the data,
 * onLoadMoreSuccess and onLoadMoreFail update paging, and dispNoResult handles an empty answer.
 * onSaveInstanceState stores the current data, scroll state and tab under the keys that initData
 * reads back.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import wd.android.app.bean.TabChannels;
import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.presenter.YiDongZhiBoPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.YiDongZhiBoFragmentAdapter;
import wd.android.app.ui.card.HuDongDividerItemDecoration;
import wd.android.app.ui.interfaces.IYiDongZhiBoFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class YiDongZhiBoFragment extends MyBaseFragment implements IYiDongZhiBoFragmentView {

    private Context context;

    TabChannels tabChannels;

    private PullToRefreshXRecyclerView refreshLayout;
    private XRecyclerView recyclerView;
    YiDongZhiBoFragmentAdapter adapter;
    YiDongZhiBoPresenter presenter;

    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectText1;
    private TextView connectText2;

    private TPage pageTracker;

    /**
     * Last data received, from a full load or a load-more page; onSaveInstanceState saves it and
     * dispNoResult uses its presence to keep the list visible.
     */
    private YiDongZhiBoChannlsInfo channelInfo;
    private GridLayoutManager layoutManager;
    private String tabTitle;

    /**
     * Used when Android recreates the fragment; every field starts unset, and only tabChannels is
     * later taken from the saved state, so tabTitle and pageTracker stay null on that path.
     */
    public YiDongZhiBoFragment() {
    }

    public YiDongZhiBoFragment(Context context, TabChannels tabChannels, FragmentHelper mFragmentHelper, String tabTitle, TPage pageTracker) {
        this.context = context;
        this.tabChannels = tabChannels;
        this.mFragmentHelper = mFragmentHelper;
        this.tabTitle = tabTitle;
        this.pageTracker = pageTracker;
    }

    @Override
    public int getRootViewId() {
        return R.layout.common_root_fragment;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public void initData(Bundle bundle) {
        // The loading view stays up until a presenter callback or the restore branch hides it.
        dispLoadingHint();
        MyLog.e("initData = ");
        if (bundle != null) {
            // A recreated fragment is built without its tab, so the saved one is taken back.
            if (tabChannels == null) {
                tabChannels = (TabChannels) bundle.getSerializable("tab");
            }
            // Saved data takes priority: when present, no request is made and the list is redrawn
            // from it with hasNextPage set to true, so load more stays enabled.
            YiDongZhiBoChannlsInfo data = (YiDongZhiBoChannlsInfo) bundle.getSerializable("data");
            Parcelable state = bundle.getParcelable("state");
            if (data == null) {
                presenter.requestChannelListUrlData(tabChannels);
            } else {
                MyLog.e("数据恢复成功222");
                // Needs layoutManager from initView; the saved scroll state is applied before the
                // data is set.
                layoutManager.onRestoreInstanceState(state);
                dispChannelDataByRecyleView(data, true);
            }
        } else {
            presenter.requestChannelListUrlData(tabChannels);
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter present) {
        if (present == null) {
            presenter = new YiDongZhiBoPresenter(this, getActivity());
        } else {
            presenter = (YiDongZhiBoPresenter) present;
            // A presenter passed in is rebound to this view and the current activity through
            // setParam.
            presenter.setParam(this, getActivity());
        }
        return presenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e("lkr", "进来了吗onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Data is saved only once some load has stored channelInfo; without it, initData falls
        // back to a fresh request.
        if (channelInfo != null) {
            com.tencent.mm.sdk.platformtools.Log.e("lkr", "--> 保存数据成功");
            outState.putSerializable("data", channelInfo);
        }
        if (recyclerView != null && layoutManager != null) {
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
        // The tab is always saved, because a recreated instance has no other source for it.
        outState.putSerializable("tab", tabChannels);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (PullToRefreshXRecyclerView) UIUtils.findView(view, R.id.subFragmentRecyclerViewPullToRefresh);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshLayout.getRefreshableView();
        // The list stays hidden until data arrives; dispChannelDataByRecyleView and dispNoResult
        // choose between it and the no-data view.
        refreshLayout.setVisibility(View.GONE);

        noDataLayout = (LinearLayout) UIUtils.findView(view, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(view, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(view, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(view, R.id.tv_connect2);

        adapter = new YiDongZhiBoFragmentAdapter(getContext(), tabTitle, pageTracker);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 设置item间距
        recyclerView.addItemDecoration(new HuDongDividerItemDecoration());
        // The last position takes both columns and all others one; e.g. with 7 items, position 6
        // spans 2 while 0 to 5 fill three rows of two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position + 1) == adapter.getItemCount() ? 2 : 1;
            }
        });

        refreshLayout.setOnRefreshListener(new YiDongZhiBoRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new YiDongZhiBoLoadMoreListener(this));
        noDataLayout.setOnClickListener(new YiDongZhiBoReloadClickListener(this));

        // Runs after the views are found, because it casts and edits their layout parameters.
        applyLayoutParams();
    }

    private void applyLayoutParams() {
        // The casts assume the refresh view sits in a RelativeLayout and the text and image in a
        // LinearLayout; margins and sizes are written into the existing parameter objects using
        // ScreenUtils.toPx design values.
        RelativeLayout.LayoutParams refreshLayoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        refreshLayoutParams.leftMargin = ScreenUtils.toPx(18);
        refreshLayoutParams.rightMargin = ScreenUtils.toPx(18);

        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams connectText1Params = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        connectText1Params.bottomMargin = ScreenUtils.toPx(25);

        LinearLayout.LayoutParams noDataImageParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        noDataImageParams.width = ScreenUtils.toPx(320);
        noDataImageParams.height = ScreenUtils.toPx(320);
        noDataImageParams.bottomMargin = ScreenUtils.toPx(57);
    }

    /**
     * 显示数据
     */
    @Override
    public void dispChannelDataByRecyleView(YiDongZhiBoChannlsInfo channelInfo, boolean hasNextPage) {
        hideLoadingHint();
        this.channelInfo = channelInfo;
        adapter.setData(channelInfo);
        // hasNextPage controls whether the recycler view offers load more at its end.
        recyclerView.setHasMore(hasNextPage);
        adapter.notifyDataSetChanged();
        // Ends a pull-to-refresh gesture if this data answered one.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        hideLoadingHint();
        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onLoadMoreSuccess(YiDongZhiBoChannlsInfo data, boolean isHasGo) {
        // channelInfo now holds this latest page object, which is what onSaveInstanceState will
        // store.
        channelInfo = data;
        // Both the loading and failure flags are cleared before the new page is passed to
        // adapter.setMoreData and the grid redrawn.
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        Log.e("lkr", "isHasMore=" + isHasGo);
        recyclerView.setHasMore(isHasGo);
        adapter.setMoreData(data);
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMoreFail() {
        recyclerView.setLoadingMore(false);
        // Marks the load-more attempt as failed and redraws; the data already shown is kept.
        recyclerView.setLoadMoreFail(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispNoResult() {
        hideLoadingHint();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        // When earlier data exists, an empty result keeps that data on screen instead of showing
        // the no-data view.
        if (channelInfo != null) {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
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
    public void notifyItemChanged(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
