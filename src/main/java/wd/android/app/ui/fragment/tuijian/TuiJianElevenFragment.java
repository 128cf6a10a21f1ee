/*
 * Shows one recommendation tab as a pull-to-refresh vertical list. Its adapter is created empty in
 * initView and filled later through the view callbacks refreshAdapter, dispNoResult,
 * updateProgress and disAd. The tab info travels in the argument Bundle from newInstance, while
 * the breadcrumb name and tracking page are set straight on the instance. The last loaded data,
 * the ad info and the list's scroll state are saved with the instance state. On recreation they
 * are reused without a new request, unless the tab is flagged as changed or no data was saved.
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

import java.io.Serializable;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.TuiJianElevenFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianElevenFragmentAdapter;
import wd.android.app.ui.card.AoYunDividerItemDecoration;
import wd.android.app.ui.card.LiveListCard;
import wd.android.app.ui.card.LiveListCard2;
import wd.android.app.ui.inteface.OnCardClickListener;
import wd.android.app.ui.interfaces.ITuiJianElevenFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class TuiJianElevenFragment extends TuiJianChildFragment implements ITuiJianElevenFragmentView {
    private PullToRefreshRecyclerView pullToRefreshView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ImageView noDataImage;
    private TextView connectText1,connectText2;
    private LinearLayout noDataLayout;
    private TuiJianElevenFragmentAdapter adapter;
    private AdCommonInfo adInfo;
    TuiJianElevenFragmentPresenter presenter;
    /**
     * Spacing given to AoYunDividerItemDecoration after conversion by ScreenUtils.toPx.
     */
    public final static int recyviewBottomSpace = 72;
    private PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.PULL_FROM_START;
    private String breadcrumbName;
    private TPage tPage;

    TuiJianTabInfo tabInfo;

    /**
     * Set only by refreshAdapter; dispNoResult falls back to it, so a failed reload keeps the
     * previous content on screen.
     */
    private TuiJianElevenInfo elevenInfo;   //已加载的数据

    /**
     * The argument key for the tab info; the SAVED_* keys are written in onSaveInstanceState and
     * read back in initData.
     */
    private static final String ARG_TABCHANNELS = "info";
    private static final String SAVED_DATA = "data";
    private static final String SAVED_IAD = "adData";
    private static final String SAVED_LIST = "state";

    /**
     * The name and tracking page go into fields rather than the Bundle, so only the tab info is
     * part of the arguments.
     */
    public static TuiJianElevenFragment newInstance(TuiJianTabInfo tabInfo,String name,TPage tPage) {
        TuiJianElevenFragment fragment = new TuiJianElevenFragment();
        fragment.setIBreadcrumb(name, tPage);
        Bundle args = new Bundle();
        args.putSerializable(ARG_TABCHANNELS, tabInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public void setIBreadcrumb(String name, TPage tPage) {
        this.breadcrumbName = name;
        this.tPage = tPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabInfo stays null when no arguments were set, and every load request in initData is
        // then skipped.
        tabInfo = getArguments() != null ? (TuiJianTabInfo) getArguments().getSerializable(ARG_TABCHANNELS) : null;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Data and ad info are saved together only once data has been loaded; the scroll state is
        // saved whenever the list and layout manager exist.
        if (elevenInfo != null) {
            Log.e("lkr", tabInfo.getTitle() + "--> 保存数据成功");
            outState.putSerializable(SAVED_DATA, elevenInfo);
            outState.putSerializable(SAVED_IAD, adInfo);
        }
        if (recyclerView != null && layoutManager != null) {
            Log.e("lkr", tabInfo.getTitle() + "--> 保存状态成功");
            // The layout manager's own saved state carries the scroll position, which initData
            // restores before refilling the adapter.
            outState.putParcelable(SAVED_LIST, layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_eleven_tuijian;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pullToRefreshView.getLayoutParams();
        // Side margins of 36 units each, scaled by ScreenUtils.toPx.
        lp.leftMargin =ScreenUtils.toPx(36);
        lp.rightMargin = ScreenUtils.toPx(36);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullToRefreshView.setMode(mode);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new AoYunDividerItemDecoration(ScreenUtils.toPx(recyviewBottomSpace)));
        // The adapter is attached while still empty; content arrives later through refreshAdapter.
        adapter = new TuiJianElevenFragmentAdapter(getContext(), presenter, breadcrumbName, tPage);
        adapter.setOnCardClickListener(cardClickListener);
        recyclerView.setAdapter(adapter);
        noDataLayout = (LinearLayout) UIUtils.findView(rootView,R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView,R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(rootView,R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(rootView,R.id.tv_connect2);
        pullToRefreshView.setOnRefreshListener(new TuiJianElevenRefreshListener(this));
        noDataLayout.setOnClickListener(new TuiJianElevenClickListener(this));
        // Sizes are set in raw pixels (COMPLEX_UNIT_PX) after ScreenUtils scaling, so they do not
        // follow the system font-size setting.
        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        linearParams.bottomMargin = ScreenUtils.toPx(25);
        linearParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        linearParams.width = ScreenUtils.toPx(320);
        linearParams.height = ScreenUtils.toPx(320);
        linearParams.bottomMargin = ScreenUtils.toPx(57);
    }

    /**
     * Shows the loading view first; refreshAdapter or dispNoResult hides it. With no saved state,
     * a request is made. If the tab is flagged as changed, the flag is cleared and a request is
     * made. Otherwise the saved data and scroll state are reused, or a request is made if no data
     * was saved.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        dispLoadingHint();
        if (savedInstanceState != null) {
            Serializable data = savedInstanceState.getSerializable(SAVED_DATA);
            adInfo = (AdCommonInfo) savedInstanceState.getSerializable(SAVED_IAD);
            if (tabInfo.isChange()) {
                tabInfo.setChange(false);
                if (tabInfo != null) {
                    presenter.loadDate(tabInfo);
                }
            } else {
                elevenInfo = (TuiJianElevenInfo) data;
                Parcelable state = savedInstanceState.getParcelable(SAVED_LIST);
                if (elevenInfo != null) {
                    // Restored before refreshAdapter so that the layout manager holds the saved
                    // position when the items are bound.
                    layoutManager.onRestoreInstanceState(state);
                    refreshAdapter(elevenInfo);
                } else if (tabInfo != null) presenter.loadDate(tabInfo);
            }
        } else if (tabInfo != null) presenter.loadDate(tabInfo);
    }


    /**
     * Always builds a new presenter bound to mActivity and this view; the passed presenter is not
     * used.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new TuiJianElevenFragmentPresenter(mActivity, this);
        return this.presenter;
    }

    @Override
    public void dispLoadingHint() {
        dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        hideLoadingView();
    }

    /**
     * Hides the loading view and ends any refresh, then keeps earlier data on screen if there is
     * any. The empty panel appears only when nothing has been loaded.
     */
    @Override
    public void dispNoResult() {
        hideLoadingHint();
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }

        if (elevenInfo != null) {
            refreshAdapter(elevenInfo);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            pullToRefreshView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the value even when it is null. A null then calls dispNoResult, which finds
     * elevenInfo null and shows the empty panel instead of the list.
     */
    @Override
    public void refreshAdapter(TuiJianElevenInfo elevenInfo) {
        hideLoadingHint();
        this.elevenInfo = elevenInfo;
        noDataLayout.setVisibility(View.GONE);
        pullToRefreshView.setVisibility(View.VISIBLE);
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }
        if (elevenInfo != null) {
            // The adapter receives the data together with the latest ad from disAd, so an ad that
            // arrives after the data appears only on the next refreshAdapter call.
            adapter.setPresenter(presenter);
            adapter.setData(elevenInfo, adInfo);
            adapter.notifyDataSetChanged();
        } else {
            dispNoResult();
        }
    }

    /**
     * cardType serves as the adapter position. The adapter's data is updated first. If a
     * SubViewHolder is bound at that position, the card's progress is changed in place: type 13 is
     * cast to LiveListCard, type 28 to LiveListCard2, and other types get no in-place change. If
     * no such holder is bound, notifyItemChanged rebinds the row from the updated data.
     */
    @Override
    public void updateProgress(int cardType, int progress, LiveGridListInfo liveGridListInfo, final SecondRequestStatus status) {
        if (recyclerView != null) {
            adapter.notifyAdapterChangeData(liveGridListInfo, cardType, progress, status);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(cardType);
            if (viewHolder != null && viewHolder instanceof TuiJianElevenFragmentAdapter.SubViewHolder) {
                TuiJianElevenFragmentAdapter.SubViewHolder subViewHolder = (TuiJianElevenFragmentAdapter.SubViewHolder) viewHolder;
                View view = subViewHolder.getView();
                switch (subViewHolder.getType()){
                    case 13:
                        ((LiveListCard) view).updateItemView(progress);
                        break;
                    case 28:
                        ((LiveListCard2) view).updateItemView(progress);
                        break;
                }
            } else adapter.notifyItemChanged(cardType);
        }
    }

    /**
     * Stores the ad only; it is passed to the adapter on the next refreshAdapter and saved
     * alongside the data in onSaveInstanceState.
     */
    @Override
    public void disAd(AdCommonInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * 监听回调
     */
    private OnCardClickListener cardClickListener = new TuiJianElevenCardClickListener(this);

    /**
     * Replaces the layout shown by dispLoadingView for this page.
     */
    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }
}
