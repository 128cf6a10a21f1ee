/*
 * Shows a ranking list in a pull-to-refresh vertical list and reloads it on a timer while the
 * fragment is in front. The presenter's results arrive at dispChannelDataByRecyleView or
 * dispNoResult. The last good list is held, so a failed load keeps showing it, and the no-data
 * layout appears only when nothing is held. onResume posts refreshTask five minutes ahead and
 * onPause removes it, so no timed refresh is pending while paused. onSaveInstanceState stores the
 * list and the scroll position, and initData either restores them or asks the presenter for a
 * fresh load.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.presenter.TuiJianPaiHangPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianPaiHangFragmentAdapter;
import wd.android.app.ui.card.NewDividerItemDecoration;
import wd.android.app.ui.interfaces.ITuiJianPaiHangFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class TuiJianPaiHangFragment extends TuiJianChildFragment implements ITuiJianPaiHangFragmentView {
    public static final int recyviewTopSpace = 36;
    PullToRefreshRecyclerView refreshView;
    RecyclerView recyclerView;
    private TuiJianPaiHangFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectText1;
    private TextView connectText2;
    boolean hasDisplayed;
    TuiJianPaiHangPresenter presenter;
    private String breadcrumb;
    private TPage page;
    private List<TuiJianPaiHangListInfo> listInfos;
    PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.PULL_FROM_START;
    /**
     * Timed-refresh delay in milliseconds: 5 × 60 × 1000 = 300000, which is five minutes.
     */
    private static final long TIME = 5 * 60 * 1000;
    private final MyHandler timeHandler = new TuiJianPaiHangHandler(this);
    /**
     * The same Runnable object is posted and removed each time, which is what lets removeCallbacks
     * cancel it.
     */
    private Runnable refreshTask = new TuiJianPaiHangRunnable(this);

    /**
     * setIBreadcrumb stores breadcrumb and page in fields, and every adapter this fragment builds
     * receives them.
     */
    public static TuiJianPaiHangFragment newInstance(String breadcrumb, TPage page) {
        TuiJianPaiHangFragment f = new TuiJianPaiHangFragment();
        f.setIBreadcrumb(breadcrumb, page);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimeRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimeRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listInfos != null) {
            Log.e("lkr", "排行" + " --> " + "保存数据成功");
            // The cast needs the held List to be a Serializable implementation such as ArrayList;
            // any other List throws ClassCastException here.
            outState.putSerializable("data", (Serializable) listInfos);
        }
        if (recyclerView != null && layoutManager != null) {
            Log.e("lkr", "排行" + " --> " + "保存状态成功");
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public void dispChannelDataByRecyleView(List<TuiJianPaiHangListInfo> listInfos, boolean isRefresh, boolean isLoadMore) {
        hideLoadingHint();
        // Compares references, not contents: a result with the same items in a new list object
        // still counts as new.
        boolean isNewList = listInfos != this.listInfos;
        this.listInfos = listInfos;
        noDataLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        if (listInfos != null) {
            // A new list (any load, timed refresh too) rebuilds the adapter. The held list, handed
            // back by dispNoResult after a failed load, only builds one if none is displayed.
            if(!hasDisplayed || isNewList) {
                hasDisplayed = true;
                // On a load-more result the current adapter stays in place, yet hasDisplayed is
                // still set.
                if (!isLoadMore) {
                    adapter = new TuiJianPaiHangFragmentAdapter(this.getContext(), getActivity(), listInfos, breadcrumb,page);
                    recyclerView.setAdapter(adapter);
                }
            }
        } else {
            // this.listInfos was set to null just above, so dispNoResult finds nothing held and
            // shows the no-data layout.
            dispNoResult();
        }
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public void dispNoResult() {
        hideLoadingHint();
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        // The held list is shown again with isLoadMore false; since it is the same object, the
        // adapter is rebuilt only if nothing has been displayed yet.
        if (listInfos != null) {
            dispChannelDataByRecyleView(listInfos, true, false);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLoadingViewId(){
        return R.layout.loading_view2;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter baseP) {
        // A presenter handed in by the framework is reused and rebound to this fragment and its
        // activity instead of being replaced.
        if (baseP == null) {
            presenter = new TuiJianPaiHangPresenter(this, getActivity());
        } else {
            presenter = (TuiJianPaiHangPresenter) baseP;
            presenter.setParam(this, getActivity());
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_tuijian_paihang_layout;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading hint goes up first on every path; dispChannelDataByRecyleView or
        // dispNoResult takes it down again.
        dispLoadingHint();
        if (savedInstanceState != null) {
            listInfos = (List<TuiJianPaiHangListInfo>) savedInstanceState.getSerializable("data");
            Parcelable state = savedInstanceState.getParcelable("state");
            if (listInfos != null) {
                // The scroll state is restored before the adapter is built; hasDisplayed starts
                // false, so the restored list gets a new adapter.
                layoutManager.onRestoreInstanceState(state);
                dispChannelDataByRecyleView(listInfos, false, false);
            } else {
                presenter.requestListUrlData(false, false);
            }
        } else {
            presenter.requestListUrlData(false, false);
        }
    }

    @Override
    public void initView(View containerView, Bundle savedInstanceState) {
        refreshView = UIUtils.findView(containerView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshView.getRefreshableView();
        // Tells RecyclerView that adapter changes may alter its own size, so it measures itself
        // again when items change.
        recyclerView.setHasFixedSize(false);
        RelativeLayout.LayoutParams refreshViewLayoutParams = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
        // Every size in this method goes through ScreenUtils.toPx, so margins, text sizes and the
        // image size all scale with the screen in the same way.
        refreshViewLayoutParams.leftMargin = ScreenUtils.toPx(36);
        refreshViewLayoutParams.rightMargin = ScreenUtils.toPx(36);

        noDataLayout = UIUtils.findView(containerView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(containerView, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(containerView, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(containerView, R.id.tv_connect2);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //加分割线，等同listView的分割线
        recyclerView.addItemDecoration(new NewDividerItemDecoration(ScreenUtils.toPx(36), ScreenUtils.toPx(72)));
        //刷新监听
        refreshView.setOnRefreshListener(new TuiJianPaiHangRefreshListener(this));
        // A tap on the no-data layout goes to TuiJianPaiHangClickListener, which is given this
        // fragment.
        noDataLayout.setOnClickListener(new TuiJianPaiHangClickListener(this));

        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams connect1LayoutParams = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        connect1LayoutParams.bottomMargin = ScreenUtils.toPx(25);

        LinearLayout.LayoutParams noDataImageLayoutParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        noDataImageLayoutParams.width = ScreenUtils.toPx(320);
        noDataImageLayoutParams.height = ScreenUtils.toPx(320);
        noDataImageLayoutParams.bottomMargin = ScreenUtils.toPx(57);

    }

    public void setIBreadcrumb(String breadcrumb, TPage page) {
        this.breadcrumb = breadcrumb;
        this.page = page;
    }

    public void setRefreshing() {
        // The listener is added to the view tree, so its work runs on the next global layout pass
        // rather than at once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new TuiJianPaiHangLayoutListener(this));

    }

    public void startTimeRefresh() {
        // Removing first leaves at most one pending refreshTask, so calling this twice, as
        // repeated onResume calls do, does not stack posts.
        timeHandler.getHandler().removeCallbacks(refreshTask);
        timeHandler.getHandler().postDelayed(refreshTask, TIME);
    }
    public void stopTimeRefresh(){
        // Cancels any pending refreshTask; onPause calls it.
        timeHandler.getHandler().removeCallbacks(refreshTask);
    }
}
