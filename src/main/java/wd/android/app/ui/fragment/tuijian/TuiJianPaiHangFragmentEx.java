/*
 * Shows a list of channels in a one-column grid, loaded each time the fragment becomes visible.
 * onShowToUser passes the channels given to the constructor to the presenter. The presenter
 * answers through refreshAdapter with the channel list or through dispNoResult with a message. The
 * two answers swap visibility between the pull-to-refresh list and a text view, so only one of
 * them shows at a time. getPresenter must have run before onShowToUser, because onShowToUser uses
 * presenter.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.presenter.TuiJianPaiHangFragmentExPresenter;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentExAdapter;
import wd.android.app.ui.adapter.TuiJianPaiHangFragmentExAdapter;
import wd.android.app.ui.fragment.MyBaseFragment;
import wd.android.app.ui.interfaces.ITuiJianPaiHangFragmentExView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * Context, channels and fragment helper come through the constructor rather than an arguments
 * bundle. The ValidFragment lint check is suppressed here. When the system makes the fragment
 * again through the constructor without arguments, the activity is its context.
 */
@SuppressLint("ValidFragment")
public class TuiJianPaiHangFragmentEx extends MyBaseFragment implements ITuiJianPaiHangFragmentExView {
    private RecyclerView recyclerView;
    private TextView noResultText;
    private TuiJianPaiHangFragmentExPresenter presenter;
    private PullToRefreshRecyclerView refreshView;
    private Context context;

    private TabChannels channels;
    private FragmentHelper fragmentHelper;

    public TuiJianPaiHangFragmentEx() {
    }

    public TuiJianPaiHangFragmentEx(Context context, TabChannels channels,FragmentHelper fragmentHelper) {
        this.context = context;
        this.channels = channels;
        this.fragmentHelper = fragmentHelper;
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public void dispNoResult(String msg) {
        // Hides the list and shows the message in its place; refreshAdapter reverses this.
        refreshView.setVisibility(View.GONE);
        noResultText.setVisibility(View.VISIBLE);
        noResultText.setText(msg);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter baseP) {
        // A fragment made through the empty constructor has no context, so the activity from the
        // base class is used instead.
        if (context == null) {
            context = mActivity;
        }
        // The branch depends on this fragment's own field: the first call creates a presenter, and
        // later calls take baseP and rebind it to this context and view.
        if (presenter == null) {
            presenter = new TuiJianPaiHangFragmentExPresenter(context, this);
        } else {
            presenter = (TuiJianPaiHangFragmentExPresenter) baseP;
            presenter.setParam(context, this);
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_tuijian_jingxuan_ex_layout;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View containerView, Bundle savedInstanceState) {
        refreshView = UIUtils.findView(containerView, R.id.subFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshView.getRefreshableView();
        noResultText = (TextView) UIUtils.findView(containerView, R.id.myToastTextView);
        // A GridLayoutManager with a span count of 1 lays out one row per line, like a vertical
        // list.
        GridLayoutManager gm = new GridLayoutManager(mActivity, 1);
        gm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gm);
    }

    @Override
    protected void onShowToUser() {
        super.onShowToUser();
        // Runs each time the fragment is shown, so every showing asks the presenter to load again.
        presenter.loadData(channels);
    }

    @Override
    public void refreshAdapter(List<AllChannelsInfo> allChannelsInfo) {
        // allChannelsInfo must not be null, since size() is called on it here.
        Log.e("lmf","allChannelsInfo = "+allChannelsInfo.size());
        new TuiJianPaiHangFragmentExAdapter(context, mActivity, allChannelsInfo,mFragmentHelper);
        TuiJianJingXuanFragmentExAdapter adapter  = new TuiJianJingXuanFragmentExAdapter(context, mActivity, allChannelsInfo,mFragmentHelper);
        // Each result installs a new adapter instead of updating the previous one.
        recyclerView.setAdapter(adapter);
        refreshView.setVisibility(View.VISIBLE);
        noResultText.setVisibility(View.GONE);


    }

    @Override
    public void releaseViewData() {

    }
}
