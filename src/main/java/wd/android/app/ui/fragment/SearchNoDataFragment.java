/*
 * Shows a grid of recommended channels, video sets and videos after a search with no results, or a
 * no-network card in its place. The base fragment calls getPresenter, then initView, which builds
 * a four-column grid with header and footer rows spanning the full width, then initData, which
 * asks the presenter for the recommendations. The presenter answers with dispTuiJianData or
 * dispNoNetWork, and each of these shows either the result card or the list and hides the other.
 * The list has pull-to-refresh disabled, and loading more is turned off once data arrives.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.ChannelInfoBean;
import wd.android.app.bean.SearchVideoBean;
import wd.android.app.bean.SearchVideoSetBean;
import wd.android.app.model.interfaces.ISearchNoDataFragmentView;
import wd.android.app.presenter.SearchNoDataFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SearchNoResultAndTuijianAdapter;
import wd.android.app.ui.card.ResultCard;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * The search keyword comes through the constructor, which is why the lint check on fragment
 * constructors is silenced.
 */
@SuppressLint("ValidFragment")
public class SearchNoDataFragment extends MyBaseFragment
        implements ISearchNoDataFragmentView {

    private PullToRefreshXRecyclerView refreshView;

    private ResultCard resultView;
    String keyword;

    SearchNoResultAndTuijianAdapter adapter;
    private XRecyclerView recyclerView;
    SearchNoDataFragmentPresenter presenter;

    public SearchNoDataFragment(String keyword) {
        this.keyword = keyword;
    }

    private void applyMargins() {
        // 列表
        FrameLayout.LayoutParams mp1 = (FrameLayout.LayoutParams) refreshView.getLayoutParams();
        mp1.leftMargin = ScreenUtils.toPx(40);
        mp1.rightMargin = ScreenUtils.toPx(40);
    }

    @Override
    public void dispNoNetWork() {
        // The card is shown and the list hidden, the reverse of dispTuiJianData.
        resultView.setResultType(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        resultView.setVisibility(View.VISIBLE);
        resultView.setTvconnect2Gone();
        refreshView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreSuccess(boolean isCanLoadmore) {

    }

    @Override
    public void dispShowLoadingView() {
        dispLoadingView();
    }

    @Override
    public void dispcloseLoadingView() {
        hideLoadingView();
    }

    @Override
    public void dispTuiJianData(List<ChannelInfoBean> channelInfoBeen, List<SearchVideoSetBean> videoSetBeenList, List<SearchVideoBean> videoBeenList ) {
        // The same three lists go to both the adapter and the click listener, so a clicked
        // position can be mapped back to its item.
        resultView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        adapter.setData(channelInfoBeen,videoSetBeenList,videoBeenList);
        adapter.setOnItemClickLitener(new SearchNoDataItemClickListener(this, channelInfoBeen, videoSetBeenList, videoBeenList));
        refreshView.onRefreshComplete();
        // The recommendations come as a single batch, so load-more is reset and switched off and
        // the footer stops asking for more.
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        recyclerView.setHasMore(false);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // The branch tests this fragment's own field, not the argument: a fresh instance builds a
        // presenter bound to itself, while an instance that already has one takes the passed-in
        // presenter and rebinds it to this view with setParam.
        if (presenter == null) {
            presenter = new SearchNoDataFragmentPresenter(mActivity, this);
        } else {
            presenter = (SearchNoDataFragmentPresenter) basePresenter;
            presenter.setParam(this);
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fagment_search_nodata;
    }

    @Override
    public void initView(View inflater, Bundle onInstance) {

        refreshView = (PullToRefreshXRecyclerView) UIUtils.findView(inflater,R.id.search_nodata_recyclerview);
        // DISABLED turns off the pull gesture; the inner XRecyclerView handles load-more by
        // itself.
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView = refreshView.getRefreshableView();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SearchNoResultAndTuijianAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // A header or footer position fills all 4 columns; any other item takes 1, so four items
        // share a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(adapter.isHeader(position) || adapter.isFoot(position)){
                    return 4;
                }else {
                    return 1;
                }
            }
        });


        resultView = (ResultCard) UIUtils.findView(inflater,R.id.resultCard);
        // The listener lets the no-network card call back into this fragment.
        resultView.setOnResultCardListener(new SearchNoDataResultCardListener(this));
        applyMargins();
    }

    @Override
    public void initData(Bundle onActivityCreate) {
        // The load-more listener is attached after the request goes out, so it is never set before
        // initView has created the list.
        presenter.noResultGetInfo();
        recyclerView.setOnLoadMoreListener(new SearchNoDataLoadMoreListener(this));
    }
}
