/*
 * Shows one channel tab's content as a vertical pull-to-refresh list of cards supplied by a
 * presenter. The presenter is built in getPresenter, asked for data the first time the tab is
 * shown, and answers through dispChannelDataByRecyleView, dispNoResult and the loading-hint
 * callbacks. The dataLoaded flag ties these together: the first display call sets it, after which
 * onShowToUser stops requesting and later display calls no longer touch the adapter. Card
 * listeners and the footer flag wait in fields and reach the adapter only when it is built, so
 * they must be set before the first data arrives. Scrolling is reported to an optional
 * OnScrolledCallback only inside a ColumnAloneFilterActivity.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.presenter.CommonRootFragmentPresenter;
import wd.android.app.tool.Utility;
import wd.android.app.ui.activity.ColumnAloneFilterActivity;
import wd.android.app.ui.adapter.CommonRootFragRecyleViewAdapter;
import wd.android.app.ui.adapter.VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern;
import wd.android.app.ui.card.GridListLiveCardViewEx.CardGridListLiveListener;
import wd.android.app.ui.card.LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.app.ui.interfaces.ICommonRootFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class MyCommonRootFragment extends MyBaseFragment implements OnClickListener, ICommonRootFragmentView {
	public FragmentHelper mRootActivityFragmentHelper = null;
	PullToRefreshRecyclerView pullToRefreshView = null;
	private RecyclerView recyclerView = null;
	
	/**
	 * Refresh mode for the pull-to-refresh view; it defaults to pulling from the top and is
	 * replaced by the tab's own mode when a tab is given.
	 */
	Mode freshMode = Mode.PULL_FROM_START;

	/**
	 * Footer flag, forwarded to the adapter only when the adapter is built.
	 */
	private boolean enableAddFoot = false;

	CommonRootFragmentPresenter presenter = null;
	private CommonRootFragRecyleViewAdapter adapter = null;

	private MyHandler handler = null;
	TabChannels tabChannels;
    private  CardGridListLiveListener cardGridListLiveListener;
	
	private LeftTitleAndRightTitleCardViewListern  leftRightTitleListener = null;
	private VodPlayXuanji4ColumnGridListAdapterListern vodPlayXuanjiListener = null;
	private TextView toastTextView;
	
	/**
	 * Only stores its arguments; the context is not kept, and the views are found later in
	 * initView. A null tabChannels keeps the default refresh mode.
	 */
	public MyCommonRootFragment(Context context, TabChannels tabChannels,
			boolean enableAddFoot, FragmentHelper mRootActivityFragmentHelper) {
		super();

		handler = new CommonRootHandler(this);
		this.tabChannels = tabChannels;
		this.enableAddFoot = enableAddFoot;
		this.mRootActivityFragmentHelper = mRootActivityFragmentHelper;
		if (tabChannels != null) {
			this.freshMode = tabChannels.getFreshMode();
		}
	}

	@Override
	public int getRootViewId() {
		return R.layout.my_common_root_fragment;
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(
				rootView, R.id.subFragmentRecyclerViewPullToRefresh);
		
		recyclerView = pullToRefreshView.getRefreshableView();
		toastTextView = (TextView) UIUtils.findView(rootView, R.id.myToastTextView);
		recyclerView.setHasFixedSize(false);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(layoutManager);
		
		// Converts the fixed recyviewTopSpace of 20 dp to pixels for this screen and hands it to
		// the top divider decoration.
		int margin = Utility.dp2px(mActivity, recyviewTopSpace);

		recyclerView.addItemDecoration(new TopDividerItemDecoration(margin));
		pullToRefreshView
				.setOnRefreshListener(new CommonRootRefreshListener(this));

		// Turns scroll movement into OnScrolledCallback calls for the filter screen.
		recyclerView.addOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				switch (newState) {
				case RecyclerView.SCROLL_STATE_IDLE:// 当不滚动时
					break;
				case RecyclerView.SCROLL_STATE_DRAGGING:// 正在被外部拖拽,一般为用户正在用手指滚动
					break;
				case RecyclerView.SCROLL_STATE_SETTLING:// 自动滚动开始
					break;
				}
				super.onScrollStateChanged(recyclerView, newState);
			}

			@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				// Outside a ColumnAloneFilterActivity, or while that activity is animating,
				// scrolling is ignored, so no callback fires during the animation.
				if(getActivity() instanceof ColumnAloneFilterActivity){
					
					 ColumnAloneFilterActivity activityEx = (ColumnAloneFilterActivity) getActivity();
					 if(activityEx.isAnimating){
						 return;
					 }
				}else{
					return;
				}
				
				int visibleItemCount = rv.getChildCount();
				LinearLayoutManager lm = (LinearLayoutManager) rv
						.getLayoutManager();

				int lastVisibleItem = lm
						.findLastVisibleItemPosition();
				int firstVisibleItem = lm
						.findFirstVisibleItemPosition();
				// Scrolling toward later items (dy > 0) while the filter panel is open reports
				// onScrollUp.
				if (dy > 0) {
					if (getActivity() instanceof ColumnAloneFilterActivity) {
						ColumnAloneFilterActivity activityEx = (ColumnAloneFilterActivity) getActivity();
						if (activityEx.isFilterOpened ) {
							if (scrollCallback != null)
								scrollCallback.onScrollUp();
						}
					}
				} else if (dy < 0) {
					if (getActivity() instanceof ColumnAloneFilterActivity) {
						ColumnAloneFilterActivity activityEx = (ColumnAloneFilterActivity) getActivity();
						if (activityEx.isFilterOpened) {
							if (scrollCallback != null) {
							}
						}
					}
				}

                // canScrollVertically(-1) is false once the list sits at its top, so reaching the
                // top reports onScrollDown whatever the direction of this step.
                boolean scrolledtoUp = !rv.canScrollVertically(-1);
				
				if (scrolledtoUp) {
					// 滚动到顶
					if (scrollCallback != null)
						scrollCallback.onScrollDown();
				}
			}
		});
		
		
	}

	/**
	 * Stores the mode and applies it at once if the view exists; if called before initView,
	 * initData applies the stored value instead.
	 */
	public void setRecycleViewFreshMode(Mode freshMode) {
		this.freshMode = freshMode;
		if (pullToRefreshView != null) {
			pullToRefreshView.setMode(freshMode);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (tabChannels != null) {

		}
		// Applies the mode chosen in the constructor or by setRecycleViewFreshMode, now that the
		// view has been found.
		if (pullToRefreshView != null) {
			pullToRefreshView.setMode(freshMode);
		}
	}

	@Override
	public void releaseViewData() {

	}

	/**
	 * Ignores the passed presenter and builds a new one on each call, registering this fragment as
	 * its view so results come back through the disp methods.
	 */
	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		this.presenter = new CommonRootFragmentPresenter(getActivity());
		this.presenter.setmICommonRootFragmentView(getActivity(), this);

		return this.presenter;
	}

	boolean dataLoaded = false;

	@Override
	protected void onUnShowToUser() {

	}

	@Override
	protected void onShowToUser() {
		// Requests data only until the first display call sets dataLoaded, so showing the tab
		// again does not reload it.
		if (!dataLoaded) {
			presenter.loadHomeChannelData(tabChannels, false, false);
		}

	}

	/**
	 * Optional receiver of scroll events; while it is null, those events are dropped.
	 */
	OnScrolledCallback scrollCallback = null;

	public void setOnScrolledCallback(OnScrolledCallback onScrolledCallback) {
		this.scrollCallback = onScrolledCallback;
	}

	public interface OnScrolledCallback {
		public void onScrollDown();

		public void onScrollUp();
	}

	/**
	 * Returns a request URL only for tabs that can load from the end (mode BOTH or PULL_FROM_END)
	 * and whose tab id is 3 or 14. Every other case, a null tab included, yields the empty string;
	 * for example, tab id 3 with mode PULL_FROM_START gets "".
	 */
	final String resolveRequestUrl() {
		String res = "";

		if (tabChannels != null) {
			if (tabChannels.getFreshMode() == Mode.BOTH || tabChannels.getFreshMode() == Mode.PULL_FROM_END) {
				int tabId = tabChannels.getTabId();
				if (tabId == 3) {
					res = tabChannels.getRequestURL();
				} else if (tabId == 14) {
					res = tabChannels.getRequestURL();
				} 
			}
		}

		if (tabChannels != null) {
			MyLog.d("== jdoe 20160922 数据请求类型TabId=" + tabChannels.getTabId());
		}

		return res;
	}

	@Override
	public void dispChannelDataByRecyleView(List<AllChannelsInfo> allChannelsInfoList,
			boolean reversefresh, boolean entireFresh) {

		
		// A successful result replaces any no-result message shown earlier by dispNoResult.
		toastTextView.setVisibility(View.GONE);
		pullToRefreshView.setVisibility(View.VISIBLE);
		
		// Stops the pull-to-refresh indicator when the call comes from a refresh; a plain load
		// leaves it alone.
		if(reversefresh || entireFresh){
			pullToRefreshView.onRefreshComplete();
		}
		
		if (allChannelsInfoList != null && allChannelsInfoList.size() > 0) {
			
			// Only the first display call builds or fills the adapter; once dataLoaded is true,
			// later calls end after the visibility and refresh-indicator updates above.
			if (!dataLoaded) {
				dataLoaded = true;
				
				MyLog.d("== jdoe 20160421 dispChannelData 数据加载一次了");
				
				// A plain load always builds a new adapter; a page load appends to the existing
				// adapter and builds one only if none exists yet.
				if(!entireFresh){

					adapter = new CommonRootFragRecyleViewAdapter(getActivity(), getActivity(), allChannelsInfoList, recyclerView
							, pullToRefreshView, tabChannels, this.mFragmentHelper);
					recyclerView.setAdapter(adapter);
					adapter.setCardGridListLiveListener(cardGridListLiveListener);
					

				}else{
					MyLog.d("== jdoe 20160922 取到下一页数据!");
					if(adapter == null){
						adapter = new CommonRootFragRecyleViewAdapter(getActivity(), getActivity(), allChannelsInfoList, recyclerView
								, pullToRefreshView, tabChannels, this.mFragmentHelper);
						recyclerView.setAdapter(adapter);
						
					}else{
						adapter.addMoreAllChannelsInfoList(allChannelsInfoList);
					}
				}
				
				
				
				// These run after either branch, so an adapter built or extended here carries
				// whatever listeners and footer flag this fragment holds at this moment.
				adapter.setmVodPlayXuanji4ColumnGridListAdapterListern(vodPlayXuanjiListener);
				adapter.setIsEnableAddFoot(this.enableAddFoot);
				adapter.setmLeftTitleAndRightTitleCardViewListern(leftRightTitleListener);
				
				adapter.setCardGridListLiveListener(cardGridListLiveListener);
			}
			
		} else {
			// An empty first result still marks the tab as loaded, so onShowToUser does not retry.
			if (!dataLoaded) {
				dataLoaded = true;
				// For a plain load, or when the view is missing, an empty adapter is installed so
				// the list shows no cards. For a page load, an empty page means no more data, so
				// the mode is narrowed to PULL_FROM_START and pulling from the end is switched
				// off.
				if( !entireFresh || pullToRefreshView == null){
					allChannelsInfoList = ObjectUtil.newArrayList();
					adapter = new CommonRootFragRecyleViewAdapter(getActivity(), getActivity(), allChannelsInfoList, recyclerView
							, pullToRefreshView, tabChannels, this.mFragmentHelper);
					adapter.setmVodPlayXuanji4ColumnGridListAdapterListern(vodPlayXuanjiListener);
					adapter.setIsEnableAddFoot(this.enableAddFoot);
					adapter.setmLeftTitleAndRightTitleCardViewListern(leftRightTitleListener);
					adapter.setCardGridListLiveListener(cardGridListLiveListener);
					recyclerView.setAdapter(adapter);
				}else{
					//全部数据加载完成
					MyLog.d("== jdoe 20160922 全部数据加载完成!");
					pullToRefreshView.setMode(Mode.PULL_FROM_START);
				}
			}
		}
		
		
	}

	@Override
	public void dispSubTab(List<TabChannels> subTabChannels) {

	}

	@Override
	public void dispLoadingHint() {
		super.dispLoadingView();
	}

	@Override
	public void hideLoadingHint() {
		super.hideLoadingView();
	}

	@Override
	public void dispNoResult(String tips) {
		// Swaps the list for a text message; the next successful display call swaps them back.
		toastTextView.setVisibility(View.VISIBLE);
		toastTextView.setText(tips);
		pullToRefreshView.setVisibility(View.GONE);
	}

	
	/**
	 * Only stored: the value reaches the adapter when the first data builds it, so a call after
	 * that leaves an existing adapter unchanged.
	 */
	public void setmLeftTitleAndRightTitleCardViewListern(
			LeftTitleAndRightTitleCardViewListern leftRightTitleListener) {
		this.leftRightTitleListener = leftRightTitleListener;
	}
	
	public void setmVodPlayXuanji4ColumnGridListAdapterListern(VodPlayXuanji4ColumnGridListAdapterListern vodPlayXuanjiListener) {
		this.vodPlayXuanjiListener = vodPlayXuanjiListener;
	}

	public void setIsEnableAddFoot(boolean b) {
		this.enableAddFoot  = b;
	}

	/**
	 * Top item spacing in dp, converted to pixels in initView.
	 */
	public static final int recyviewTopSpace = 20;

	/**
	 * Same rule as the other setters: the value takes effect only when the adapter is built.
	 */
	public void setCardGridListLiveListener(CardGridListLiveListener cardGridListLiveListener) {
		this.cardGridListLiveListener = cardGridListLiveListener;
	}
}
