/*
 * Fragment that shows the channel list of one TabChannels tab in a vertical RecyclerView and
 * scrolls to the channel whose id was set beforehand. The presenter comes from getPresenter, and
 * the views and adapter come from initView. initData then asks the presenter to load data. The
 * presenter calls back dispAdapter with the list or dispNoResult with a message, and these switch
 * between the list and the empty text view. Item taps reach the adapter through a forwarder
 * created with this fragment.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.presenter.CBoxLiveMenuFragmentPresenert;
import wd.android.app.ui.adapter.CBoxLiveMenuFragmentAdapter;
import wd.android.app.ui.interfaces.ICBoxLiveMenuFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class CBoxLiveMenuFragment extends MyBaseFragment implements ICBoxLiveMenuFragmentView {

    CBoxLiveMenuFragmentAdapter.OnItemClickListener onItemClickListener;
    private CBoxLiveMenuFragmentPresenert presenter;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    private CBoxLiveMenuFragmentAdapter adapter;
    /**
     * Built at construction with a reference to this fragment, so it already exists when initView
     * hands it to the adapter.
     */
    private CBoxLiveMenuFragmentAdapter.OnItemClickListener itemClickListener = new CBoxLiveMenuItemClickForwarder(this);
    private String channelId;
    private TextView emptyView;
    private TabChannels tabChannels;

    public CBoxLiveMenuFragment(TabChannels tabChannels) {
        this.tabChannels = tabChannels;
    }

    /**
     * Only read in initView, so it must be set before the view is created to have any effect.
     */
    public void addScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void dispAdapter(List<ChannelListItemInfo> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // The loop does not stop at a match, so the last item whose id equals channelId wins.
        // TextUtils.equals also counts two null ids as equal.
        int selectPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(channelId, data.get(i).getChannelId())) {
                selectPosition = i;
            }
        }
        if (selectPosition >= 0) {
            // Places the selected item's top at half the list's measured height. For example, a
            // list 900 px tall puts it 450 px down. Before measurement the offset is 0.
            layoutManager.scrollToPositionWithOffset(selectPosition, recyclerView.getMeasuredHeight() / 2);
        }
    }

    @Override
    public void dispLoadingHint() {
        dispLoadingView();
    }

    @Override
    public void dispNoResult(String msg) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(msg);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    /**
     * Reuses a presenter kept by the framework and rebinds it to the current context and this
     * view, or creates one on first use.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter mBasePresenter) {
        if (mBasePresenter == null) {
            presenter = new CBoxLiveMenuFragmentPresenert(getContext(), this);
        } else {
            presenter = (CBoxLiveMenuFragmentPresenert) mBasePresenter;
            presenter.setParam(getContext(), this);
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_cbox_live_menu;
    }

    @Override
    public void hideLoadingHint() {
        hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadData(tabChannels, channelId);
        adapter.setChannelId(channelId);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = UIUtils.findView(view, R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = UIUtils.findView(view, R.id.myToastTextView);
        //创建Adapter
        adapter = new CBoxLiveMenuFragmentAdapter(mActivity);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void releaseViewData() {

    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOnItemClickListener(CBoxLiveMenuFragmentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
