/*
 * Shows a pull-to-refresh list of recommended items whose refresh and load-more requests go to an
 * outside listener. `initView` inflates the layout, fixes the pull mode to both directions and
 * attaches a refresh listener built around this card. `loadData` builds a new adapter from the
 * list and the info name, passing in the item listener set beforehand; `loadMoreData` appends to
 * that adapter. The item listener is therefore set before `loadData`, and a non-empty `loadData`
 * must run before `loadMoreData`.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.ui.adapter.CardViewVideoPlayTuijianLikeWangPaiListAdapter;
import wd.android.util.util.UIUtils;

public class VideoPlayOtherCommonListCardViewEx extends
		MyBaseCardView {

	private PullToRefreshRecyclerView			refreshView;
	private RecyclerView						recyclerView;
	private LinearLayout						listContainer;
	private CardViewVideoPlayTuijianLikeWangPaiListAdapter	adapter;
	/**
	 * Copied into the adapter when loadData builds it, so it must be set before loadData; a later
	 * change does not reach the current adapter.
	 */
	private CardViewVideoPlayTuijianLikeWangPaiListAdapter.OnCardViewWangPaiAdapterListener			wangPaiListener;

	VideoPlayOtherCommonListCardViewExListener							listener;

	public interface VideoPlayOtherCommonListCardViewExListener {
		public void refrest();
		public void loadMoreData();
	}

	public VideoPlayOtherCommonListCardViewEx(Context context) {
		this(context, null);
	}

	public VideoPlayOtherCommonListCardViewEx(
			Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoPlayOtherCommonListCardViewEx(
			Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public void setOnCardViewWangPaiAdapterListener(CardViewVideoPlayTuijianLikeWangPaiListAdapter.OnCardViewWangPaiAdapterListener wangPaiListener) {
		this.wangPaiListener = wangPaiListener;
	}


	@Override
	public void initView() {

		View.inflate(getContext(), R.layout.card_view_video_play_other_common_list, this);
		refreshView = (PullToRefreshRecyclerView) findViewById(this, R.id.video_play_other_common_list_View);
		// Pull in both directions is fixed here; the chat card, by contrast, lets callers choose
		// the mode.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		recyclerView = refreshView.getRefreshableView();
		listContainer = (LinearLayout) findViewById(this, R.id.video_play_other_common_list);
		recyclerView.setHasFixedSize(true);
		GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
		recyclerView.setLayoutManager(mLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(UIUtils.dipToPx(getContext(),
				20.0F), 1);
		dividerItemDecoration.setTop(true);
		recyclerView.addItemDecoration(dividerItemDecoration);
		refreshView.setOnRefreshListener(new VideoPlayOtherCommonListRefreshListener(this));
	}

	@Override
	public void loadData(AllChannelsInfo info, Activity context) {
		if (info != null && info.getVideoPlayTuijianLikeWangPaiList() != null && info.getVideoPlayTuijianLikeWangPaiList().size() > 0) {

			if(refreshView!=null&&refreshView.isRefreshing()){
				refreshView.onRefreshComplete();
			}

			adapter = new CardViewVideoPlayTuijianLikeWangPaiListAdapter(context, info.getVideoPlayTuijianLikeWangPaiList(), info.getName());
			adapter.setOnCardViewWangPaiAdapterListener(wangPaiListener);
			recyclerView.setAdapter(adapter);
			listContainer.setVisibility(View.VISIBLE);

		} else {
			listContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Appends to the adapter from an earlier non-empty loadData, which must have run first. Null
	 * or empty pages are ignored and leave a running refresh going.
	 */
	public void loadMoreData(AllChannelsInfo info)
	{
		if (info != null && info.getVideoPlayTuijianLikeWangPaiList() != null && info.getVideoPlayTuijianLikeWangPaiList().size() > 0) {

			if(refreshView!=null&&refreshView.isRefreshing()){
				refreshView.onRefreshComplete();
			}

			adapter.loadMoreData(info.getVideoPlayTuijianLikeWangPaiList());
		}
	}

	/**
	 * Lets the owner stop the refresh indicator when a request brings back nothing to show.
	 */
	public void onRefreshComplete(){
		if(refreshView!=null&&refreshView.isRefreshing()){
			refreshView.onRefreshComplete();
		}
	}

	public void setVideoPlayOtherCommonListCardViewExListener(VideoPlayOtherCommonListCardViewExListener listener) {
		this.listener = listener;
	}

}
