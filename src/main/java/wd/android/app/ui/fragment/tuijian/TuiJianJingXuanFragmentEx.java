/*
 * Shows an extended featured page as a one-column grid of channels and asks for data each time the
 * fragment becomes visible. onShowToUser hands the TabChannels given at construction to
 * TuiJianJingXuanFragmentExPresenter. The view callbacks refreshAdapter and dispNoResult then
 * switch between the channel list and an error message. Each refreshAdapter call builds a new
 * adapter.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.presenter.TuiJianJingXuanFragmentExPresenter;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentExAdapter;
import wd.android.app.ui.fragment.MyBaseFragment;
import wd.android.app.ui.interfaces.ITuiJianJingXuanFragmentExView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * 精选扩展子类页面
 */
@SuppressLint("ValidFragment")
public class TuiJianJingXuanFragmentEx extends MyBaseFragment implements ITuiJianJingXuanFragmentExView {

    private RecyclerView recyclerView;
    private TuiJianJingXuanFragmentExPresenter presenter;
    private FragmentHelper fragmentHelper;
    private Context context;
    private PullToRefreshRecyclerView pullToRefreshView;
    private TabChannels tabChannels;
    private TextView noResultView;

    /**
     * The arguments live only in fields; no argument Bundle is set, so they exist only on this
     * instance.
     */
    public TuiJianJingXuanFragmentEx(Context context, TabChannels tabChannels, FragmentHelper fragmentHelper) {
        this.context = context;
        this.tabChannels = tabChannels;
        this.fragmentHelper = fragmentHelper;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_tuijian_jingxuan_ex_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        noResultView = (TextView) UIUtils.findView(rootView, R.id.myToastTextView);
        // A GridLayoutManager with span count 1 lays items out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void releaseViewData() {

    }

    /**
     * fragment可见时调用
     */
    @Override
    protected void onShowToUser() {
        super.onShowToUser();
        presenter.loadData(tabChannels);
    }

    /**
     * Creates a presenter on the first call, while this.presenter is still null. Later calls cast
     * the passed presenter and rebind it to the stored context and this view.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        if (this.presenter == null) {
            this.presenter = new TuiJianJingXuanFragmentExPresenter(context, this);
        } else {
            this.presenter = (TuiJianJingXuanFragmentExPresenter) presenter;
            this.presenter.setParam(context, this);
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

    /**
     * A new adapter on each call drops the earlier adapter's state; it receives mFragmentHelper
     * from the base class. The list is then shown and the error text hidden.
     */
    @Override
    public void refreshAdapter(List<AllChannelsInfo> allChannelsInfos) {
        TuiJianJingXuanFragmentExAdapter adapter = new TuiJianJingXuanFragmentExAdapter(context, mActivity, allChannelsInfos, mFragmentHelper);
        recyclerView.setAdapter(adapter);
        pullToRefreshView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
    }

    /**
     * The reverse of refreshAdapter: hides the list and shows the given message.
     */
    @Override
    public void dispNoResult(String errorMsg) {
        pullToRefreshView.setVisibility(View.GONE);
        noResultView.setVisibility(View.VISIBLE);
        noResultView.setText(errorMsg);
    }

}
