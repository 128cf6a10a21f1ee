/*
 * Loads special-topic details from the request URL held by the tab channels passed to the
 * constructor, and shows them in a four-column grid. getPresenter either makes a new presenter or
 * rebinds one it is given, and initData hands the channel URL to it. The presenter returns the
 * list through refreshAdapter, which installs a new adapter each time. onFail and onEmpty only
 * log.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.bean.TuiJianSpecialDetailInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.presenter.TuiJianSpecialFragmentPresenter;
import wd.android.app.ui.adapter.TuiJianSpecialFragmentAdapter;
import wd.android.app.ui.interfaces.ITuiJianSpecialFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * The lint check is suppressed because this fragment is built through a constructor with arguments
 * rather than a bundle. The constructor without arguments is for the system to make it again; the
 * fragment then has no tab channels.
 */
@SuppressLint("ValidFragment")
public class TuiJianSpecialFragment extends TuiJianChildFragment implements ITuiJianSpecialFragmentView {

    /**
     * Number of columns in the grid.
     */
    private static int spanCount = 4;

    private TuiJianSpecialFragmentPresenter presenter;

    /**
     * Set only by the constructor with arguments; refreshAdapter passes it to the adapter, so it
     * is null after the system rebuilds the fragment.
     */
    private Context context;

    public TuiJianSpecialFragment() {
    }

    public TuiJianSpecialFragment(Context context, TuiJianTabInfo tuiJianTabInfo, TabChannels tabChannels) {
        super(context, tuiJianTabInfo);
        this.context = context;
        this.tabChannels = tabChannels;
    }

    private TabChannels tabChannels;

    private RecyclerView recyclerView;

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // A presenter passed in is reused, with its activity and view rebound to this fragment;
        // otherwise a new one is created.
        if (presenter == null) {
            this.presenter = new TuiJianSpecialFragmentPresenter(getActivity(), this);
        } else {
            this.presenter = (TuiJianSpecialFragmentPresenter) presenter;
            this.presenter.setParam(getActivity(), this);
        }
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_tuijian_special_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A null tabChannels, as after no-argument construction, only logs, so no request is made
        // and the grid stays empty.
        if (tabChannels == null) {
            Log.e("TuiJianSpecialFragment", "mTabChannels == null");
        } else {
            String SpecialUrl = tabChannels.getRequestURL();
            Log.e("TuiJianSpecialFragment", "SpecialUrl = " + SpecialUrl);
            presenter.loadData(SpecialUrl);
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        recyclerView = (RecyclerView) UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        // Tells the recycler view that its size does not depend on the adapter's contents, which
        // lets it skip relayouts when the contents change.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onFail() {
        Log.e("TuiJianSpecialFragment", "onFail");
    }

    @Override
    public void onEmpty() {
        Log.e("TuiJianSpecialFragment", "onEmpty");
    }

    @Override
    public void refreshAdapter(List<TuiJianSpecialDetailInfo> list) {
        // The list must not be null, since its size is logged before the adapter is built.
        Log.e("TuiJianSpecialFragment", "" + list.size());
        TuiJianSpecialFragmentAdapter adapter = new TuiJianSpecialFragmentAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }
}
