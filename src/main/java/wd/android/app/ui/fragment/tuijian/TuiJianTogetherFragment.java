/*
 * Shows a JingXuan info object in a vertical pull-to-refresh list, with a tappable no-data panel
 * as a fallback. onCreate takes the first info from the arguments. initData then either restores
 * saved data and scroll state, or asks the presenter to load starting from that info. The
 * presenter answers through refreshAdapter or dispNoResult, and through updateProgress to refresh
 * one card. onSaveInstanceState writes the "data" and "state" keys that initData reads back.
 */
package wd.android.app.ui.fragment.tuijian;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tencent.mm.sdk.platformtools.Log;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.presenter.TuiJianTogetherFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianTogetherFragmentAdapter;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard1;
import wd.android.app.ui.inteface.OnCardClickListener;
import wd.android.app.ui.interfaces.ITuiJianTogetherFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class TuiJianTogetherFragment extends TuiJianChildFragment implements ITuiJianTogetherFragmentView {

    /**
     * Applied to the refresh view in initView, so the list can only be pulled from the top.
     */
    private PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
    /**
     * The most recent data shown; dispNoResult shows it again instead of the empty panel as long
     * as it is not null.
     */
    TuiJianJingXuanInfo jingXuanInfo;

    private String breadcrumb;
    private TPage tracePage;
    PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;


    private TuiJianTogetherFragmentAdapter adapter;
    private LinearLayout noDataLayout;

    @Override
    public void updateProgress(int itemPos, LiveGridListInfo data,SecondRequestStatus status) {
        // Only the row at adapter position 0 is checked; itemPos is an index inside the card in
        // that row, not a row position. When that row's holder is on screen and its type is 37,
        // its view is a JingXuanGalleryHorizontalHeardCard1 and only that item is redrawn.
        // Otherwise row 0 is rebound as a whole.
        if(recyclerView!=null) {
            Log.e("xsr","itemPosition1111 = " + itemPos);
            adapter.notifyAdapterChangeData(data,itemPos,status);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
            if (holder != null && holder instanceof TuiJianTogetherFragmentAdapter.SubViewHolder) {
                TuiJianTogetherFragmentAdapter.SubViewHolder viewHolder = (TuiJianTogetherFragmentAdapter.SubViewHolder)holder;
                View view = viewHolder.getView();
                switch (viewHolder.getType()) {
                    case 37:
                        JingXuanGalleryHorizontalHeardCard1 cardView = (JingXuanGalleryHorizontalHeardCard1)view;
                        Log.e("xsr","itemPosition2222 = " + itemPos);
                        cardView.updateItemView(itemPos);
                        break;
                    default:
                        break;
                }
            } else {
                adapter.notifyItemChanged(0);
            }
        }

    }

    @Override
    public void dispNoResult() {
        hideLoadingHint();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }

        if (jingXuanInfo != null) {
            refreshAdapter(jingXuanInfo);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshAdapter(TuiJianJingXuanInfo tuiJianJingXuanInfo) {
        hideLoadingHint();
        noDataLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        jingXuanInfo = tuiJianJingXuanInfo;
        if (jingXuanInfo != null) {
            adapter.setData(jingXuanInfo);
            // The footer is added only when there is data to follow.
            adapter.setIsEnableAddFoot(true);
            adapter.notifyDataSetChanged();
        } else {
            // jingXuanInfo is null at this point, so dispNoResult shows the panel instead of
            // calling back into refreshAdapter, and the two methods do not loop.
            dispNoResult();
            adapter.setIsEnableAddFoot(false);
        }
    }

    /**
     * The info goes into the bundle under "info", which onCreate reads; the breadcrumb and page
     * are set directly on the instance.
     */
    public static TuiJianTogetherFragment newInstance(TuiJianJingXuanInfo info, String beadcrumb, TPage page) {
        TuiJianTogetherFragment f = new TuiJianTogetherFragment();
        f.setIBreadcrumb(beadcrumb, page);

        Bundle args = new Bundle();
        args.putSerializable("info", info);
        f.setArguments(args);
        return f;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Ignores the presenter passed in and always makes a new one.
        this.presenter = new TuiJianTogetherFragmentPresenter(this);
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
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_together_tuijian;
    }

    private LinearLayoutManager layoutManager;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading view shown here is hidden again by refreshAdapter or dispNoResult.
        dispLoadingHint();
        if (savedInstanceState != null) {
            TuiJianJingXuanInfo info = (TuiJianJingXuanInfo) savedInstanceState.getSerializable("data");
            Parcelable state = savedInstanceState.getParcelable("state");
            // Saved data is shown without a new request. Scroll state is restored before the data
            // is set, and this needs the layoutManager that initView creates.
            if (info != null) {
                layoutManager.onRestoreInstanceState(state);
                refreshAdapter(info);
            } else {
                presenter.loadDate(jingXuanInfo);
            }
        } else {
            presenter.loadDate(jingXuanInfo);
        }
    }

    TuiJianTogetherFragmentPresenter presenter;

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        refreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshView.getRefreshableView();
        refreshView.setMode(refreshMode);

        // Changes the existing layout params in place to give the list 36 scaled units of side
        // margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
        lp.leftMargin = ScreenUtils.toPx(36);
        lp.rightMargin = ScreenUtils.toPx(36);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the current value of cardClickListener, so setOnCardClickListener has
        // to be called before this point for the adapter to see it.
        adapter = new TuiJianTogetherFragmentAdapter(mActivity, presenter, breadcrumb, tracePage);
        adapter.setOnCardClickListener(cardClickListener);
        recyclerView.setAdapter(adapter);

        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        ImageView noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        TextView connectText1 = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        TextView connectText2 = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);

        refreshView.setOnRefreshListener(new TuiJianTogetherPullListener(this));
        noDataLayout.setOnClickListener(new TuiJianTogetherClickListener(this));

        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams) connectText1.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);

        // Sets the placeholder image to 320 by 320 scaled units, with 57 below it.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        lp1.width = ScreenUtils.toPx(320);
        lp1.height = ScreenUtils.toPx(320);
        lp1.bottomMargin = ScreenUtils.toPx(57);
    }

    public void setIBreadcrumb(String Ibreadcrumb, TPage page) {
        breadcrumb = Ibreadcrumb;
        this.tracePage = page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jingXuanInfo = getArguments() != null ? (TuiJianJingXuanInfo) getArguments().getSerializable("info") : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Data is saved only when some has loaded; otherwise initData asks the presenter again
        // after recreation.
        if (jingXuanInfo != null) {
            Log.e("lkr", "精选 --> 保存数据成功");
            outState.putSerializable("data", jingXuanInfo);
        }
        // Scroll state is saved only when the views exist, so saving before initView writes no
        // "state" key.
        if (recyclerView != null && layoutManager != null) {
            Log.e("lkr", "精选 --> 保存状态成功");
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
    }

    OnCardClickListener cardClickListener;

    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * Adds a global layout listener to the recycler view, which must already exist, so this works
     * only after initView.
     */
    public void setRefreshing() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new TuiJianTogetherLayoutListener(this));
    }
}
