/*
 * Shows one recommendation tab as a pull-to-refresh vertical list of cards, with ad data and a
 * no-data layout. The tab comes from the arguments bundle, while newInstance puts breadcrumb and
 * page into fields that are handed to each adapter. The presenter requests the tab's data and
 * answers through dispChannelDataByRecyleView or dispNoResult, and it delivers ad data through
 * disAd. initView installs an empty adapter, and the first non-null data replaces it with a filled
 * one; notifyItemChanged later updates single cards in place. onSaveInstanceState keeps the data,
 * the ad and the scroll position so that initData can show them again without a request.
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

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.TuiJianSevenPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianSevenFragmentAdapter;
import wd.android.app.ui.card.FiveItemCard;
import wd.android.app.ui.card.NewDividerItemDecoration;
import wd.android.app.ui.card.SevenItemCard;
import wd.android.app.ui.interfaces.ITuiJianSevenFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class TuiJianSevenFragment extends TuiJianChildFragment implements ITuiJianSevenFragmentView {
    public static final int recyviewTopSpace = 36;
    PullToRefreshRecyclerView refreshView;
    TuiJianTabInfo tabInfo;
    private RecyclerView recyclerView;
    private TuiJianSevenFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TabTuiJianDataInfo dataInfo;
    private AdCommonInfo adInfo;
    TuiJianSevenPresenter presenter;
    boolean hasDisplayed;
    private String breadcrumb;
    private TPage page;
    private LinearLayout noDataLayout;
    PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.PULL_FROM_START;

    private void setBreadcrumb(String breadcrumb, TPage page) {
        this.breadcrumb = breadcrumb;
        this.page = page;
    }
    public static TuiJianSevenFragment newInstance(TuiJianTabInfo tabInfo, String breadcrumb, TPage page) {
        TuiJianSevenFragment f = new TuiJianSevenFragment();
        f.setBreadcrumb(breadcrumb, page);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", tabInfo);
        f.setArguments(bundle);
        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabInfo stays null without arguments; initData and onSaveInstanceState call methods on
        // it, so the fragment must be made through newInstance.
        tabInfo = getArguments() != null ? (TuiJianTabInfo) getArguments().getSerializable("info") : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The ad is saved only together with the data, so a restore that finds no data also finds
        // no ad.
        if (dataInfo != null) {
            Log.e("lkr", tabInfo.getTitle() + "--> 保存数据成功");
            outState.putSerializable("data", dataInfo);
            outState.putSerializable("adData", adInfo);
        }
        if (recyclerView != null && layoutManager != null) {
            Log.e("lkr", tabInfo.getTitle() + "--> 保存状态成功");
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public void disAd(AdCommonInfo adCommonInfo) {
        // Only stores the ad. The adapter receives it when dispChannelDataByRecyleView next builds
        // one, so an ad that arrives after the first display is not passed to the current adapter.
        adInfo = adCommonInfo;
    }

    @Override
    public void dispChannelDataByRecyleView(TabTuiJianDataInfo dataInfo, boolean isLoadedData, boolean isLoadMore) {
        hideLoadingHint();
        // Stored before the checks below, so a null result clears the held data, and dispNoResult
        // then shows the no-data layout.
        this.dataInfo = dataInfo;
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        noDataLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);

        if (dataInfo != null) {
            // Only the first non-null result builds an adapter; once hasDisplayed is true, later
            // results update dataInfo and the visibility but leave the adapter as it is.
            if (!hasDisplayed) {
                hasDisplayed = true;
                if (!isLoadMore) {
                    MyLog.e("!isLoadMore");
                    // Notifies the empty adapter from initView, which is then replaced by one
                    // holding the data and the ad.
                    adapter.notifyDataSetChanged();
                    adapter = new TuiJianSevenFragmentAdapter(this.getContext(), presenter,breadcrumb,page);
                    adapter.setData(dataInfo, tabInfo);
                    adapter.setAdData(adInfo);
                    recyclerView.setAdapter(adapter);
                } else {
                    // When the first display is a load-more result, the existing adapter is kept
                    // and its footer is turned off.
                    adapter.setIsEnableAddFoot(false);
                }
            }
        } else {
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
        // Held data is shown again as a loaded result; with hasDisplayed already true, this only
        // restores the list's visibility.
        if (dataInfo != null) {
            dispChannelDataByRecyleView(dataInfo, true, false);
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
        // Makes a new presenter on every call and ignores baseP.
        presenter = new TuiJianSevenPresenter(this, getActivity());
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.tuijian_seven_fragment;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dispLoadingHint();
        if (savedInstanceState != null) {
            Serializable savedData = savedInstanceState.getSerializable("data");
            adInfo = (AdCommonInfo) savedInstanceState.getSerializable("adData");
            // When isChange is set, the flag is cleared and fresh data is requested; the saved
            // data and scroll state are skipped, although the saved ad was already read above.
            if (tabInfo.isChange()) {
                tabInfo.setChange(false);
                presenter.requestListUrlData(tabInfo, false, false);
            } else {
                dataInfo = (TabTuiJianDataInfo) savedData;
                Parcelable state = savedInstanceState.getParcelable("state");
                if (dataInfo != null) {
                    // The scroll state goes in before display; hasDisplayed starts false, so the
                    // saved data builds a new adapter.
                    layoutManager.onRestoreInstanceState(state);
                    dispChannelDataByRecyleView(dataInfo, false, false);
                } else {
                    presenter.requestListUrlData(tabInfo, false, false);
                }
            }
        } else {
            presenter.requestListUrlData(tabInfo, false, false);
        }
    }

    @Override
    public void initView(View containerView, Bundle savedInstanceState) {
        refreshView = UIUtils.findView(containerView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshView.getRefreshableView();
        // Margins and sizes go through ScreenUtils.toPx, matching the no-data layout sizing
        // further down.
        RelativeLayout.LayoutParams refreshViewLayoutParams = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
        refreshViewLayoutParams.leftMargin = ScreenUtils.toPx(36);
        refreshViewLayoutParams.rightMargin = ScreenUtils.toPx(36);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new NewDividerItemDecoration(ScreenUtils.toPx(36), ScreenUtils.toPx(72)));

        noDataLayout = UIUtils.findView(containerView,R.id.ll_no_data);
        ImageView noDataImage = (ImageView) UIUtils.findView(containerView,R.id.iv_no_data);
        TextView connectText1 = (TextView) UIUtils.findView(containerView,R.id.tv_connect1);
        TextView connectText2 = (TextView) UIUtils.findView(containerView,R.id.tv_connect2);

        // An empty adapter with its footer off fills the list until the first data arrives.
        adapter = new TuiJianSevenFragmentAdapter(this.getContext(), presenter,breadcrumb,page);
        adapter.setIsEnableAddFoot(false);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new TuiJianSevenRefreshListener(this));
        noDataLayout.setOnClickListener(new TuiJianSevenClickListener(this));

        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
        LinearLayout.LayoutParams connect1LayoutParams = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        connect1LayoutParams.bottomMargin = ScreenUtils.toPx(25);
        LinearLayout.LayoutParams noDataImageLayoutParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        noDataImageLayoutParams.width = ScreenUtils.toPx(320);
        noDataImageLayoutParams.height = ScreenUtils.toPx(320);
        noDataImageLayoutParams.bottomMargin = ScreenUtils.toPx(57);
    }


    /**
     *
     * @param lanmuInfo
     * @param dataPosition
     * @param holderPosition 在ViewHolder中的位置
     */
    @Override
    public void notifyItemChanged(LanmuItemInfo lanmuInfo, int dataPosition, int holderPosition,SecondRequestStatus status) {
        // The adapter's data is updated first. A visible SubViewHolder at dataPosition then has
        // its card redrawn directly, and every other case falls back to notifyItemChanged so the
        // row rebinds from the updated data.
        if (recyclerView != null) {
            adapter.notifyAdapterChangeData(lanmuInfo, dataPosition, holderPosition,status);
            Log.e("xsr","notifyItemChanged = "+dataPosition);

            // dataPosition serves as the adapter position for the lookup, while holderPosition is
            // passed on to the card.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(dataPosition);
            Log.e("xsr","holder = "+holder+", position = "+dataPosition);
            if (holder != null && holder instanceof TuiJianSevenFragmentAdapter.SubViewHolder) {
                Log.e("xsr","updateItemView, position = "+dataPosition);
                TuiJianSevenFragmentAdapter.SubViewHolder tHolder = (TuiJianSevenFragmentAdapter.SubViewHolder) holder;
                View view = tHolder.getView();
                // The holder type picks the card class: type 15 is cast to SevenItemCard and type
                // 36 to FiveItemCard, and each is told to update the item at holderPosition; for
                // any other type no card update is made.
                switch (tHolder.getType()) {
                    case 15:
                        ((SevenItemCard) view).updateItemView(holderPosition);
                        break;
                    case 36:
                        ((FiveItemCard) view).updateItemView(holderPosition);
                        break;
                    default:
                        break;
                }
            } else {
                Log.e("xsr","notifyItemChanged , position = "+dataPosition);
                // A null holder means the row is off screen or not laid out yet; notifyItemChanged
                // makes the adapter rebind it when it is next shown.
                adapter.notifyItemChanged(dataPosition);
            }
        }
    }


}
