/*
 * getPresenter creates UnitTestActivityPresenter, initView builds a two-column layout in code, and
 * initData asks the presenter for the module list. The presenter answers with
 * dispUnitTestItemList, which fills the left list and, the first time, selects the first module
 * and asks for its content. dispChannelDataByRecyleView then shows that content in the right list.
 * Item clicks and pulls go through UnitTestItemClickListener and UnitTestRefreshListener, which
 * are given this activity.
 */
package wd.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.UnitTestInfo;
import wd.android.app.presenter.UnitTestActivityPresenter;
import wd.android.app.tool.ToastUtils;
import wd.android.app.ui.adapter.CommonRootFragRecyleViewAdapter;
import wd.android.app.ui.adapter.UnitTestItemListAdapter;
import wd.android.app.ui.interfaces.IUnitTestActvityView;
import wd.android.framework.BasePresenter;

/**
 * Developer page: the test modules on the left; picking one shows its cards on the right, and
 * pulling the cards down reloads the module.
 */
public class UnitTestActivity extends MyBaseActivity implements IUnitTestActvityView {

    UnitTestActivityPresenter presenter;
    /**
     * Module whose cards are shown; null until the first non-empty list arrives.
     */
    UnitTestInfo selectedInfo;
    private RecyclerView itemList;
    private RecyclerView cardList;
    private PullToRefreshRecyclerView pullToRefresh;

    @Override
    public int getRootViewId() {
        // 0 means no layout resource; initView builds the views in code.
        return 0;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new UnitTestActivityPresenter(this, this);
        return presenter;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        itemList = new RecyclerView(this);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        // Width 0 with weights 1 and 3 splits the row, so the module list takes a quarter and the
        // cards take three quarters.
        root.addView(itemList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        pullToRefresh = new PullToRefreshRecyclerView(this);
        // Refresh works only by pulling down from the top; there is no load-more at the bottom.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.setOnRefreshListener(new UnitTestRefreshListener(this));
        // The cards live in the RecyclerView inside the pull-to-refresh wrapper, and that inner
        // view is the one given the adapter.
        cardList = pullToRefresh.getRefreshableView();
        cardList.setLayoutManager(new LinearLayoutManager(this));
        root.addView(pullToRefresh, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        ((ViewGroup) findViewById(android.R.id.content)).addView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.getUnitTestItemList();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg, 2000);
    }

    @Override
    public void dispUnitTestItemList(List<UnitTestInfo> list, boolean isSuccess) {
        // A new adapter is built on every answer; isSuccess is not read, so the list shown is
        // whatever the presenter passes.
        itemList.setAdapter(new UnitTestItemListAdapter(this, list, new UnitTestItemClickListener(this)));
        // Only the first non-empty list picks a module, so a later reload keeps the user's choice.
        if (list != null && !list.isEmpty() && selectedInfo == null) {
            selectedInfo = list.get(0);
            presenter.handleDispModuleTest(selectedInfo, false);
        }
    }

    @Override
    public void dispChannelDataByRecyleView(List<AllChannelsInfo> channels, boolean isRefresh) {
        // Ends any pull spinner before the new cards replace the old adapter; isRefresh is not
        // read.
        pullToRefresh.onRefreshComplete();
        cardList.setAdapter(new CommonRootFragRecyleViewAdapter(this, this, channels, cardList,
                pullToRefresh, null, mFragmentHelper));
    }
}
