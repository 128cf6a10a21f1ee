/*
 * Shows one column's items as a three-column pull-to-refresh grid with a full-width load-more
 * footer. newInstance stores the channel and the footer flag as arguments, and onCreate reads them
 * back. initView builds the grid, and initData either restores saved items and scroll state or
 * asks the presenter to load the channel. The presenter replies through dispLanmuColumns,
 * onLoadMoreSuccess, onLoadMoreFail and dispNoResult. listItems is the shared copy of shown items
 * that onSaveInstanceState writes out for the next initData.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.LanmuBaseFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.LanmuBaseFragmentAdapter;
import wd.android.app.ui.card.LanmuBaseItemDecoration;
import wd.android.app.ui.interfaces.ILanmuBaseFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class LanmuBaseFragment extends MyBaseFragment implements ILanmuBaseFragmentView {

	String tag = LanmuBaseFragment.class.getSimpleName();
	TabChannels channels;
	private PullToRefreshXRecyclerView refreshView;
	XRecyclerView recyclerView;
	LanmuBaseFragmentAdapter adapter;
	LanmuBaseFragmentPresenter presenter;
	/**
	 * Starts empty; dispLanmuColumns replaces it with the list it shows, and onLoadMoreSuccess
	 * appends to it.
	 */
	List<ChannelListItemInfo> listItems = ObjectUtil.newArrayList();
	private String breadcrumb;
	private TPage page;
	private GridLayoutManager layoutManager;
	private LinearLayout noDataLayout;
	private ImageView noDataImage;
	private TextView connectText1;
	private TextView connectText2;

	/**
	 * breadcrumb and page go into fields rather than the arguments Bundle; only the channel and
	 * the footer flag are stored as arguments.
	 */
	public static Fragment newInstance(TabChannels item,boolean isEnableAddFoot, String iBreadcrumb, TPage page) {
		LanmuBaseFragment fragment = new LanmuBaseFragment();
		fragment.setIBreadcrumb(iBreadcrumb,page);
		Bundle bundle = new Bundle();
		bundle.putSerializable("info",item);
		bundle.putSerializable("isEnableAddFoot",isEnableAddFoot);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// The passed-in presenter is ignored and a new one is created.
		this.presenter = new LanmuBaseFragmentPresenter(getActivity(),this);
		return this.presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_baselanmu;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The loading hint goes up first; dispLanmuColumns and dispNoResult take it down.
		dispLoadingHint();
		if(savedInstanceState!=null){
			// The saved value is the Object[] from listItems.toArray() in onSaveInstanceState, so
			// each element is cast back to ChannelListItemInfo.
			Object[] savedItems = (Object[]) savedInstanceState.getSerializable("data");
			for (int i = 0; i < savedItems.length; i++) {
				ChannelListItemInfo c = (ChannelListItemInfo) savedItems[i];
				if(listItems!=null){
					listItems.add(c);
				}

			}
			Parcelable recyclerViewState = savedInstanceState.getParcelable("state");
			// With restored items, the presenter's flag is reset and the scroll state restored
			// before redisplay, with no network load. Under 30 items means no more to load; 30 or
			// more re-enables load more. Example: 29 gives false and 45 gives true.
			if(listItems!=null&&listItems.size()>0){
				presenter.resetSecondFreshFlag();
				layoutManager.onRestoreInstanceState(recyclerViewState);
				if(listItems.size()<30){
					dispLanmuColumns(listItems,false);
				}else{
					dispLanmuColumns(listItems,true);
				}
			}else{
				// Nothing restored, so the channel is loaded as on a first start.
				presenter.loadData(channels);
			}
		}else{
			presenter.loadData(channels);
		}


	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {

		// Screen width less 72 design pixels, matching the 36 padding set on each side below.
		// fitSize is 2.1% of that, rounded. Example: rvWidth 1848 gives (int)(38.808 + 0.5) = 39.
		int rvWidth = (ScreenUtils.getSWidth() - ScreenUtils.toPx(72));

		int fitSize = (int)(rvWidth * 0.021 + 0.5);

		refreshView = (PullToRefreshXRecyclerView) UIUtils.findView(rootView, R.id.base_lanmu_prv);
		refreshView.setPadding(ScreenUtils.toPx(36),0,ScreenUtils.toPx(36),0);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		recyclerView = refreshView.getRefreshableView();
		// Stays hidden until dispLanmuColumns shows the first data.
		refreshView.setVisibility(View.GONE);

		recyclerView.setHasFixedSize(false);
		adapter = new LanmuBaseFragmentAdapter(getActivity(),breadcrumb,page);
		// Three columns; the span lookup below gives the last position all three.
		layoutManager = new GridLayoutManager(getContext(),3);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
		noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
		connectText1 = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
		connectText2 = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);

		ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
		// Widened by fitSize, the same value handed to the item decoration.
		params.width = rvWidth+fitSize;
		recyclerView.setLayoutParams(params);

		LanmuBaseItemDecoration decoration = new LanmuBaseItemDecoration(fitSize);
		decoration.setTop(true);
		decoration.setRight(true);
		recyclerView.addItemDecoration(decoration);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		// 最后一项(加载更多)占满整行
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return position+1==adapter.getItemCount()? 3:1;
			}
		});

		refreshView.setOnRefreshListener(new LanmuBaseRefreshListener(this));
		recyclerView.setOnLoadMoreListener(new LanmuBaseLoadMoreListener(this));

		noDataLayout.setOnClickListener(new LanmuBaseRetryClickListener(this));

		connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(48));
		connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
		params2.bottomMargin = ScreenUtils.toPx(25);

		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
		params3.width = ScreenUtils.toPx(320);
		params3.height = ScreenUtils.toPx(320);
		params3.bottomMargin = ScreenUtils.toPx(57);
	}

	private boolean enableAddFoot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null without arguments; loadData then receives a null channel.
		channels = (TabChannels) (getArguments() != null ? getArguments().getSerializable("info") : null);
		// Without arguments the value given to setIsEnableAddFoot stays.
		enableAddFoot = (Boolean) (getArguments() != null ? getArguments().getSerializable("isEnableAddFoot") : enableAddFoot);
	}

	@Override
	public void dispLanmuColumns(List<ChannelListItemInfo> listItems, boolean isHasMore) {
		hideLoadingHint();
		// initView always creates the adapter, so this only applies if that step was skipped.
		if (adapter == null) {
			adapter = new LanmuBaseFragmentAdapter(getActivity(),breadcrumb,page);
			recyclerView.setAdapter(adapter);
		}
		adapter.setListData(listItems);
		recyclerView.setHasMore(isHasMore);
		adapter.notifyDataSetChanged();
		// Ends a running pull-to-refresh so its indicator goes away.
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
		noDataLayout.setVisibility(View.GONE);
		refreshView.setVisibility(View.VISIBLE);
		// Stored after display; later load-more appends go into this same list object.
		this.listItems = listItems;
	}
	@Override
	public void dispNoResult() {
		hideLoadingHint();
		// When items are already loaded they stay on screen with load more off, and the retry
		// layout is shown only when nothing is loaded.
		if(listItems!=null&&listItems.size()>0){
			dispLanmuColumns(listItems,false);
		}else{
			noDataLayout.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadMoreSuccess(List<ChannelListItemInfo> list, boolean isHasMore) {

		// listItems only grows when the new page has more than one item and listItems is
		// non-empty, but the adapter gets the page either way. Example: a one-item page reaches
		// the adapter but not listItems.
		if(list!=null&&list.size()>1&&listItems!=null&&listItems.size()>0){
			listItems.addAll(list);
		}
		adapter.addMoreAllChannelsInfoList(list);
		// Clears the in-progress and failed states before applying isHasMore.
		recyclerView.setLoadingMore(false);
		recyclerView.setLoadMoreFail(false);
		Log.e("lkr","isHasMore="+isHasMore);
		recyclerView.setHasMore(isHasMore);

		adapter.notifyDataSetChanged();
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	@Override
	public void dispJingXuanLanmuColumns(List<ItemListInfo> listItems, boolean isEnlarge, boolean isHasMore, AdCommonInfo adCommonInfo) {

	}

	@Override
	public void notifyItemChanged(LanmuItemInfo item, int viewIndex, SecondRequestStatus status) {

	}

	@Override
	public void dispLoadingHint() {
		super.dispLoadingView();
	}

	@Override
	public void hideLoadingHint() {
		hideLoadingView();
	}

	@Override
	public int getLoadingViewId() {
		return R.layout.loading_view2;
	}

	@Override
	public void releaseViewData() {

	}

	@Override
	public void dispLoadingMore() {
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(listItems!=null){
			outState.putSerializable("data",listItems.toArray());
		}
		if(recyclerView!=null&&layoutManager!=null){
			// Scroll position is saved under "state" and restored in initData before the data is
			// redisplayed.
			outState.putParcelable("state",layoutManager.onSaveInstanceState());
		}
	}

	@Override
	public void onLoadMoreFail() {
		recyclerView.setLoadingMore(false);
		// Marks the failure, and the adapter refresh lets the footer reflect it.
		recyclerView.setLoadMoreFail(true);
		adapter.notifyDataSetChanged();
	}
	/**
	 * newInstance calls this before the arguments are set; the values are used when initView
	 * builds the adapter.
	 */
	public void setIBreadcrumb(String iBreadcrumb, TPage page) {
		breadcrumb = iBreadcrumb;
		this.page = page;
	}
	/**
	 * onCreate overwrites this value whenever arguments are present.
	 */
	public void setIsEnableAddFoot(boolean isEnableAddFoot){
		enableAddFoot = isEnableAddFoot;
	}
}
