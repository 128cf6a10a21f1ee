package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import java.util.List;

import wd.android.app.bean.TranslateListBean;
import wd.android.app.global.AdStrategyData;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.TranslationTabPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TranslateTabFragmentAdapter;
import wd.android.app.ui.card.HuDongDividerItemDecoration;
import wd.android.app.ui.interfaces.ITranslationTabFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * * @desc 用于展示首页的“互动”tab
 */

@SuppressLint("ValidFragment")
public class HomeHuDongFragment extends HomeFragment implements ITranslationTabFragmentView {

    public static final String TAG = "HomeHuDongFragment";
    private ImageView noDataImage;
    private TextView connectHint1;
    private TextView connectHint2;
    TranslateTabFragmentAdapter adapter = null;
    private String tabName;
    private List<TranslateListBean> translateList;
    /**
     * Breadcrumb label passed to the adapter. pageInfo.first is set to the same text.
     */
    public final String iBreadcrumb = "互动";
    private TPage pageInfo;
    PullToRefreshXRecyclerView refreshView;
    XRecyclerView recyclerView;
    private int pageSize = 36;
    TranslationTabPresenter presenter;
    private LinearLayout noDataLayout;
    public final String SUCCESS = "success";
    private AdCommonInfo hudongAd1;
    private AdCommonInfo hudongAd2;

    private void layoutViews() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)refreshView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.toPx(18);
        layoutParams.rightMargin = ScreenUtils.toPx(18);
        connectHint1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectHint2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams)connectHint1.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);
        LinearLayout.LayoutParams noDataImageLayout = (LinearLayout.LayoutParams)noDataImage.getLayoutParams();
        noDataImageLayout.width = ScreenUtils.toPx(320);
        noDataImageLayout.height = ScreenUtils.toPx(320);
        noDataImageLayout.bottomMargin = ScreenUtils.toPx(57);
    }


    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    /**
     * If a list loaded earlier, it is shown again through onSuccessBack with hasMore true. The
     * no-data view appears only when nothing has loaded yet.
     */
    @Override
    public void dispNoResult() {
        hideLoadingHint();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        if (translateList != null) {
            onSuccessBack(translateList, 0, tabName, true);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // With no presenter, a new one is bound to this view. An existing one is reused and only
        // gets the current context.
        if (presenter == null) {
            this.presenter = new TranslationTabPresenter();
            this.presenter.setITranslationTabFragmentView(this);
        } else {
            this.presenter = (TranslationTabPresenter) presenter;
            this.presenter.setParams(getContext());
        }
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.common_root_fragment;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading view stays up until onSuccessBack, onSuccessGetHudongyetonglan2 or
        // dispNoResult hides it.
        dispLoadingHint();
        presenter.loadData();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pageInfo = new TPage();
        pageInfo.first = "互动";
        refreshView = (PullToRefreshXRecyclerView) UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();

        // The list stays hidden until the first successful load.
        refreshView.setVisibility(View.GONE);
        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        connectHint1 = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        connectHint2 = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);
        adapter = new TranslateTabFragmentAdapter(this, getContext(), iBreadcrumb, pageInfo);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new HuDongDividerItemDecoration());
        // The last item (load-more footer) spans both columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the item count on every call, so the full-width slot follows data changes,
                // e.g. 10 items make position 9 span 2.
                if (position + 1 == adapter.getItemCount()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        refreshView.setOnRefreshListener(new HomeHuDongRefreshListener(this));

        recyclerView.setOnLoadMoreListener(new HomeHuDongLoadMoreListener(this));
        noDataLayout.setOnClickListener(new HomeHuDongRetryClickListener(this));
        layoutViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears the loading flag and marks the failure so the footer can show a failed state.
     */
    @Override
    public void onLoadMoreFail() {
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(List<TranslateListBean> translateLists, int pageSize, String tabName, boolean isHasMore) {
        // Kept so dispNoResult can fall back to it and the ad callbacks can reuse it.
        this.translateList = translateLists;
        this.tabName = tabName;
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        Log.e("dev","isHasMore="+isHasMore);
        recyclerView.setHasMore(isHasMore);
        adapter.setMoreData(translateLists, tabName);
        adapter.notifyDataSetChanged();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onSuccessBack(List<TranslateListBean> translateLists, int pageSize, String tabName, boolean isHasMore) {
        this.translateList = translateLists;
        this.tabName = tabName;
        // When the first ad URL is set, nothing is rendered here. The list appears only once
        // onSuccessGetHudongyetonglan2 arrives, and isHasMore is not applied on that path.
        if (!TextUtils.isEmpty(AdStrategyData.hu_dong_ad_url1)) {
            presenter.getHudongyetonglan1();
        } else {
            // hudongAd1 and hudongAd2 hold whatever earlier ad callbacks stored, or null if none
            // arrived.
            adapter.setData(translateLists, tabName, hudongAd1, hudongAd2);
            recyclerView.setHasMore(isHasMore);
            adapter.notifyDataSetChanged();
            if (refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
            }
            hideLoadingHint();
            noDataLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessGetHudongyetonglan1(AdCommonInfo hudongAd1) {
        // Only stores the ad. Display waits for the second ad callback.
        this.hudongAd1 = hudongAd1;
    }

    @Override
    public void onSuccessGetHudongyetonglan2(AdCommonInfo hudongAd2) {
        this.hudongAd2 = hudongAd2;
        // Uses the list and tab name stored by onSuccessBack.
        adapter.setData(translateList, tabName, hudongAd1, hudongAd2);
        adapter.notifyDataSetChanged();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        // hasMore is always set to true on the ad path.
        recyclerView.setHasMore(true);
        hideLoadingHint();
        noDataLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
    }

    public void setRefreshing() {
        // The listener runs at the next global layout pass of the recycler view, not immediately.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new HomeHuDongGlobalLayoutListener(this));
    }
}
